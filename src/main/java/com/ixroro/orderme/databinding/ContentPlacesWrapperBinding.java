/*
 * Wraps the content_places_wrapper layout, whose ConstraintLayout root is the only view it
 * exposes. inflate builds the view, and bind wraps it without any child lookups.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ContentPlacesWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentPlacesWrapperBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPlacesWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPlacesWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_places_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPlacesWrapperBinding bind(@NonNull View rootView) {
    // The root is the only required view, so this null check is the sole validation. A root that
    // is not a ConstraintLayout instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentPlacesWrapperBinding((ConstraintLayout) rootView);
  }
}
