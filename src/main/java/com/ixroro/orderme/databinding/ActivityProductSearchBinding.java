/*
 * Gives the product search screen typed access to eight views from
 * R.layout.activity_product_search: an app bar, a toolbar, a card, a SearchView, a speak icon and
 * its container, a FrameLayout and a text view. inflate builds the tree and hands it to bind. bind
 * resolves each view by ID and either returns a fully populated instance or throws naming the
 * first one it could not find. getRoot returns the CoordinatorLayout at the top, which callers
 * attach or set as the content view.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityProductSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the CoordinatorLayout that bind casts
   * the inflated root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutSrchProd;

  @NonNull
  public final CardView cardViewSearch;

  @NonNull
  public final FrameLayout frgContainerProdSrch;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final SearchView searchViewProd;

  @NonNull
  public final FrameLayout speakContainer;

  @NonNull
  public final Toolbar toolbarSrchProd;

  @NonNull
  public final TextView txtStoreDetail;

  /**
   * Private constructor, so instances come only from bind with all nine references non-null.
   */
  private ActivityProductSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayoutSrchProd, @NonNull CardView cardViewSearch,
      @NonNull FrameLayout frgContainerProdSrch, @NonNull ImageView ivSpeak,
      @NonNull SearchView searchViewProd, @NonNull FrameLayout speakContainer,
      @NonNull Toolbar toolbarSrchProd, @NonNull TextView txtStoreDetail) {
    this.rootView = rootView;
    this.appBarLayoutSrchProd = appBarLayoutSrchProd;
    this.cardViewSearch = cardViewSearch;
    this.frgContainerProdSrch = frgContainerProdSrch;
    this.ivSpeak = ivSpeak;
    this.searchViewProd = searchViewProd;
    this.speakContainer = speakContainer;
    this.toolbarSrchProd = toolbarSrchProd;
    this.txtStoreDetail = txtStoreDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes no parent and no attaching, leaving the caller to place getRoot in the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the binding, not the inflater, decides whether to add the
    // root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSearchBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first view that is not found.
    String missingId;
    // Labelled block: each failed lookup breaks straight to the throw below, skipping
    // construction. missingId is set first so it names the view in question.
    missingId: {
      missingId = "appBarLayoutSrchProd";
      AppBarLayout appBarLayoutSrchProd = rootView.findViewById(R.id.app_bar_layout_srch_prod);
      if (appBarLayoutSrchProd == null) {
        break missingId;
      }

      missingId = "cardViewSearch";
      CardView cardViewSearch = rootView.findViewById(R.id.card_view_search);
      if (cardViewSearch == null) {
        break missingId;
      }

      missingId = "frgContainerProdSrch";
      FrameLayout frgContainerProdSrch = rootView.findViewById(R.id.frg_container_prod_srch);
      if (frgContainerProdSrch == null) {
        break missingId;
      }

      missingId = "ivSpeak";
      // This ID and R.id.speakContainer are camelCase, unlike the others, but the reported name is
      // still the field name, for example "ivSpeak".
      ImageView ivSpeak = rootView.findViewById(R.id.ivSpeak);
      if (ivSpeak == null) {
        break missingId;
      }

      missingId = "searchViewProd";
      // Typed as the AndroidX SearchView. If the layout holds a different class at this ID, the
      // implicit cast from findViewById throws ClassCastException rather than returning null.
      SearchView searchViewProd = rootView.findViewById(R.id.search_view_prod);
      if (searchViewProd == null) {
        break missingId;
      }

      missingId = "speakContainer";
      FrameLayout speakContainer = rootView.findViewById(R.id.speakContainer);
      if (speakContainer == null) {
        break missingId;
      }

      missingId = "toolbarSrchProd";
      Toolbar toolbarSrchProd = rootView.findViewById(R.id.toolbar_srch_prod);
      if (toolbarSrchProd == null) {
        break missingId;
      }

      missingId = "txtStoreDetail";
      TextView txtStoreDetail = rootView.findViewById(R.id.txt_store_detail);
      if (txtStoreDetail == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout. Arguments are positional,
      // so their order must match the constructor's parameters.
      return new ActivityProductSearchBinding((CoordinatorLayout) rootView,
          appBarLayoutSrchProd, cardViewSearch, frgContainerProdSrch, ivSpeak, searchViewProd,
          speakContainer, toolbarSrchProd, txtStoreDetail);
    }
    // Thrown only when a lookup returned null, carrying the field name recorded just before that
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
