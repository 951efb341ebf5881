/*
 * Binds the content_home layout, whose ConstraintLayout root holds a FrameLayout, to typed fields.
 * inflate inflates the layout and passes the root to bind. bind finds the FrameLayout by id and
 * throws a NullPointerException naming it if the id is absent.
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

public final class ContentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout childHomeContainer;

  private ContentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout childHomeContainer) {
    this.rootView = rootView;
    this.childHomeContainer = childHomeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "childHomeContainer";
      // The field name differs from the layout id child_home_container, and the error message
      // reports the field name, childHomeContainer.
      FrameLayout childHomeContainer = rootView.findViewById(R.id.child_home_container);
      if (childHomeContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ContentHomeBinding((ConstraintLayout) rootView, childHomeContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
