/*
 * Binds the cart layout: a FrameLayout root containing the FrameLayout with ID
 * container_cart_fragment. Both inflate overloads end in bind, which resolves that single child
 * and either returns a binding holding both views or throws a NullPointerException naming the
 * missing field.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerCartFragment;

  private ActivityCartBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerCartFragment) {
    this.rootView = rootView;
    this.containerCartFragment = containerCartFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment; the returned root is not yet part of any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its field name.
    String missingId;
    missingId: {
      missingId = "containerCartFragment";
      // The search covers the whole subtree under rootView, not just its direct children.
      FrameLayout containerCartFragment = rootView.findViewById(R.id.container_cart_fragment);
      if (containerCartFragment == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, otherwise a ClassCastException is thrown.
      return new ActivityCartBinding((FrameLayout) rootView, containerCartFragment);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
