/*
 * Binds the error screen, a RelativeLayout root with a button, an image and two texts for heading
 * and detail. Both inflate overloads end in bind, which resolves the four children in order and
 * returns a binding only if all exist; otherwise it throws a NullPointerException naming the first
 * missing field.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ActivityErrorScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnErrorScreen;

  @NonNull
  public final ImageView ivErrorScreen;

  @NonNull
  public final TextView tvErrorDetail;

  @NonNull
  public final TextView tvErrorHeading;

  private ActivityErrorScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnErrorScreen, @NonNull ImageView ivErrorScreen,
      @NonNull TextView tvErrorDetail, @NonNull TextView tvErrorHeading) {
    this.rootView = rootView;
    this.btnErrorScreen = btnErrorScreen;
    this.ivErrorScreen = ivErrorScreen;
    this.tvErrorDetail = tvErrorDetail;
    this.tvErrorHeading = tvErrorHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than the parent; attachment is done
    // below only when asked for, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_error_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its field name.
    String missingId;
    missingId: {
      missingId = "btnErrorScreen";
      Button btnErrorScreen = rootView.findViewById(R.id.btn_error_screen);
      if (btnErrorScreen == null) {
        break missingId;
      }

      missingId = "ivErrorScreen";
      ImageView ivErrorScreen = rootView.findViewById(R.id.iv_error_screen);
      if (ivErrorScreen == null) {
        break missingId;
      }

      missingId = "tvErrorDetail";
      TextView tvErrorDetail = rootView.findViewById(R.id.tv_error_detail);
      if (tvErrorDetail == null) {
        break missingId;
      }

      // The heading is checked last, after the detail text, so with both texts missing the message
      // names "tvErrorDetail".
      missingId = "tvErrorHeading";
      TextView tvErrorHeading = rootView.findViewById(R.id.tv_error_heading);
      if (tvErrorHeading == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new ActivityErrorScreenBinding((RelativeLayout) rootView, btnErrorScreen, ivErrorScreen,
          tvErrorDetail, tvErrorHeading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
