/*
 * Exposes the orders list layout's root and its single FrameLayout child, container. inflate
 * builds activity_orders_list and hands the root to bind, which needs only that one lookup to
 * succeed before wrapping the root.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ActivityOrdersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityOrdersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersListBinding bind(@NonNull View rootView) {
    // There is a single lookup. On failure, the break skips the return and the exception reads
    // "Missing required view with ID: container".
    String missingId;
    missingId: {
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        missingId = "container";
        break missingId;
      }
      // The cast requires the root element of activity_orders_list to be a ConstraintLayout.
      return new ActivityOrdersListBinding((ConstraintLayout) rootView, container);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
