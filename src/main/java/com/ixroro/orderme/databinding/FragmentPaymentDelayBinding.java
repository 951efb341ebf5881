/*
 * Binds the fragment_payment_delay layout, whose root is a RelativeLayout holding a button, an
 * image and two text views. inflate creates the tree and defers to bind, which finds each child by
 * ID in a fixed order and stores it in a final field. bind throws a NullPointerException naming
 * the first field whose view is absent.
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

public final class FragmentPaymentDelayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinueShopping;

  @NonNull
  public final ImageView ivCircleGreen;

  @NonNull
  public final TextView tvSuccessDetail;

  @NonNull
  public final TextView tvSuccessHeading;

  /**
   * Private; bind is the only caller, and it reaches this constructor only when none of the four
   * views is null.
   */
  private FragmentPaymentDelayBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinueShopping, @NonNull ImageView ivCircleGreen,
      @NonNull TextView tvSuccessDetail, @NonNull TextView tvSuccessHeading) {
    this.rootView = rootView;
    this.btnContinueShopping = btnContinueShopping;
    this.ivCircleGreen = ivCircleGreen;
    this.tvSuccessDetail = tvSuccessDetail;
    this.tvSuccessHeading = tvSuccessHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * without a check.
   */
  @NonNull
  public static FragmentPaymentDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root rather than parent,
    // which lets bind search and cast the correct view.
    View root = inflater.inflate(R.layout.fragment_payment_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentDelayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its field name.
    String missingId;
    // missingId always holds the field being looked up, so a break leaves it naming exactly the
    // view that was absent.
    missingId: {
      missingId = "btnContinueShopping";
      Button btnContinueShopping = rootView.findViewById(R.id.btn_continue_shopping);
      if (btnContinueShopping == null) {
        break missingId;
      }

      missingId = "ivCircleGreen";
      ImageView ivCircleGreen = rootView.findViewById(R.id.iv_circle_green);
      if (ivCircleGreen == null) {
        break missingId;
      }

      missingId = "tvSuccessDetail";
      TextView tvSuccessDetail = rootView.findViewById(R.id.tv_success_detail);
      if (tvSuccessDetail == null) {
        break missingId;
      }

      missingId = "tvSuccessHeading";
      TextView tvSuccessHeading = rootView.findViewById(R.id.tv_success_heading);
      if (tvSuccessHeading == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast even when all four
      // children were found.
      return new FragmentPaymentDelayBinding((RelativeLayout) rootView, btnContinueShopping,
          ivCircleGreen, tvSuccessDetail, tvSuccessHeading);
    }
    // Worked case: with btn_continue_shopping absent, the first check breaks, no later lookup
    // runs, and the message ends with btnContinueShopping.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
