/*
 * Binds the layout_cart_store_header layout, whose FrameLayout root holds an overlay LinearLayout
 * and two TextViews for the header title and store name. inflate creates the tree and passes it to
 * bind. bind finds each child by ID and stops at the first one that is missing, throwing a
 * NullPointerException that names its field. Otherwise it passes all three to the private
 * constructor.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class LayoutCartStoreHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemOverlay;

  @NonNull
  public final TextView tvHeaderStoreName;

  @NonNull
  public final TextView tvHeaderTitle;

  private LayoutCartStoreHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemOverlay, @NonNull TextView tvHeaderStoreName,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.itemOverlay = itemOverlay;
    this.tvHeaderStoreName = tvHeaderStoreName;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartStoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; attaching is left to addView below, which needs
    // parent non-null when attachToParent is true, so bind receives the inflated FrameLayout
    // itself.
    View root = inflater.inflate(R.layout.layout_cart_store_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartStoreHeaderBinding bind(@NonNull View rootView) {
    // The first missing view records its ID and breaks out to the exception below.
    @NonNull String missingId;
    missingId:
    {
      // The same item_overlay ID appears in the other cart layouts in this package; findViewById
      // resolves it only within this rootView, so the lookups do not interfere.
      LinearLayout itemOverlay = (LinearLayout) rootView.findViewById(R.id.item_overlay);
      if (itemOverlay == null) {
        missingId = "itemOverlay";
        break missingId;
      }

      TextView tvHeaderStoreName = (TextView) rootView.findViewById(R.id.tv_header_store_name);
      if (tvHeaderStoreName == null) {
        missingId = "tvHeaderStoreName";
        break missingId;
      }

      TextView tvHeaderTitle = (TextView) rootView.findViewById(R.id.tv_header_title);
      if (tvHeaderTitle == null) {
        missingId = "tvHeaderTitle";
        break missingId;
      }

      // Casting rootView to FrameLayout fails with ClassCastException if bind is given a view of
      // another type.
      return new LayoutCartStoreHeaderBinding((FrameLayout) rootView, itemOverlay, tvHeaderStoreName,
          tvHeaderTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
