/*
 * Wraps the activity_places_wrapper_new layout; no child views are bound here, so the holder
 * carries only the root. inflate builds the tree and passes it to bind, which null-checks the root
 * and then casts it to CoordinatorLayout.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ActivityPlacesWrapperNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityPlacesWrapperNewBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlacesWrapperNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlacesWrapperNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_places_wrapper_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlacesWrapperNewBinding bind(@NonNull View rootView) {
    // The runtime check backs the @NonNull annotation. A null argument becomes a
    // NullPointerException with the message "rootView" instead of a holder wrapping null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a CoordinatorLayout throws ClassCastException here.
    return new ActivityPlacesWrapperNewBinding((CoordinatorLayout) rootView);
  }
}
