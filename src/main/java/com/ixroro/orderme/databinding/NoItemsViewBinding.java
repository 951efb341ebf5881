/*
 * Wraps the no_items_view layout, a ConstraintLayout root holding an image, a nested
 * ConstraintLayout wrapper and two TextViews, and exposes these four children as final fields.
 * Both inflate overloads inflate that layout and call bind. bind resolves the four children in
 * order and throws on the first one that is absent, so only a fully resolved set reaches the
 * private constructor.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class NoItemsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view under R.id.img_no_items must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgNoItems;

  @NonNull
  public final ConstraintLayout layoutWrapNoItems;

  @NonNull
  public final TextView txtNoItems;

  @NonNull
  public final TextView txtNoItemsDesc;

  private NoItemsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgNoItems, @NonNull ConstraintLayout layoutWrapNoItems,
      @NonNull TextView txtNoItems, @NonNull TextView txtNoItemsDesc) {
    this.rootView = rootView;
    this.imgNoItems = imgNoItems;
    this.layoutWrapNoItems = layoutWrapNoItems;
    this.txtNoItems = txtNoItems;
    this.txtNoItemsDesc = txtNoItemsDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoItemsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoItemsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the inflated root because attachToRoot is false. The parent, if given, only
    // shapes its LayoutParams, and it is attached to by hand below when attachToParent is true,
    // which needs it to be non-null.
    View root = inflater.inflate(R.layout.no_items_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoItemsViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String id;
    // A null lookup breaks to the throw below; the return inside the block is the only way to
    // finish normally.
    missingId: {
      id = "imgNoItems";
      AppCompatImageView imgNoItems = rootView.findViewById(R.id.img_no_items);
      if (imgNoItems == null) {
        break missingId;
      }

      // If this lookup fails, imgNoItems was already found, so id reads "layoutWrapNoItems" when
      // control reaches the throw.
      id = "layoutWrapNoItems";
      ConstraintLayout layoutWrapNoItems = rootView.findViewById(R.id.layout_wrap_no_items);
      if (layoutWrapNoItems == null) {
        break missingId;
      }

      id = "txtNoItems";
      TextView txtNoItems = rootView.findViewById(R.id.txt_no_items);
      if (txtNoItems == null) {
        break missingId;
      }

      id = "txtNoItemsDesc";
      TextView txtNoItemsDesc = rootView.findViewById(R.id.txt_no_items_desc);
      if (txtNoItemsDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new NoItemsViewBinding((ConstraintLayout) rootView, imgNoItems, layoutWrapNoItems,
          txtNoItems, txtNoItemsDesc);
    }
    // Only reached through a break; the message is the fixed prefix plus the field name in id.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
