/*
 * Wraps a layout made of a single ImageView. inflate reads the layout and passes the root to bind,
 * which checks it for null and casts it. There are no child lookups, so getRoot is the only way to
 * reach the view.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class LayoutColorImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutColorImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_color_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorImageBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but a null still reaching this point throws
    // NullPointerException with the message "rootView" instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView throws ClassCastException here, because no id lookup is
    // done first.
    return new LayoutColorImageBinding((ImageView) rootView);
  }
}
