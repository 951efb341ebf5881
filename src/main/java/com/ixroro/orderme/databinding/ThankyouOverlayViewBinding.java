/*
 * Wraps the thankyou_overlay_view tree, a FrameLayout root with two TextViews. Both inflate
 * overloads build the tree and pass its root to bind. bind finds the two views in order and builds
 * the object only when both are present, throwing otherwise.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ThankyouOverlayViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView thankYou;

  @NonNull
  public final TextView thankYouDetail;

  private ThankyouOverlayViewBinding(@NonNull FrameLayout rootView, @NonNull TextView thankYou,
      @NonNull TextView thankYouDetail) {
    this.rootView = rootView;
    this.thankYou = thankYou;
    this.thankYouDetail = thankYouDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankyouOverlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankyouOverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build layout params for the root from it; the root is
    // attached only through addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.thankyou_overlay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankyouOverlayViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, naming it in the exception.
    int id;
    String name;
    missingId: {
      // The first view is searched first, so if both views are absent the message names "thankYou"
      // and thank_you_detail is not searched.
      id = R.id.thank_you;
      name = "thankYou";
      TextView thankYou = rootView.findViewById(id);
      if (thankYou == null) {
        break missingId;
      }

      id = R.id.thank_you_detail;
      name = "thankYouDetail";
      TextView thankYouDetail = rootView.findViewById(id);
      if (thankYouDetail == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ThankyouOverlayViewBinding((FrameLayout) rootView, thankYou, thankYouDetail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
