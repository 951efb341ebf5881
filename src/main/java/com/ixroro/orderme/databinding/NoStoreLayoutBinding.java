/*
 * Wraps no_store_layout, a ConstraintLayout root holding a TextView, a nested ConstraintLayout, an
 * ImageView and a title TextView, and exposes these as final fields. inflate produces the root and
 * hands it to bind. bind checks each of the four children by ID in declaration order and creates
 * the binding only when all exist; otherwise it throws, naming the first missing field.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class NoStoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so bind accepts any TextView or subclass under R.id.btn_start_shopping.
   */
  @NonNull
  public final TextView btnStartShopping;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView noStoreImage;

  @NonNull
  public final TextView noStoreTitle;

  /**
   * Private; only bind calls it, after every child lookup has returned non-null.
   */
  private NoStoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStartShopping, @NonNull ConstraintLayout emptyView,
      @NonNull ImageView noStoreImage, @NonNull TextView noStoreTitle) {
    this.rootView = rootView;
    this.btnStartShopping = btnStartShopping;
    this.emptyView = emptyView;
    this.noStoreImage = noStoreImage;
    this.noStoreTitle = noStoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved into LayoutParams during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's root rather than the parent; a
    // given parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.no_store_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoStoreLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String id;
    // Each break jumps past the return to the throw, carrying the name held in id.
    missingId: {
      id = "btnStartShopping";
      TextView btnStartShopping = rootView.findViewById(R.id.btn_start_shopping);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = "emptyView";
      ConstraintLayout emptyView = rootView.findViewById(R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      // If no_store_image is absent, the two earlier lookups have succeeded and id reads
      // "noStoreImage" at the break.
      id = "noStoreImage";
      ImageView noStoreImage = rootView.findViewById(R.id.no_store_image);
      if (noStoreImage == null) {
        break missingId;
      }

      id = "noStoreTitle";
      TextView noStoreTitle = rootView.findViewById(R.id.no_store_title);
      if (noStoreTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new NoStoreLayoutBinding((ConstraintLayout) rootView, btnStartShopping, emptyView,
          noStoreImage, noStoreTitle);
    }
    // Only reached through a break; the message is the fixed prefix plus the field name of the
    // first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
