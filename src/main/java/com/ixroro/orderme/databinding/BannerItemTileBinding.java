/*
 * Binds a tile banner layout: an image and a title text inside a FrameLayout root. inflate loads
 * the layout resource, attaches it to a parent if requested, and delegates to bind. bind finds
 * both children by ID. It throws a NullPointerException naming the first absent view, checking the
 * image before the title.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class BannerItemTileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBannerImage;

  @NonNull
  public final TextView tvBannerTitle;

  /**
   * Private; bind calls it only with both views found.
   */
  private BannerItemTileBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBannerImage,
      @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemTileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned FrameLayout is detached, and its XML layout_* attributes are
    // not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false and attachment happens below. That addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.banner_item_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemTileBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // If both children are missing, only ivBannerImage is reported, because it is checked first.
    missingId: {
      missingId = "ivBannerImage";
      ImageView ivBannerImage = rootView.findViewById(R.id.ivBannerImage);
      if (ivBannerImage == null) {
        break missingId;
      }

      missingId = "tvBannerTitle";
      TextView tvBannerTitle = rootView.findViewById(R.id.tvBannerTitle);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after both lookups succeed and requires that to be the
      // layout's top element.
      return new BannerItemTileBinding((FrameLayout) rootView, ivBannerImage, tvBannerTitle);
    }
    // This line is reached only through a break, so missingId names the view whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
