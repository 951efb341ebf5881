/*
 * Holds typed references to a banner item's image and text inside a CardView root. inflate loads
 * the layout resource, attaches it to a parent if asked, and passes the root to bind. bind finds
 * both children by ID and throws if either is missing.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBannerImage;

  @NonNull
  public final TextView tvBanner;

  /**
   * Private; bind calls it only with both children found.
   */
  private BannerItemBinding(@NonNull CardView rootView, @NonNull ImageView ivBannerImage,
      @NonNull TextView tvBanner) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
    this.tvBanner = tvBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned card is detached, so its XML layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView call below, not by the inflater. A true flag with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // The image is checked before the text, so a layout missing both reports ivBannerImage.
    missingId: {
      missingId = "ivBannerImage";
      ImageView ivBannerImage = rootView.findViewById(R.id.ivBannerImage);
      if (ivBannerImage == null) {
        break missingId;
      }

      missingId = "tvBanner";
      TextView tvBanner = rootView.findViewById(R.id.tvBanner);
      if (tvBanner == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a CardView and runs only after both lookups
      // succeed.
      return new BannerItemBinding((CardView) rootView, ivBannerImage, tvBanner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
