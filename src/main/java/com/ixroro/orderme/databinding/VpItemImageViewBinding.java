/*
 * Binds the vp_item_image_view layout, whose root is a LinearLayout, to a binding that exposes its
 * single ImageView. Both inflate methods end in bind, which throws a NullPointerException naming
 * ivProductImage when that view is absent.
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

public final class VpItemImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductImage;

  private VpItemImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductImage) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps root as the item's own top view rather than the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.vp_item_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpItemImageViewBinding bind(@NonNull View rootView) {
    String missingId;
    // The error message uses the field name ivProductImage, while the lookup uses the resource id
    // iv_product_image.
    missingId: {
      missingId = "ivProductImage";
      ImageView ivProductImage = rootView.findViewById(R.id.iv_product_image);
      if (ivProductImage == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new VpItemImageViewBinding((LinearLayout) rootView, ivProductImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
