/*
 * Wraps the nav_header_home layout, a RelativeLayout root holding an ImageView and two TextViews,
 * and exposes those three children as final fields. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each child by ID and builds the binding only if none is
 * missing; otherwise it throws, naming the missing field.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class NavHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMobileIcon;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView userMobileNumber;

  /**
   * Private; bind is the only caller, and it calls this only after confirming that all three views
   * exist.
   */
  private NavHeaderHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMobileIcon,
      @NonNull TextView tvUserName, @NonNull TextView userMobileNumber) {
    this.rootView = rootView;
    this.ivMobileIcon = ivMobileIcon;
    this.tvUserName = tvUserName;
    this.userMobileNumber = userMobileNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the header root itself. The addView
    // below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String id;
    missingId: {
      // id tracks the view being looked up. If only user_mobile_number is missing, the first two
      // lookups pass and the message ends with "userMobileNumber".
      id = "ivMobileIcon";
      ImageView ivMobileIcon = rootView.findViewById(R.id.iv_mobile_icon);
      if (ivMobileIcon == null) {
        break missingId;
      }

      id = "tvUserName";
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      id = "userMobileNumber";
      TextView userMobileNumber = rootView.findViewById(R.id.user_mobile_number);
      if (userMobileNumber == null) {
        break missingId;
      }

      // The cast requires the header's root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new NavHeaderHomeBinding((RelativeLayout) rootView, ivMobileIcon, tvUserName,
          userMobileNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
