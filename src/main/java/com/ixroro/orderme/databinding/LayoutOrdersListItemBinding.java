/*
 * Binds the layout_orders_list_item layout, exposing its RelativeLayout root and twenty child
 * views: fourteen text views, four linear-layout containers, a RecyclerView and a plain View. The
 * inflate overloads build the tree and hand it to bind. bind looks up each id in field order,
 * throws a NullPointerException naming the first one missing, and otherwise passes every view to
 * the private constructor. All twenty lookups must succeed for a binding to exist, so every id has
 * to stay present in the layout.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class LayoutOrdersListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final LinearLayout llWeightContainer;

  /**
   * Bound from its own id, separate from orderId below; both text views must exist in the layout.
   */
  @NonNull
  public final TextView orderDetailsHeaderOrderIdValue;

  @NonNull
  public final TextView orderId;

  /**
   * Only found, not configured: this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSubOrders;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Declared as plain View, so an element of any view class carrying the tranparentView id passes
   * bind without a class check.
   */
  @NonNull
  public final View tranparentView;

  @NonNull
  public final TextView tvDeliveryAmount;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvEffWeight;

  @NonNull
  public final TextView tvExpectedDeliveryDate;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvReturnsAvailable;

  @NonNull
  public final TextView tvsplitedOrderCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutOrdersListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull LinearLayout contactContainer, @NonNull LinearLayout contactLayout,
      @NonNull TextView contactName, @NonNull TextView contactNumber,
      @NonNull LinearLayout itemContainer, @NonNull LinearLayout llWeightContainer,
      @NonNull TextView orderDetailsHeaderOrderIdValue, @NonNull TextView orderId,
      @NonNull RecyclerView rvSubOrders, @NonNull TextView status, @NonNull TextView title,
      @NonNull View tranparentView, @NonNull TextView tvDeliveryAmount,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvEffWeight,
      @NonNull TextView tvExpectedDeliveryDate, @NonNull TextView tvOrderDate,
      @NonNull TextView tvReturnsAvailable, @NonNull TextView tvsplitedOrderCount) {
    this.rootView = rootView;
    this.amount = amount;
    this.contactContainer = contactContainer;
    this.contactLayout = contactLayout;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.itemContainer = itemContainer;
    this.llWeightContainer = llWeightContainer;
    this.orderDetailsHeaderOrderIdValue = orderDetailsHeaderOrderIdValue;
    this.orderId = orderId;
    this.rvSubOrders = rvSubOrders;
    this.status = status;
    this.title = title;
    this.tranparentView = tranparentView;
    this.tvDeliveryAmount = tvDeliveryAmount;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvEffWeight = tvEffWeight;
    this.tvExpectedDeliveryDate = tvExpectedDeliveryDate;
    this.tvOrderDate = tvOrderDate;
    this.tvReturnsAvailable = tvReturnsAvailable;
    this.tvsplitedOrderCount = tvsplitedOrderCount;
  }

  /**
   * Returns the same RelativeLayout on every call; overriding ViewBinding.getRoot with the
   * narrower type spares callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrdersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrdersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without attaching; the addView below
    // attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_orders_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrdersListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    int id;
    String missingName;
    missingId: {
      missingName = "amount";
      id = R.id.amount;
      // Checks run in field order, so a layout missing both contactName and rv_sub_orders fails at
      // contactName, since that check comes first.
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      missingName = "contactContainer";
      // Some ids keep camel case, as R.id.contactContainer, and others use underscores, as
      // R.id.ll_weight_container. Each id must match the layout exactly, while missingName always
      // uses the field's name.
      id = R.id.contactContainer;
      LinearLayout contactContainer = rootView.findViewById(id);
      if (contactContainer == null) {
        break missingId;
      }

      missingName = "contactLayout";
      id = R.id.contactLayout;
      LinearLayout contactLayout = rootView.findViewById(id);
      if (contactLayout == null) {
        break missingId;
      }

      missingName = "contactName";
      id = R.id.contactName;
      TextView contactName = rootView.findViewById(id);
      if (contactName == null) {
        break missingId;
      }

      missingName = "contactNumber";
      id = R.id.contactNumber;
      TextView contactNumber = rootView.findViewById(id);
      if (contactNumber == null) {
        break missingId;
      }

      missingName = "itemContainer";
      id = R.id.itemContainer;
      LinearLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      missingName = "llWeightContainer";
      id = R.id.ll_weight_container;
      LinearLayout llWeightContainer = rootView.findViewById(id);
      if (llWeightContainer == null) {
        break missingId;
      }

      missingName = "orderDetailsHeaderOrderIdValue";
      id = R.id.orderDetailsHeaderOrderIdValue;
      TextView orderDetailsHeaderOrderIdValue = rootView.findViewById(id);
      if (orderDetailsHeaderOrderIdValue == null) {
        break missingId;
      }

      missingName = "orderId";
      id = R.id.order_id;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      missingName = "rvSubOrders";
      id = R.id.rv_sub_orders;
      // Assigned to a RecyclerView variable, so a view of another class with rv_sub_orders throws
      // ClassCastException instead of the missing-view exception.
      RecyclerView rvSubOrders = rootView.findViewById(id);
      if (rvSubOrders == null) {
        break missingId;
      }

      missingName = "status";
      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      missingName = "title";
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      missingName = "tranparentView";
      id = R.id.tranparentView;
      View tranparentView = rootView.findViewById(id);
      if (tranparentView == null) {
        break missingId;
      }

      missingName = "tvDeliveryAmount";
      id = R.id.tv_delivery_amount;
      TextView tvDeliveryAmount = rootView.findViewById(id);
      if (tvDeliveryAmount == null) {
        break missingId;
      }

      missingName = "tvDeliveryDate";
      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = rootView.findViewById(id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      missingName = "tvEffWeight";
      id = R.id.tv_eff_weight;
      TextView tvEffWeight = rootView.findViewById(id);
      if (tvEffWeight == null) {
        break missingId;
      }

      missingName = "tvExpectedDeliveryDate";
      id = R.id.tvExpectedDeliveryDate;
      TextView tvExpectedDeliveryDate = rootView.findViewById(id);
      if (tvExpectedDeliveryDate == null) {
        break missingId;
      }

      missingName = "tvOrderDate";
      id = R.id.tvOrderDate;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      missingName = "tvReturnsAvailable";
      id = R.id.tvReturnsAvailable;
      TextView tvReturnsAvailable = rootView.findViewById(id);
      if (tvReturnsAvailable == null) {
        break missingId;
      }

      missingName = "tvsplitedOrderCount";
      // Last check: reaching the return below means all twenty views were found.
      id = R.id.tvsplited_order_count;
      TextView tvsplitedOrderCount = rootView.findViewById(id);
      if (tvsplitedOrderCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. Arguments follow
      // the constructor's positional order, so swapping two same-typed views here would silently
      // bind the wrong widgets.
      return new LayoutOrdersListItemBinding((RelativeLayout) rootView, amount, contactContainer,
          contactLayout, contactName, contactNumber, itemContainer, llWeightContainer,
          orderDetailsHeaderOrderIdValue, orderId, rvSubOrders, status, title, tranparentView,
          tvDeliveryAmount, tvDeliveryDate, tvEffWeight, tvExpectedDeliveryDate, tvOrderDate,
          tvReturnsAvailable, tvsplitedOrderCount);
    }
    // Only a break reaches this line, and missingName then holds the field whose lookup returned
    // null. For example, it holds tvEffWeight when tv_eff_weight is absent and every earlier id
    // was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
