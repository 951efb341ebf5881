/*
 * Gives the payment screen typed references to its toolbar, a FrameLayout child, two LinearLayout
 * containers and the timer label. The inflate methods build activity_payment and pass the root to
 * bind. bind resolves five children by id in order and constructs the holder only if all are
 * found. Otherwise it throws a NullPointerException naming the first absent child.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

/**
 * Every field is non-null once constructed, because the private constructor is reached only after
 * bind's checks pass.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout llTimerContainer;

  @NonNull
  public final LinearLayout llTimerOutContainer;

  @NonNull
  public final Toolbar toolbarPayment;

  @NonNull
  public final TextView tvTimer;

  private ActivityPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout llTimerContainer,
      @NonNull LinearLayout llTimerOutContainer, @NonNull Toolbar toolbarPayment,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.llTimerContainer = llTimerContainer;
    this.llTimerOutContainer = llTimerOutContainer;
    this.toolbarPayment = toolbarPayment;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. The flag decides whether addView runs, and
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order fragmentContainer, llTimerContainer, llTimerOutContainer,
   * toolbarPayment, tvTimer. If both LinearLayout containers were absent, the message would name
   * llTimerContainer.
   */
  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        missingId = "fragmentContainer";
        break missingId;
      }

      id = R.id.ll_timer_container;
      LinearLayout llTimerContainer = rootView.findViewById(id);
      if (llTimerContainer == null) {
        missingId = "llTimerContainer";
        break missingId;
      }

      id = R.id.ll_timer_out_container;
      LinearLayout llTimerOutContainer = rootView.findViewById(id);
      if (llTimerOutContainer == null) {
        missingId = "llTimerOutContainer";
        break missingId;
      }

      id = R.id.toolbar_payment;
      Toolbar toolbarPayment = rootView.findViewById(id);
      if (toolbarPayment == null) {
        missingId = "toolbarPayment";
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        missingId = "tvTimer";
        break missingId;
      }

      // Requires the root to be a LinearLayout, the same type getRoot returns; any other type
      // throws ClassCastException.
      return new ActivityPaymentBinding((LinearLayout) rootView, fragmentContainer,
          llTimerContainer, llTimerOutContainer, toolbarPayment, tvTimer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
