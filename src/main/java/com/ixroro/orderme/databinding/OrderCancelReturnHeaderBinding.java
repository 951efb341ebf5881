/*
 * Binds the order_cancel_return_header layout, whose LinearLayout root holds six text views for a
 * cancel reason, a header date, a return date label, a return number with its value, and a status.
 * The inflate overloads build the view and hand it to bind, and bind can also take a view built
 * elsewhere. bind resolves all six children by id before the private constructor stores them, so a
 * holder never exists with a child missing. Callers then fill the text views and show getRoot().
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
 * The view fields are public and final, so callers read them directly to set text but cannot swap
 * in other views after binding.
 */
public final class OrderCancelReturnHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private OrderCancelReturnHeaderBinding(@NonNull LinearLayout rootView,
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
  public static OrderCancelReturnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which yields a detached header whose layout params
    // are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCancelReturnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so inflation itself never attaches; when attachToParent
    // is true the explicit addView below does it, and a null parent at that point throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.order_cancel_return_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelReturnHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    String missingName;
    // findViewById searches rootView and all its descendants, so these ids need to be unique
    // within the header for each field to get the intended view. The six checks run in field
    // order, and the first one that returns null breaks out with id and missingName still
    // describing it.
    missingId: {
      id = R.id.order_cancelled_reason;
      missingName = "orderCancelledReason";
      TextView orderCancelledReason = rootView.findViewById(id);
      if (orderCancelledReason == null) {
        break missingId;
      }

      id = R.id.order_return_header_date;
      missingName = "orderReturnHeaderDate";
      TextView orderReturnHeaderDate = rootView.findViewById(id);
      if (orderReturnHeaderDate == null) {
        break missingId;
      }

      id = R.id.order_return_return_date_label;
      missingName = "orderReturnReturnDateLabel";
      TextView orderReturnReturnDateLabel = rootView.findViewById(id);
      if (orderReturnReturnDateLabel == null) {
        break missingId;
      }

      id = R.id.order_return_return_no;
      missingName = "orderReturnReturnNo";
      TextView orderReturnReturnNo = rootView.findViewById(id);
      if (orderReturnReturnNo == null) {
        break missingId;
      }

      id = R.id.order_return_return_no_value;
      missingName = "orderReturnReturnNoValue";
      TextView orderReturnReturnNoValue = rootView.findViewById(id);
      if (orderReturnReturnNoValue == null) {
        break missingId;
      }

      id = R.id.order_return_status;
      missingName = "orderReturnStatus";
      TextView orderReturnStatus = rootView.findViewById(id);
      if (orderReturnStatus == null) {
        break missingId;
      }

      // All six children were found by this point, but the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new OrderCancelReturnHeaderBinding((LinearLayout) rootView, orderCancelledReason,
          orderReturnHeaderDate, orderReturnReturnDateLabel, orderReturnReturnNo,
          orderReturnReturnNoValue, orderReturnStatus);
    }
    // Reached only through a break, so missingName always names the first absent view; if only
    // order_return_status is missing, the message ends with orderReturnStatus.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
