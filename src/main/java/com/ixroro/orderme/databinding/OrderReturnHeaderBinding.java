/*
 * Wraps the order_return_header layout. The inflate overloads build the tree from that resource
 * and pass it to bind, which finds six required TextViews by resource id. bind gives them, with
 * the LinearLayout root, to the private constructor. Fields are final and set once, so a binding
 * keeps referring to the views it was built from.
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

/**
 * Instances come only from bind, since the constructor is private; getRoot fulfils ViewBinding.
 */
public final class OrderReturnHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is the descendant found for the matching resource id; bind throws
   * before construction when any is missing, so none is null.
   */
  @NonNull
  public final TextView orderCancelledReason;

  @NonNull
  public final TextView orderReturnHeaderDate;

  @NonNull
  public final TextView orderReturnReturnDateLabel;

  @NonNull
  public final TextView orderReturnReturnNo;

  @NonNull
  public final TextView orderReturnReturnNoValue;

  @NonNull
  public final TextView orderReturnStatus;

  private OrderReturnHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderCancelledReason, @NonNull TextView orderReturnHeaderDate,
      @NonNull TextView orderReturnReturnDateLabel, @NonNull TextView orderReturnReturnNo,
      @NonNull TextView orderReturnReturnNoValue, @NonNull TextView orderReturnStatus) {
    this.rootView = rootView;
    this.orderCancelledReason = orderCancelledReason;
    this.orderReturnHeaderDate = orderReturnHeaderDate;
    this.orderReturnReturnDateLabel = orderReturnReturnDateLabel;
    this.orderReturnReturnNo = orderReturnReturnNo;
    this.orderReturnReturnNoValue = orderReturnReturnNoValue;
    this.orderReturnStatus = orderReturnStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReturnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReturnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout's own root,
    // the LinearLayout that bind casts. Attaching comes afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_return_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReturnHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; missingId then names it.
    String missingId;
    missingId: {
      // Example: if order_cancelled_reason and order_return_header_date are found but
      // order_return_return_date_label is not, the exception reads "Missing required view with ID:
      // orderReturnReturnDateLabel".
      missingId = "orderCancelledReason";
      TextView orderCancelledReason = (TextView) rootView.findViewById(R.id.order_cancelled_reason);
      if (orderCancelledReason == null) {
        break missingId;
      }

      missingId = "orderReturnHeaderDate";
      TextView orderReturnHeaderDate = (TextView) rootView.findViewById(R.id.order_return_header_date);
      if (orderReturnHeaderDate == null) {
        break missingId;
      }

      missingId = "orderReturnReturnDateLabel";
      TextView orderReturnReturnDateLabel = (TextView) rootView.findViewById(R.id.order_return_return_date_label);
      if (orderReturnReturnDateLabel == null) {
        break missingId;
      }

      missingId = "orderReturnReturnNo";
      TextView orderReturnReturnNo = (TextView) rootView.findViewById(R.id.order_return_return_no);
      if (orderReturnReturnNo == null) {
        break missingId;
      }

      missingId = "orderReturnReturnNoValue";
      TextView orderReturnReturnNoValue = (TextView) rootView.findViewById(R.id.order_return_return_no_value);
      if (orderReturnReturnNoValue == null) {
        break missingId;
      }

      missingId = "orderReturnStatus";
      TextView orderReturnStatus = (TextView) rootView.findViewById(R.id.order_return_status);
      if (orderReturnStatus == null) {
        break missingId;
      }

      return new OrderReturnHeaderBinding((LinearLayout) rootView, orderCancelledReason,
          orderReturnHeaderDate, orderReturnReturnDateLabel, orderReturnReturnNo,
          orderReturnReturnNoValue, orderReturnStatus);
    }
    // Reached only through a break, because the block's last statement is a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
