/*
 * Wraps the return_separater view tree, which is bound by its ConstraintLayout root alone. bind
 * looks up no children, so its only checks are a null check on the root and the cast.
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

public final class ReturnSeparaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ReturnSeparaterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnSeparaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnSeparaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.return_separater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnSeparaterBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check on the root is the only test bind makes before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout throws ClassCastException here.
    return new ReturnSeparaterBinding((ConstraintLayout) rootView);
  }
}
