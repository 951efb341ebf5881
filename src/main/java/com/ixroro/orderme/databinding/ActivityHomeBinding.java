/*
 * Wraps the home screen layout so callers reach its fourteen child views through typed final
 * fields instead of repeated lookups. The two inflate overloads turn activity_home into a view
 * tree and pass its root to bind. bind looks up every required child by resource id in a fixed
 * order. It either builds the holder or throws a NullPointerException naming the first view it
 * could not find. Once built, the instance holds only references, keeps no other state and never
 * queries the tree again.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

/**
 * Instances come only from bind, because the constructor is private. bind refuses to construct one
 * if any lookup returns null, so every view field is non-null once an instance exists.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as CoordinatorLayout. bind obtains
   * it by casting the view it was given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cardViewSearch;

  @NonNull
  public final ConstraintLayout cartItemsContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatTextView homeSearchViewProduct;

  @NonNull
  public final TextView ivHomeToolbarAmount;

  @NonNull
  public final ImageView ivHomeToolbarCart;

  @NonNull
  public final TextView ivHomeToolbarItemCount;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final FrameLayout speakContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvUserWelcome;

  @NonNull
  public final TextView txtStoreDetail;

  /**
   * Stores references exactly as passed, with no checks here; the non-null guarantee rests
   * entirely on bind having tested each argument first.
   */
  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CardView cardViewSearch, @NonNull ConstraintLayout cartItemsContainer,
      @NonNull DrawerLayout drawerLayout, @NonNull AppCompatTextView homeSearchViewProduct,
      @NonNull TextView ivHomeToolbarAmount, @NonNull ImageView ivHomeToolbarCart,
      @NonNull TextView ivHomeToolbarItemCount, @NonNull ImageView ivSpeak,
      @NonNull NavigationView navView, @NonNull FrameLayout speakContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvUserWelcome, @NonNull TextView txtStoreDetail) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardViewSearch = cardViewSearch;
    this.cartItemsContainer = cartItemsContainer;
    this.drawerLayout = drawerLayout;
    this.homeSearchViewProduct = homeSearchViewProduct;
    this.ivHomeToolbarAmount = ivHomeToolbarAmount;
    this.ivHomeToolbarCart = ivHomeToolbarCart;
    this.ivHomeToolbarItemCount = ivHomeToolbarItemCount;
    this.ivSpeak = ivSpeak;
    this.navView = navView;
    this.speakContainer = speakContainer;
    this.toolbar = toolbar;
    this.tvUserWelcome = tvUserWelcome;
    this.txtStoreDetail = txtStoreDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent-derived layout params and is not attached to
   * anything. The caller is responsible for placing getRoot() in a window or container.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params for the
    // root; attachment happens separately below. When attachToParent is true, parent must be
    // non-null, since addView is called on it without a check.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the root has just been attached. A failed lookup therefore throws while
    // the root is already inside the parent.
    return bind(root);
  }

  /**
   * Looks up each child under rootView with findViewById in the order the fields are declared, and
   * the first null wins. For example, if both navView and toolbar were absent, the message would
   * name navView because it is checked earlier.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Breaking out of this label skips the return statement. Reaching the code after the block
    // therefore always means one of the failed checks has just set missingId.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        missingId = "appBarLayout";
        break missingId;
      }

      id = R.id.card_view_search;
      CardView cardViewSearch = rootView.findViewById(id);
      if (cardViewSearch == null) {
        missingId = "cardViewSearch";
        break missingId;
      }

      id = R.id.cart_items_container;
      ConstraintLayout cartItemsContainer = rootView.findViewById(id);
      if (cartItemsContainer == null) {
        missingId = "cartItemsContainer";
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        missingId = "drawerLayout";
        break missingId;
      }

      id = R.id.home_search_view_product;
      AppCompatTextView homeSearchViewProduct = rootView.findViewById(id);
      if (homeSearchViewProduct == null) {
        missingId = "homeSearchViewProduct";
        break missingId;
      }

      id = R.id.iv_home_toolbar_amount;
      TextView ivHomeToolbarAmount = rootView.findViewById(id);
      if (ivHomeToolbarAmount == null) {
        missingId = "ivHomeToolbarAmount";
        break missingId;
      }

      id = R.id.iv_home_toolbar_cart;
      ImageView ivHomeToolbarCart = rootView.findViewById(id);
      if (ivHomeToolbarCart == null) {
        missingId = "ivHomeToolbarCart";
        break missingId;
      }

      id = R.id.iv_home_toolbar_item_count;
      TextView ivHomeToolbarItemCount = rootView.findViewById(id);
      if (ivHomeToolbarItemCount == null) {
        missingId = "ivHomeToolbarItemCount";
        break missingId;
      }

      id = R.id.ivSpeak;
      ImageView ivSpeak = rootView.findViewById(id);
      if (ivSpeak == null) {
        missingId = "ivSpeak";
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        missingId = "navView";
        break missingId;
      }

      id = R.id.speakContainer;
      FrameLayout speakContainer = rootView.findViewById(id);
      if (speakContainer == null) {
        missingId = "speakContainer";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      id = R.id.tv_user_welcome;
      TextView tvUserWelcome = rootView.findViewById(id);
      if (tvUserWelcome == null) {
        missingId = "tvUserWelcome";
        break missingId;
      }

      id = R.id.txt_store_detail;
      TextView txtStoreDetail = rootView.findViewById(id);
      if (txtStoreDetail == null) {
        missingId = "txtStoreDetail";
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout. A different root
      // type that still contains all these ids fails here with a ClassCastException instead of the
      // descriptive exception below.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, appBarLayout, cardViewSearch,
          cartItemsContainer, drawerLayout, homeSearchViewProduct, ivHomeToolbarAmount,
          ivHomeToolbarCart, ivHomeToolbarItemCount, ivSpeak, navView, speakContainer, toolbar,
          tvUserWelcome, txtStoreDetail);
    }
    // The message carries the field-style name rather than the resource entry name. For example, a
    // failed R.id.nav_view lookup reports "Missing required view with ID: navView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
