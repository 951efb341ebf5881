/*
 * Wraps the cart header layout. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind finds two nested ConstraintLayout containers and three TextViews under
 * that root by id. Lookups run in a fixed order and stop at the first missing id, so a layout
 * missing several views reports only the earliest one. After construction an instance only holds
 * references and exposes them through public final fields.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

/**
 * Holds one inflated header. A new instance comes only from bind, because the constructor is
 * private.
 */
public final class LayoutCartUnavailableHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so bind accepts any TextView, or subclass, that carries the btn_remove_all
   * id.
   */
  @NonNull
  public final TextView btnRemoveAll;

  @NonNull
  public final ConstraintLayout containerAvailableItems;

  @NonNull
  public final ConstraintLayout containerNotAvailable;

  @NonNull
  public final TextView txtItemAvailable;

  @NonNull
  public final TextView txtItemUnavailable;

  private LayoutCartUnavailableHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRemoveAll, @NonNull ConstraintLayout containerAvailableItems,
      @NonNull ConstraintLayout containerNotAvailable, @NonNull TextView txtItemAvailable,
      @NonNull TextView txtItemUnavailable) {
    this.rootView = rootView;
    this.btnRemoveAll = btnRemoveAll;
    this.containerAvailableItems = containerAvailableItems;
    this.containerNotAvailable = containerNotAvailable;
    this.txtItemAvailable = txtItemAvailable;
    this.txtItemUnavailable = txtItemUnavailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartUnavailableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartUnavailableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a possibly non-null parent lets the root receive layout params suited to
    // that parent without being added to it yet.
    View root = inflater.inflate(R.layout.layout_cart_unavailable_header, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent throws NullPointerException at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartUnavailableHeaderBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // The label marks the region that a missing view jumps out of. Falling past its end is the
    // only path to the throw below.
    missingId: {
      missingId = "btnRemoveAll";
      TextView btnRemoveAll = rootView.findViewById(R.id.btn_remove_all);
      if (btnRemoveAll == null) {
        break missingId;
      }

      missingId = "containerAvailableItems";
      // The lookup searches the root and all of its descendants, not only direct children, so a
      // container nested at any depth is found.
      ConstraintLayout containerAvailableItems = rootView.findViewById(R.id.container_available_items);
      if (containerAvailableItems == null) {
        break missingId;
      }

      missingId = "containerNotAvailable";
      ConstraintLayout containerNotAvailable = rootView.findViewById(R.id.container_not_available);
      if (containerNotAvailable == null) {
        break missingId;
      }

      missingId = "txtItemAvailable";
      TextView txtItemAvailable = rootView.findViewById(R.id.txt_item_available);
      if (txtItemAvailable == null) {
        break missingId;
      }

      missingId = "txtItemUnavailable";
      TextView txtItemUnavailable = rootView.findViewById(R.id.txt_item_unavailable);
      if (txtItemUnavailable == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new LayoutCartUnavailableHeaderBinding((ConstraintLayout) rootView, btnRemoveAll,
          containerAvailableItems, containerNotAvailable, txtItemAvailable, txtItemUnavailable);
    }
    // The message carries the field-style name from missingId, such as "containerNotAvailable",
    // rather than the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
