/*
 * Gives typed access to the views of the activity_add_address layout through final fields that are
 * filled once. Both inflate overloads end in bind, and bind can also be given a root that is
 * already inflated. bind finds each view by id under the root and throws a NullPointerException
 * naming the first field whose view is absent, so every returned binding has all eight fields
 * non-null. The layout's root view must be a CoordinatorLayout, because bind casts it.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evtato.ecomm.utils.TouchableWrapper;

public final class ActivityAddAddressBinding implements ViewBinding {

  /**
   * Holds the view passed to bind after the cast, and getRoot returns it; this is the view a
   * caller puts on screen.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final AppBarLayout appBarLayout;

  @NonNull public final ImageView backButtonToolbar;

  @NonNull public final ImageView btnRelocate;

  @NonNull public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull public final FrameLayout fragmentBottomContainer;

  @NonNull public final TouchableWrapper fragmentTopContainer;

  @NonNull public final CoordinatorLayout mainContent;

  @NonNull public final FrameLayout topContainerOverlay;

  /**
   * Private, so bind is the only way to get an instance, and it passes views only after every
   * lookup has succeeded.
   */
  private ActivityAddAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backButtonToolbar,
      @NonNull ImageView btnRelocate, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout fragmentBottomContainer,
      @NonNull TouchableWrapper fragmentTopContainer, @NonNull CoordinatorLayout mainContent,
      @NonNull FrameLayout topContainerOverlay) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButtonToolbar = backButtonToolbar;
    this.btnRelocate = btnRelocate;
    this.collapsingToolbar = collapsingToolbar;
    this.fragmentBottomContainer = fragmentBottomContainer;
    this.fragmentTopContainer = fragmentTopContainer;
    this.mainContent = mainContent;
    this.topContainerOverlay = topContainerOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. With true, the inflater would return
    // the parent rather than the layout root, and bind would then search and cast the wrong view.
    // A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    // attachToParent set to true with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String id;
    missingId: {
      id = "appBarLayout";
      AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = "backButtonToolbar";
      ImageView backButtonToolbar = rootView.findViewById(R.id.back_button_toolbar);
      if (backButtonToolbar == null) {
        break missingId;
      }

      id = "btnRelocate";
      ImageView btnRelocate = rootView.findViewById(R.id.btn_relocate);
      if (btnRelocate == null) {
        break missingId;
      }

      id = "collapsingToolbar";
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = "fragmentBottomContainer";
      FrameLayout fragmentBottomContainer = rootView.findViewById(R.id.fragment_bottom_container);
      if (fragmentBottomContainer == null) {
        break missingId;
      }

      id = "fragmentTopContainer";
      TouchableWrapper fragmentTopContainer = rootView.findViewById(R.id.fragment_top_container);
      if (fragmentTopContainer == null) {
        break missingId;
      }

      id = "mainContent";
      CoordinatorLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      id = "topContainerOverlay";
      FrameLayout topContainerOverlay = rootView.findViewById(R.id.top_container_overlay);
      if (topContainerOverlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout, even when all
      // eight child views were found.
      return new ActivityAddAddressBinding((CoordinatorLayout) rootView, appBarLayout,
          backButtonToolbar, btnRelocate, collapsingToolbar, fragmentBottomContainer,
          fragmentTopContainer, mainContent, topContainerOverlay);
    }
    // Reached only through a break, with id holding the name set just before the failed lookup.
    // For example, if btn_relocate is absent the message ends in "btnRelocate", and the five later
    // views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
