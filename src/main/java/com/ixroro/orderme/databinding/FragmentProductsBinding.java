/*
 * Binds the products screen layout to typed view references. inflate loads
 * R.layout.fragment_products and hands the root to bind. bind looks up each required child by id
 * in a fixed order and throws a NullPointerException naming the first one that is absent. When
 * every lookup succeeds, bind wraps the three included sub-layouts in their own binding objects
 * and passes everything to the private constructor, so every public field of a returned instance
 * is non-null and final. Callers read views from the fields and put getRoot() on screen; the
 * object holds no other state.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixroro.orderme.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds direct references to the views of one inflated products layout; instances come only from
 * bind, because the constructor is private.
 */
public final class FragmentProductsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it was given to
   * CoordinatorLayout, so this is that same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutProduct;

  @NonNull
  public final Button btnChangeStore;

  /**
   * A nested binding built from the included offline-store layout rather than a raw view, so its
   * inner views are reached through that object's own fields.
   */
  @NonNull
  public final OfflineStoreScreenBinding layoutStoreOffline;

  @NonNull
  public final LinearLayout layoutVaidyaNumber;

  /**
   * Also a nested binding, built by NoItemsViewBinding.bind from the view found under
   * layout_wrap_no_items.
   */
  @NonNull
  public final NoItemsViewBinding layoutWrapNoItems;

  /**
   * Nested binding for the view found under layout_wrap_no_stores, built the same way as the two
   * above.
   */
  @NonNull
  public final NoStoreViewBinding layoutWrapNoStores;

  @NonNull
  public final LinearLayout layoutWrapStoreInfo;

  @NonNull
  public final TabLayout tabProductList;

  @NonNull
  public final TextView tvVaidyaNumberCaption;

  @NonNull
  public final TextView tvVaidyaNumberValue;

  @NonNull
  public final TextView txtStoreAddress;

  @NonNull
  public final TextView txtStoreDist;

  @NonNull
  public final TextView txtStoreName;

  @NonNull
  public final ViewPager2 vpProductList;

  /**
   * Only stores its arguments; every null check has already happened in bind before this runs.
   */
  private FragmentProductsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayoutProduct, @NonNull Button btnChangeStore,
      @NonNull OfflineStoreScreenBinding layoutStoreOffline,
      @NonNull LinearLayout layoutVaidyaNumber, @NonNull NoItemsViewBinding layoutWrapNoItems,
      @NonNull NoStoreViewBinding layoutWrapNoStores, @NonNull LinearLayout layoutWrapStoreInfo,
      @NonNull TabLayout tabProductList, @NonNull TextView tvVaidyaNumberCaption,
      @NonNull TextView tvVaidyaNumberValue, @NonNull TextView txtStoreAddress,
      @NonNull TextView txtStoreDist, @NonNull TextView txtStoreName,
      @NonNull ViewPager2 vpProductList) {
    this.rootView = rootView;
    this.appBarLayoutProduct = appBarLayoutProduct;
    this.btnChangeStore = btnChangeStore;
    this.layoutStoreOffline = layoutStoreOffline;
    this.layoutVaidyaNumber = layoutVaidyaNumber;
    this.layoutWrapNoItems = layoutWrapNoItems;
    this.layoutWrapNoStores = layoutWrapNoStores;
    this.layoutWrapStoreInfo = layoutWrapStoreInfo;
    this.tabProductList = tabProductList;
    this.tvVaidyaNumberCaption = tvVaidyaNumberCaption;
    this.tvVaidyaNumberValue = tvVaidyaNumberValue;
    this.txtStoreAddress = txtStoreAddress;
    this.txtStoreDist = txtStoreDist;
    this.txtStoreName = txtStoreName;
    this.vpProductList = vpProductList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException. Otherwise parent only informs inflation and is never modified.
   */
  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs so its lookups and its cast apply to the layout itself; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a root obtained elsewhere, such as a view already inflated for a fragment. That
   * root must be a CoordinatorLayout, or the cast at construction throws a ClassCastException.
   */
  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    // id and missingName are both set before each lookup, so after a failed lookup they still
    // describe the view that was missing; only missingName reaches the message.
    int id;
    String missingName;
    // Labeled block: each failed lookup breaks out to the throw below, and only a complete set of
    // views reaches the return inside it.
    missingId: {
      id = R.id.appBarLayout_product;
      missingName = "appBarLayoutProduct";
      // findViewById searches rootView and all its descendants, so a view may sit at any depth in
      // the layout.
      AppBarLayout appBarLayoutProduct = rootView.findViewById(id);
      if (appBarLayoutProduct == null) {
        break missingId;
      }

      id = R.id.btn_change_store;
      missingName = "btnChangeStore";
      Button btnChangeStore = rootView.findViewById(id);
      if (btnChangeStore == null) {
        break missingId;
      }

      id = R.id.layout_store_offline;
      missingName = "layoutStoreOffline";
      View layoutStoreOffline = rootView.findViewById(id);
      if (layoutStoreOffline == null) {
        break missingId;
      }
      // The included layout is bound right after its lookup succeeds. If that nested bind finds
      // its own views missing, it throws from there before any later lookup here runs.
      OfflineStoreScreenBinding binding_layoutStoreOffline = OfflineStoreScreenBinding.bind(layoutStoreOffline);

      id = R.id.layoutVaidyaNumber;
      missingName = "layoutVaidyaNumber";
      LinearLayout layoutVaidyaNumber = rootView.findViewById(id);
      if (layoutVaidyaNumber == null) {
        break missingId;
      }

      id = R.id.layout_wrap_no_items;
      missingName = "layoutWrapNoItems";
      View layoutWrapNoItems = rootView.findViewById(id);
      if (layoutWrapNoItems == null) {
        break missingId;
      }
      NoItemsViewBinding binding_layoutWrapNoItems = NoItemsViewBinding.bind(layoutWrapNoItems);

      id = R.id.layout_wrap_no_stores;
      missingName = "layoutWrapNoStores";
      View layoutWrapNoStores = rootView.findViewById(id);
      if (layoutWrapNoStores == null) {
        break missingId;
      }
      NoStoreViewBinding binding_layoutWrapNoStores = NoStoreViewBinding.bind(layoutWrapNoStores);

      id = R.id.layout_wrap_store_info;
      missingName = "layoutWrapStoreInfo";
      LinearLayout layoutWrapStoreInfo = rootView.findViewById(id);
      if (layoutWrapStoreInfo == null) {
        break missingId;
      }

      id = R.id.tab_product_list;
      missingName = "tabProductList";
      TabLayout tabProductList = rootView.findViewById(id);
      if (tabProductList == null) {
        break missingId;
      }

      id = R.id.tvVaidyaNumberCaption;
      missingName = "tvVaidyaNumberCaption";
      TextView tvVaidyaNumberCaption = rootView.findViewById(id);
      if (tvVaidyaNumberCaption == null) {
        break missingId;
      }

      id = R.id.tvVaidyaNumberValue;
      missingName = "tvVaidyaNumberValue";
      TextView tvVaidyaNumberValue = rootView.findViewById(id);
      if (tvVaidyaNumberValue == null) {
        break missingId;
      }

      id = R.id.txt_store_address;
      missingName = "txtStoreAddress";
      TextView txtStoreAddress = rootView.findViewById(id);
      if (txtStoreAddress == null) {
        break missingId;
      }

      id = R.id.txt_store_dist;
      missingName = "txtStoreDist";
      TextView txtStoreDist = rootView.findViewById(id);
      if (txtStoreDist == null) {
        break missingId;
      }

      id = R.id.txt_store_name;
      missingName = "txtStoreName";
      TextView txtStoreName = rootView.findViewById(id);
      if (txtStoreName == null) {
        break missingId;
      }

      id = R.id.vp_product_list;
      missingName = "vpProductList";
      ViewPager2 vpProductList = rootView.findViewById(id);
      if (vpProductList == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new FragmentProductsBinding((CoordinatorLayout) rootView, appBarLayoutProduct,
          btnChangeStore, binding_layoutStoreOffline, layoutVaidyaNumber,
          binding_layoutWrapNoItems, binding_layoutWrapNoStores, layoutWrapStoreInfo,
          tabProductList, tvVaidyaNumberCaption, tvVaidyaNumberValue, txtStoreAddress, txtStoreDist,
          txtStoreName, vpProductList);
    }
    // Reached only through a break. missingName then holds the field name of the first absent
    // view; for example, if the seven lookups before it succeed and tab_product_list is missing,
    // the message ends with "tabProductList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
