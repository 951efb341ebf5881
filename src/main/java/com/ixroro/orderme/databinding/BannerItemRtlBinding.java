/*
 * Binds a single-image banner layout whose root is a LinearLayout. inflate builds the tree from
 * the layout resource, optionally adds it to a parent, and calls bind. bind requires ivBannerImage
 * to be present and throws otherwise.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class BannerItemRtlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBannerImage;

  /**
   * Private; reached only from bind once the image view has been found.
   */
  private BannerItemRtlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBannerImage) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemRtlBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, without a parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemRtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below. A null parent with attachToParent true fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.banner_item_rtl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemRtlBinding bind(@NonNull View rootView) {
    // There is only one lookup, so when the exception below is thrown, missingId can only be
    // ivBannerImage.
    String missingId;
    missingId: {
      missingId = "ivBannerImage";
      ImageView ivBannerImage = rootView.findViewById(R.id.ivBannerImage);
      if (ivBannerImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after the image lookup succeeds.
      return new BannerItemRtlBinding((LinearLayout) rootView, ivBannerImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
