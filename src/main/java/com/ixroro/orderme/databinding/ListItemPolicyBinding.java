/*
 * Binds the list_item_policy layout, exposing its ConstraintLayout root and a single title text
 * view. bind looks up that one id and throws a NullPointerException naming tvPolicyTitle when it
 * is absent.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ListItemPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPolicyTitle;

  private ListItemPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPolicyTitle) {
    this.rootView = rootView;
    this.tvPolicyTitle = tvPolicyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; the addView below attaches
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingName;
    missingId: {
      missingName = "tvPolicyTitle";
      id = R.id.tv_policy_title;
      // With only one lookup, the only possible message is Missing required view with ID:
      // tvPolicyTitle.
      TextView tvPolicyTitle = rootView.findViewById(id);
      if (tvPolicyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when the
      // title view was found.
      return new ListItemPolicyBinding((ConstraintLayout) rootView, tvPolicyTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
