/*
 * Wraps the inflated overlay layout, a RelativeLayout holding a back-button image, an app bar and
 * a toolbar, so callers get typed view references instead of repeated lookups. Both inflate
 * overloads end in bind, which looks up each required child by ID and either builds the holder or
 * throws, naming the first one that is absent. The fields are final and set once in the private
 * constructor, so a binding always reflects the view tree it was built from.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AcitvityOverlayViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButtonToolbar;

  @NonNull
  public final AppBarLayout signupAppLayout;

  @NonNull
  public final Toolbar signupToolBar;

  private AcitvityOverlayViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButtonToolbar, @NonNull AppBarLayout signupAppLayout,
      @NonNull Toolbar signupToolBar) {
    this.rootView = rootView;
    this.backButtonToolbar = backButtonToolbar;
    this.signupAppLayout = signupAppLayout;
    this.signupToolBar = signupToolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitvityOverlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container to take layout params from and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitvityOverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout's own root, not the
    // parent; attaching is done separately below. Passing true for attachToParent with a null
    // parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.acitvity_overlay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitvityOverlayViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its field name.
    String missingId;
    missingId: {
      missingId = "backButtonToolbar";
      ImageView backButtonToolbar = rootView.findViewById(R.id.back_button_toolbar);
      if (backButtonToolbar == null) {
        break missingId;
      }

      missingId = "signupAppLayout";
      AppBarLayout signupAppLayout = rootView.findViewById(R.id.signup_app_layout);
      if (signupAppLayout == null) {
        break missingId;
      }

      missingId = "signupToolBar";
      Toolbar signupToolBar = rootView.findViewById(R.id.signup_tool_bar);
      if (signupToolBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new AcitvityOverlayViewBinding((RelativeLayout) rootView, backButtonToolbar,
          signupAppLayout, signupToolBar);
    }
    // missingId holds the field name of the first lookup that returned null, for example
    // "signupAppLayout" when the back button is found but the app bar is not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
