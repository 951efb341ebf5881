/*
 * Binds the fragment_my_cart layout, rooted at a ConstraintLayout, to twenty final view fields:
 * buttons, text views, nested layouts, an image view, a RecyclerView and an AndroidX Toolbar.
 * Either inflate overload builds the tree from R.layout.fragment_my_cart and passes it to bind.
 * bind looks up each id in a fixed order and constructs the binding only after all are found. At
 * the first absent id it throws, so a returned binding never holds a null field, and nothing
 * beyond the fields set in the private constructor is stored.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentMyCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddAddress;

  /**
   * Declared as a TextView, not a Button, so the element with id btn_change_address may be any
   * TextView; since Button is itself a TextView subclass, either form binds.
   */
  @NonNull
  public final TextView btnChangeAddress;

  @NonNull
  public final Button btnChangeStore;

  @NonNull
  public final Button btnContinueShopping;

  @NonNull
  public final Button btnOrderNow;

  @NonNull
  public final Button btnStartShopping;

  @NonNull
  public final ConstraintLayout containerButton;

  @NonNull
  public final ImageView emptyCartIconView;

  @NonNull
  public final TextView emptyCartMsgView;

  @NonNull
  public final ConstraintLayout emptyCartView;

  @NonNull
  public final ConstraintLayout frameAddressContainer;

  /**
   * A FrameLayout, so any children it holds stack over one another in the same area.
   */
  @NonNull
  public final FrameLayout frameSelectAddress;

  @NonNull
  public final LinearLayout itemContaier;

  @NonNull
  public final TextView labelDeliverTo;

  /**
   * A RecyclerView needs an adapter and a layout manager from its owner before it lays out any
   * item.
   */
  @NonNull
  public final RecyclerView rvCartItems;

  /**
   * The AndroidX appcompat Toolbar type, which is what AppCompatActivity.setSupportActionBar
   * takes.
   */
  @NonNull
  public final Toolbar toolbarMyCart;

  @NonNull
  public final TextView tvClearCart;

  @NonNull
  public final TextView tvDeliverTo;

  @NonNull
  public final TextView txtStoreAddress;

  @NonNull
  public final TextView txtStoreName;

  /**
   * Private; bind is the only caller, so every argument has already been checked non-null.
   */
  private FragmentMyCartBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddAddress,
      @NonNull TextView btnChangeAddress, @NonNull Button btnChangeStore,
      @NonNull Button btnContinueShopping, @NonNull Button btnOrderNow,
      @NonNull Button btnStartShopping, @NonNull ConstraintLayout containerButton,
      @NonNull ImageView emptyCartIconView, @NonNull TextView emptyCartMsgView,
      @NonNull ConstraintLayout emptyCartView, @NonNull ConstraintLayout frameAddressContainer,
      @NonNull FrameLayout frameSelectAddress, @NonNull LinearLayout itemContaier,
      @NonNull TextView labelDeliverTo, @NonNull RecyclerView rvCartItems,
      @NonNull Toolbar toolbarMyCart, @NonNull TextView tvClearCart, @NonNull TextView tvDeliverTo,
      @NonNull TextView txtStoreAddress, @NonNull TextView txtStoreName) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.btnChangeAddress = btnChangeAddress;
    this.btnChangeStore = btnChangeStore;
    this.btnContinueShopping = btnContinueShopping;
    this.btnOrderNow = btnOrderNow;
    this.btnStartShopping = btnStartShopping;
    this.containerButton = containerButton;
    this.emptyCartIconView = emptyCartIconView;
    this.emptyCartMsgView = emptyCartMsgView;
    this.emptyCartView = emptyCartView;
    this.frameAddressContainer = frameAddressContainer;
    this.frameSelectAddress = frameSelectAddress;
    this.itemContaier = itemContaier;
    this.labelDeliverTo = labelDeliverTo;
    this.rvCartItems = rvCartItems;
    this.toolbarMyCart = toolbarMyCart;
    this.tvClearCart = tvClearCart;
    this.tvDeliverTo = tvDeliverTo;
    this.txtStoreAddress = txtStoreAddress;
    this.txtStoreName = txtStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root keeps no LayoutParams from a container, and the caller
    // attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView below handles the attach case, so one path serves
    // both. parent, if non-null, still decides the LayoutParams type.
    View root = inflater.inflate(R.layout.fragment_my_cart, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the final cast. Lookups run from btn_add_address to
   * txt_store_name and stop at the first missing id.
   */
  @NonNull
  public static FragmentMyCartBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // The throw after this block is reached only through a break, since the block's last statement
    // returns.
    missingId: {
      missingId = "btnAddAddress";
      Button btnAddAddress = rootView.findViewById(R.id.btn_add_address);
      if (btnAddAddress == null) {
        break missingId;
      }

      missingId = "btnChangeAddress";
      TextView btnChangeAddress = rootView.findViewById(R.id.btn_change_address);
      if (btnChangeAddress == null) {
        break missingId;
      }

      missingId = "btnChangeStore";
      Button btnChangeStore = rootView.findViewById(R.id.btn_change_store);
      if (btnChangeStore == null) {
        break missingId;
      }

      missingId = "btnContinueShopping";
      Button btnContinueShopping = rootView.findViewById(R.id.btn_continue_shopping);
      if (btnContinueShopping == null) {
        break missingId;
      }

      missingId = "btnOrderNow";
      Button btnOrderNow = rootView.findViewById(R.id.btn_order_now);
      if (btnOrderNow == null) {
        break missingId;
      }

      missingId = "btnStartShopping";
      Button btnStartShopping = rootView.findViewById(R.id.btn_start_shopping);
      if (btnStartShopping == null) {
        break missingId;
      }

      missingId = "containerButton";
      ConstraintLayout containerButton = rootView.findViewById(R.id.container_button);
      if (containerButton == null) {
        break missingId;
      }

      missingId = "emptyCartIconView";
      ImageView emptyCartIconView = rootView.findViewById(R.id.empty_cart_icon_view);
      if (emptyCartIconView == null) {
        break missingId;
      }

      missingId = "emptyCartMsgView";
      TextView emptyCartMsgView = rootView.findViewById(R.id.empty_cart_msg_view);
      if (emptyCartMsgView == null) {
        break missingId;
      }

      missingId = "emptyCartView";
      // This id is written in camel case while the rest use underscores; the field name, not the
      // id, goes into the error message either way.
      ConstraintLayout emptyCartView = rootView.findViewById(R.id.emptyCartView);
      if (emptyCartView == null) {
        break missingId;
      }

      missingId = "frameAddressContainer";
      ConstraintLayout frameAddressContainer = rootView.findViewById(R.id.frame_address_container);
      if (frameAddressContainer == null) {
        break missingId;
      }

      missingId = "frameSelectAddress";
      FrameLayout frameSelectAddress = rootView.findViewById(R.id.frame_select_address);
      if (frameSelectAddress == null) {
        break missingId;
      }

      missingId = "itemContaier";
      LinearLayout itemContaier = rootView.findViewById(R.id.item_contaier);
      if (itemContaier == null) {
        break missingId;
      }

      missingId = "labelDeliverTo";
      TextView labelDeliverTo = rootView.findViewById(R.id.label_deliver_to);
      if (labelDeliverTo == null) {
        break missingId;
      }

      missingId = "rvCartItems";
      RecyclerView rvCartItems = rootView.findViewById(R.id.rv_cart_items);
      if (rvCartItems == null) {
        break missingId;
      }

      missingId = "toolbarMyCart";
      Toolbar toolbarMyCart = rootView.findViewById(R.id.toolbar_my_cart);
      if (toolbarMyCart == null) {
        break missingId;
      }

      missingId = "tvClearCart";
      TextView tvClearCart = rootView.findViewById(R.id.tv_clear_cart);
      if (tvClearCart == null) {
        break missingId;
      }

      missingId = "tvDeliverTo";
      TextView tvDeliverTo = rootView.findViewById(R.id.tv_deliver_to);
      if (tvDeliverTo == null) {
        break missingId;
      }

      missingId = "txtStoreAddress";
      TextView txtStoreAddress = rootView.findViewById(R.id.txt_store_address);
      if (txtStoreAddress == null) {
        break missingId;
      }

      missingId = "txtStoreName";
      TextView txtStoreName = rootView.findViewById(R.id.txt_store_name);
      if (txtStoreName == null) {
        break missingId;
      }

      // All twenty lookups succeeded; a root of any type other than ConstraintLayout fails here
      // with ClassCastException.
      return new FragmentMyCartBinding((ConstraintLayout) rootView, btnAddAddress, btnChangeAddress,
          btnChangeStore, btnContinueShopping, btnOrderNow, btnStartShopping, containerButton,
          emptyCartIconView, emptyCartMsgView, emptyCartView, frameAddressContainer,
          frameSelectAddress, itemContaier, labelDeliverTo, rvCartItems, toolbarMyCart,
          tvClearCart, tvDeliverTo, txtStoreAddress, txtStoreName);
    }
    // Reports a single name: if rv_cart_items and toolbar_my_cart are both missing, only
    // rvCartItems appears, as "Missing required view with ID: rvCartItems".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
