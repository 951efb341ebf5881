/*
 * Binds the cash-back info dialog layout, whose LinearLayout root holds a single required close
 * image. inflate loads the layout and defers to bind, which throws a NullPointerException naming
 * ivCloseCancel if that view is absent.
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

public final class FragmentCashBackInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseCancel;

  private FragmentCashBackInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseCancel) {
    this.rootView = rootView;
    this.ivCloseCancel = ivCloseCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashBackInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashBackInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. Attaching happens in the branch below and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_cash_back_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashBackInfoDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID name.
    String missingId;
    missingId: {
      ImageView ivCloseCancel = rootView.findViewById(R.id.iv_close_cancel);
      if (ivCloseCancel == null) {
        missingId = "ivCloseCancel";
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentCashBackInfoDialogBinding((LinearLayout) rootView, ivCloseCancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
