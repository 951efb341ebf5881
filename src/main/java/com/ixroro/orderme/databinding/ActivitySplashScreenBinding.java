/*
 * Binds the activity_splash_screen layout, whose only required child is tvVersionName, under a
 * RelativeLayout root. inflate builds the tree and hands its root to bind, which returns the
 * binding or throws if the child is missing.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvVersionName;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed because attaching inside inflate would return the parent instead of the
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block. A missing ID throws right away, and a view of
    // another type throws ClassCastException at the cast.
    TextView tvVersionName = (TextView) rootView.findViewById(R.id.tv_version_name);
    if (tvVersionName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvVersionName"));
    }
    // Requires rootView itself to be a RelativeLayout, or the cast throws ClassCastException.
    return new ActivitySplashScreenBinding((RelativeLayout) rootView, tvVersionName);
  }
}
