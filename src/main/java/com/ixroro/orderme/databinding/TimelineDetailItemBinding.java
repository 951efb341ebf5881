/*
 * Wraps the timeline_detail_item tree, a LinearLayout root with a time TextView and a title
 * TextView. inflate builds the tree and bind finds the time view, then the title, before building
 * the object. The two views are reached through final fields and the root through getRoot.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class TimelineDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailTime;

  @NonNull
  public final TextView detailTitle;

  private TimelineDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView detailTime,
      @NonNull TextView detailTitle) {
    this.rootView = rootView;
    this.detailTime = detailTime;
    this.detailTitle = detailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted here, but when attachToParent is true the addView call below needs
    // a non-null one.
    View root = inflater.inflate(R.layout.timeline_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, naming it in the exception.
    int id;
    String name;
    missingId: {
      // The time view is searched before the title, so if both are absent the message names
      // "detailTime".
      id = R.id.detail_time;
      name = "detailTime";
      TextView detailTime = rootView.findViewById(id);
      if (detailTime == null) {
        break missingId;
      }

      id = R.id.detail_title;
      name = "detailTitle";
      // Reached only when detail_time was found; a failure here always reports "detailTitle".
      TextView detailTitle = rootView.findViewById(id);
      if (detailTitle == null) {
        break missingId;
      }

      // Both views are non-null here; a root that is not a LinearLayout throws ClassCastException.
      return new TimelineDetailItemBinding((LinearLayout) rootView, detailTime, detailTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
