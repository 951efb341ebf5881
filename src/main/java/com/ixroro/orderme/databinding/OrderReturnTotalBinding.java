/*
 * Wraps the order_return_total view tree and exposes three TextViews from it through final fields.
 * inflate builds the tree, bind finds the three views in order, and the private constructor stores
 * them next to the LinearLayout root. A binding is complete or absent, because bind either returns
 * an object with all fields set or throws.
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

public final class OrderReturnTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView refundEstimateDays;

  @NonNull
  public final TextView tvReturnEstimateLabel;

  @NonNull
  public final TextView tvReturnEstimateValue;

  private OrderReturnTotalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView refundEstimateDays, @NonNull TextView tvReturnEstimateLabel,
      @NonNull TextView tvReturnEstimateValue) {
    this.rootView = rootView;
    this.refundEstimateDays = refundEstimateDays;
    this.tvReturnEstimateLabel = tvReturnEstimateLabel;
    this.tvReturnEstimateValue = tvReturnEstimateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReturnTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReturnTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same layout params as
    // letting the inflater attach the view, and it keeps the root as the value passed to bind.
    View root = inflater.inflate(R.layout.order_return_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReturnTotalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, naming it in the exception.
    int id;
    String name;
    missingId: {
      // The lookup order decides which name the exception reports when more than one view is
      // absent. For example, if both refund_estimate_days and tvReturnEstimateValue are gone, only
      // "refundEstimateDays" is named.
      id = R.id.refund_estimate_days;
      name = "refundEstimateDays";
      TextView refundEstimateDays = rootView.findViewById(id);
      if (refundEstimateDays == null) {
        break missingId;
      }

      id = R.id.tvReturnEstimateLabel;
      name = "tvReturnEstimateLabel";
      TextView tvReturnEstimateLabel = rootView.findViewById(id);
      if (tvReturnEstimateLabel == null) {
        break missingId;
      }

      id = R.id.tvReturnEstimateValue;
      name = "tvReturnEstimateValue";
      TextView tvReturnEstimateValue = rootView.findViewById(id);
      if (tvReturnEstimateValue == null) {
        break missingId;
      }

      // The found views are passed in the same order the constructor declares them; swapping two
      // TextView arguments would compile but bind the wrong fields.
      return new OrderReturnTotalBinding((LinearLayout) rootView, refundEstimateDays,
          tvReturnEstimateLabel, tvReturnEstimateValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
