/*
 * Wraps the order_details_header layout in typed view references. Either inflate overload builds a
 * view tree from that resource and passes it to bind. bind looks up each required child by
 * resource id and gives the root LinearLayout, five LinearLayout containers and sixteen TextViews
 * to the private constructor, which stores them in final fields. Callers can also pass an already
 * inflated tree straight to bind, so every instance passes the same lookups and null checks. Once
 * built, the object holds no other state and its fields never change, so it keeps pointing at the
 * tree it was built from.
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
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, since the constructor is private.
 */
public final class OrderDetailsHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout delDateContainer;

  @NonNull
  public final LinearLayout deliveryAtContainer;

  @NonNull
  public final LinearLayout expDelDateContainer;

  @NonNull
  public final LinearLayout llTotalAmount;

  @NonNull
  public final LinearLayout llTotalSavings;

  @NonNull
  public final TextView orderDetailHeaderItemsCount;

  @NonNull
  public final TextView tvLabelOrderStatus;

  @NonNull
  public final TextView tvOrderHeaderDeliveredAt;

  @NonNull
  public final TextView tvOrderHeaderDeliveryDate;

  @NonNull
  public final TextView tvOrderHeaderExpDeliveryDate;

  @NonNull
  public final TextView tvOrderHeaderNoOfItems;

  @NonNull
  public final TextView tvOrderHeaderOrderDate;

  @NonNull
  public final TextView tvOrderHeaderOrderId;

  @NonNull
  public final TextView tvOrderHeaderOrderStatus;

  @NonNull
  public final TextView tvOrderHeaderStoreName;

  @NonNull
  public final TextView tvOrderHeaderStoreNumber;

  @NonNull
  public final TextView tvOrderHeaderTotalAmount;

  @NonNull
  public final TextView tvOrderWeight;

  @NonNull
  public final TextView tvReturnHeaderOrdersStatus;

  @NonNull
  public final TextView tvTotalSavings;

  @NonNull
  public final TextView tvViewInvoice;

  /**
   * Private, so callers must go through bind, which has already rejected null views; the
   * constructor only stores its arguments and does no checking of its own.
   */
  private OrderDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout delDateContainer, @NonNull LinearLayout deliveryAtContainer,
      @NonNull LinearLayout expDelDateContainer, @NonNull LinearLayout llTotalAmount,
      @NonNull LinearLayout llTotalSavings, @NonNull TextView orderDetailHeaderItemsCount,
      @NonNull TextView tvLabelOrderStatus, @NonNull TextView tvOrderHeaderDeliveredAt,
      @NonNull TextView tvOrderHeaderDeliveryDate, @NonNull TextView tvOrderHeaderExpDeliveryDate,
      @NonNull TextView tvOrderHeaderNoOfItems, @NonNull TextView tvOrderHeaderOrderDate,
      @NonNull TextView tvOrderHeaderOrderId, @NonNull TextView tvOrderHeaderOrderStatus,
      @NonNull TextView tvOrderHeaderStoreName, @NonNull TextView tvOrderHeaderStoreNumber,
      @NonNull TextView tvOrderHeaderTotalAmount, @NonNull TextView tvOrderWeight,
      @NonNull TextView tvReturnHeaderOrdersStatus, @NonNull TextView tvTotalSavings,
      @NonNull TextView tvViewInvoice) {
    this.rootView = rootView;
    this.delDateContainer = delDateContainer;
    this.deliveryAtContainer = deliveryAtContainer;
    this.expDelDateContainer = expDelDateContainer;
    this.llTotalAmount = llTotalAmount;
    this.llTotalSavings = llTotalSavings;
    this.orderDetailHeaderItemsCount = orderDetailHeaderItemsCount;
    this.tvLabelOrderStatus = tvLabelOrderStatus;
    this.tvOrderHeaderDeliveredAt = tvOrderHeaderDeliveredAt;
    this.tvOrderHeaderDeliveryDate = tvOrderHeaderDeliveryDate;
    this.tvOrderHeaderExpDeliveryDate = tvOrderHeaderExpDeliveryDate;
    this.tvOrderHeaderNoOfItems = tvOrderHeaderNoOfItems;
    this.tvOrderHeaderOrderDate = tvOrderHeaderOrderDate;
    this.tvOrderHeaderOrderId = tvOrderHeaderOrderId;
    this.tvOrderHeaderOrderStatus = tvOrderHeaderOrderStatus;
    this.tvOrderHeaderStoreName = tvOrderHeaderStoreName;
    this.tvOrderHeaderStoreNumber = tvOrderHeaderStoreNumber;
    this.tvOrderHeaderTotalAmount = tvOrderHeaderTotalAmount;
    this.tvOrderWeight = tvOrderWeight;
    this.tvReturnHeaderOrdersStatus = tvReturnHeaderOrdersStatus;
    this.tvTotalSavings = tvTotalSavings;
    this.tvViewInvoice = tvViewInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater has no parent to build layout params from and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater build layout params from
    // the parent but still return the layout's own root rather than the parent, which bind needs
    // because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.order_details_header, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException; attaching happens after inflation, so bind still receives the
    // new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; missingId then names it.
    String missingId;
    missingId: {
      // missingId is set to the Java field name before each lookup. For example, if the first
      // twelve lookups succeed and tvOrderHeaderOrderId is absent, the block breaks with missingId
      // equal to "tvOrderHeaderOrderId" and the throw below reports that name.
      missingId = "delDateContainer";
      // findViewById returns null when no view in the tree has the id. Casting that null to
      // LinearLayout succeeds, so the null test right after the cast is what catches the absence.
      LinearLayout delDateContainer = (LinearLayout) rootView.findViewById(R.id.delDateContainer);
      if (delDateContainer == null) {
        break missingId;
      }

      missingId = "deliveryAtContainer";
      LinearLayout deliveryAtContainer = (LinearLayout) rootView.findViewById(R.id.deliveryAtContainer);
      if (deliveryAtContainer == null) {
        break missingId;
      }

      missingId = "expDelDateContainer";
      LinearLayout expDelDateContainer = (LinearLayout) rootView.findViewById(R.id.expDelDateContainer);
      if (expDelDateContainer == null) {
        break missingId;
      }

      missingId = "llTotalAmount";
      // The resource id is ll_total_amount while the reported name is llTotalAmount; error
      // messages carry field names, so map them back to ids before searching the layout.
      LinearLayout llTotalAmount = (LinearLayout) rootView.findViewById(R.id.ll_total_amount);
      if (llTotalAmount == null) {
        break missingId;
      }

      missingId = "llTotalSavings";
      LinearLayout llTotalSavings = (LinearLayout) rootView.findViewById(R.id.ll_total_savings);
      if (llTotalSavings == null) {
        break missingId;
      }

      missingId = "orderDetailHeaderItemsCount";
      TextView orderDetailHeaderItemsCount = (TextView) rootView.findViewById(R.id.order_detail_header_items_count);
      if (orderDetailHeaderItemsCount == null) {
        break missingId;
      }

      missingId = "tvLabelOrderStatus";
      TextView tvLabelOrderStatus = (TextView) rootView.findViewById(R.id.tv_label_order_status);
      if (tvLabelOrderStatus == null) {
        break missingId;
      }

      missingId = "tvOrderHeaderDeliveredAt";
      TextView tvOrderHeaderDeliveredAt = (TextView) rootView.findViewById(R.id.tvOrderHeaderDeliveredAt);
      if (tvOrderHeaderDeliveredAt == null) {
        break missingId;
      }

      missingId = "tvOrderHeaderDeliveryDate";
      TextView tvOrderHeaderDeliveryDate = (TextView) rootView.findViewById(R.id.tvOrderHeaderDeliveryDate);
      if (tvOrderHeaderDeliveryDate == null) {
        break missingId;
      }

      missingId = "tvOrderHeaderExpDeliveryDate";
      TextView tvOrderHeaderExpDeliveryDate = (TextView) rootView.findViewById(R.id.tvOrderHeaderExpDeliveryDate);
      if (tvOrderHeaderExpDeliveryDate == null) {
        break missingId;
      }

      missingId = "tvOrderHeaderNoOfItems";
      TextView tvOrderHeaderNoOfItems = (TextView) rootView.findViewById(R.id.tvOrderHeaderNoOfItems);
      if (tvOrderHeaderNoOfItems == null) {
        break missingId;
      }

      missingId = "tvOrderHeaderOrderDate";
      TextView tvOrderHeaderOrderDate = (TextView) rootView.findViewById(R.id.tvOrderHeaderOrderDate);
      if (tvOrderHeaderOrderDate == null) {
        break missingId;
      }

      missingId = "tvOrderHeaderOrderId";
      TextView tvOrderHeaderOrderId = (TextView) rootView.findViewById(R.id.tvOrderHeaderOrderId);
      if (tvOrderHeaderOrderId == null) {
        break missingId;
      }

      missingId = "tvOrderHeaderOrderStatus";
      TextView tvOrderHeaderOrderStatus = (TextView) rootView.findViewById(R.id.tvOrderHeaderOrderStatus);
      if (tvOrderHeaderOrderStatus == null) {
        break missingId;
      }

      missingId = "tvOrderHeaderStoreName";
      TextView tvOrderHeaderStoreName = (TextView) rootView.findViewById(R.id.tvOrderHeaderStoreName);
      if (tvOrderHeaderStoreName == null) {
        break missingId;
      }

      missingId = "tvOrderHeaderStoreNumber";
      TextView tvOrderHeaderStoreNumber = (TextView) rootView.findViewById(R.id.tvOrderHeaderStoreNumber);
      if (tvOrderHeaderStoreNumber == null) {
        break missingId;
      }

      missingId = "tvOrderHeaderTotalAmount";
      TextView tvOrderHeaderTotalAmount = (TextView) rootView.findViewById(R.id.tvOrderHeaderTotalAmount);
      if (tvOrderHeaderTotalAmount == null) {
        break missingId;
      }

      missingId = "tvOrderWeight";
      TextView tvOrderWeight = (TextView) rootView.findViewById(R.id.tvOrderWeight);
      if (tvOrderWeight == null) {
        break missingId;
      }

      missingId = "tvReturnHeaderOrdersStatus";
      TextView tvReturnHeaderOrdersStatus = (TextView) rootView.findViewById(R.id.tvReturnHeaderOrdersStatus);
      if (tvReturnHeaderOrdersStatus == null) {
        break missingId;
      }

      missingId = "tvTotalSavings";
      TextView tvTotalSavings = (TextView) rootView.findViewById(R.id.tvTotalSavings);
      if (tvTotalSavings == null) {
        break missingId;
      }

      missingId = "tvViewInvoice";
      TextView tvViewInvoice = (TextView) rootView.findViewById(R.id.tv_view_invoice);
      if (tvViewInvoice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast here, after the child checks,
      // so a tree that lacks a child reports the missing name even if its root has the wrong
      // class.
      return new OrderDetailsHeaderBinding((LinearLayout) rootView, delDateContainer,
          deliveryAtContainer, expDelDateContainer, llTotalAmount, llTotalSavings,
          orderDetailHeaderItemsCount, tvLabelOrderStatus, tvOrderHeaderDeliveredAt,
          tvOrderHeaderDeliveryDate, tvOrderHeaderExpDeliveryDate, tvOrderHeaderNoOfItems,
          tvOrderHeaderOrderDate, tvOrderHeaderOrderId, tvOrderHeaderOrderStatus,
          tvOrderHeaderStoreName, tvOrderHeaderStoreNumber, tvOrderHeaderTotalAmount,
          tvOrderWeight, tvReturnHeaderOrdersStatus, tvTotalSavings, tvViewInvoice);
    }
    // Reached only through a break, because the labeled block ends in a return; the message ends
    // with whatever name was left in missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
