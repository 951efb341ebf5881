/*
 * Gives typed, non-null references to the views of the activity_store layout. Either inflate
 * overload builds the layout and hands its root to bind. bind searches that root for nine views by
 * ID and builds the binding only if all of them are present; otherwise it throws, naming the first
 * view it could not find. getRoot returns the outer ConstraintLayout, and the public fields let
 * callers reach the toolbar, tabs, cart button and title views without further lookups.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStoreBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot. bind casts the view it receives
   * to ConstraintLayout, so any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnShowCart;

  @NonNull
  public final FrameLayout frameLayoutStore;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final LinearLayout layoutToolbarTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TabLayout tabLlCategories;

  @NonNull
  public final Toolbar toolbarStoreMapSearch;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvToolbarTitle2;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private ActivityStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnShowCart,
      @NonNull FrameLayout frameLayoutStore, @NonNull ImageView ivDropDown,
      @NonNull LinearLayout layoutToolbarTitle, @NonNull RelativeLayout rootLayout,
      @NonNull TabLayout tabLlCategories, @NonNull Toolbar toolbarStoreMapSearch,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvToolbarTitle2) {
    this.rootView = rootView;
    this.btnShowCart = btnShowCart;
    this.frameLayoutStore = frameLayoutStore;
    this.ivDropDown = ivDropDown;
    this.layoutToolbarTitle = layoutToolbarTitle;
    this.rootLayout = rootLayout;
    this.tabLlCategories = tabLlCategories;
    this.toolbarStoreMapSearch = toolbarStoreMapSearch;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvToolbarTitle2 = tvToolbarTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which bind needs. parent still supplies the layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each step sets id and missingName before its lookup, so a failed null check breaks out with
    // the name of that view. For example, if btn_show_cart is found but frame_layout_store is not,
    // missingName is frameLayoutStore and the seven later views are not searched.
    missingId: {
      id = R.id.btn_show_cart;
      missingName = "btnShowCart";
      ImageButton btnShowCart = rootView.findViewById(id);
      if (btnShowCart == null) {
        break missingId;
      }

      id = R.id.frame_layout_store;
      missingName = "frameLayoutStore";
      FrameLayout frameLayoutStore = rootView.findViewById(id);
      if (frameLayoutStore == null) {
        break missingId;
      }

      id = R.id.ivDropDown;
      missingName = "ivDropDown";
      ImageView ivDropDown = rootView.findViewById(id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.layoutToolbarTitle;
      missingName = "layoutToolbarTitle";
      LinearLayout layoutToolbarTitle = rootView.findViewById(id);
      if (layoutToolbarTitle == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      missingName = "rootLayout";
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tab_ll_categories;
      missingName = "tabLlCategories";
      TabLayout tabLlCategories = rootView.findViewById(id);
      if (tabLlCategories == null) {
        break missingId;
      }

      id = R.id.toolbar_store_map_search;
      missingName = "toolbarStoreMapSearch";
      Toolbar toolbarStoreMapSearch = rootView.findViewById(id);
      if (toolbarStoreMapSearch == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      missingName = "tvToolbarTitle";
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle2;
      missingName = "tvToolbarTitle2";
      TextView tvToolbarTitle2 = rootView.findViewById(id);
      if (tvToolbarTitle2 == null) {
        break missingId;
      }

      return new ActivityStoreBinding((ConstraintLayout) rootView, btnShowCart, frameLayoutStore,
          ivDropDown, layoutToolbarTitle, rootLayout, tabLlCategories, toolbarStoreMapSearch,
          tvToolbarTitle, tvToolbarTitle2);
    }
    // Reached only through a break, giving a message such as "Missing required view with ID:
    // frameLayoutStore".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
