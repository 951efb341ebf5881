/*
 * Wraps an inflated order_return_item view tree in an object with a final field for each of ten
 * child views, so callers use those fields instead of searching the tree again. Both inflate
 * overloads build the tree and hand its root to bind. bind looks the children up in a fixed order
 * and calls the private constructor only after all of them are found. The root must be a
 * LinearLayout, because bind casts it to one. An instance holds only view references, so it stays
 * tied to the tree it was bound from.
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

public final class OrderReturnItemBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderDetailAmountContainer;

  @NonNull
  public final TextView orderDetailAmountMrp;

  @NonNull
  public final TextView orderDetailAmountOffer;

  @NonNull
  public final TextView orderDetailOffer;

  @NonNull
  public final TextView orderItemName;

  @NonNull
  public final TextView orderItemPrice;

  @NonNull
  public final TextView orderItemQty;

  @NonNull
  public final TextView orderItemWeight;

  @NonNull
  public final TextView qtyPriceSep;

  @NonNull
  public final TextView weightQtySep;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private OrderReturnItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderDetailAmountContainer,
      @NonNull TextView orderDetailAmountMrp, @NonNull TextView orderDetailAmountOffer,
      @NonNull TextView orderDetailOffer, @NonNull TextView orderItemName,
      @NonNull TextView orderItemPrice, @NonNull TextView orderItemQty,
      @NonNull TextView orderItemWeight, @NonNull TextView qtyPriceSep,
      @NonNull TextView weightQtySep) {
    this.rootView = rootView;
    this.orderDetailAmountContainer = orderDetailAmountContainer;
    this.orderDetailAmountMrp = orderDetailAmountMrp;
    this.orderDetailAmountOffer = orderDetailAmountOffer;
    this.orderDetailOffer = orderDetailOffer;
    this.orderItemName = orderItemName;
    this.orderItemPrice = orderItemPrice;
    this.orderItemQty = orderItemQty;
    this.orderItemWeight = orderItemWeight;
    this.qtyPriceSep = qtyPriceSep;
    this.weightQtySep = weightQtySep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReturnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReturnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by addView below, so a true attachToParent with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.order_return_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReturnItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, naming it in the exception.
    int id;
    String name;
    // Each step sets id and name before its lookup, so name is assigned on every path that reaches
    // the throw. If, for example, order_item_qty is absent, the six views before it are found, the
    // break fires, the three after it are never searched, and the message ends in "orderItemQty".
    missingId: {
      id = R.id.order_detail_amount_container;
      name = "orderDetailAmountContainer";
      LinearLayout orderDetailAmountContainer = rootView.findViewById(id);
      if (orderDetailAmountContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_amount_mrp;
      name = "orderDetailAmountMrp";
      TextView orderDetailAmountMrp = rootView.findViewById(id);
      if (orderDetailAmountMrp == null) {
        break missingId;
      }

      id = R.id.order_detail_amount_offer;
      name = "orderDetailAmountOffer";
      TextView orderDetailAmountOffer = rootView.findViewById(id);
      if (orderDetailAmountOffer == null) {
        break missingId;
      }

      id = R.id.order_detail_offer;
      name = "orderDetailOffer";
      TextView orderDetailOffer = rootView.findViewById(id);
      if (orderDetailOffer == null) {
        break missingId;
      }

      id = R.id.order_item_name;
      name = "orderItemName";
      TextView orderItemName = rootView.findViewById(id);
      if (orderItemName == null) {
        break missingId;
      }

      id = R.id.order_item_price;
      name = "orderItemPrice";
      TextView orderItemPrice = rootView.findViewById(id);
      if (orderItemPrice == null) {
        break missingId;
      }

      id = R.id.order_item_qty;
      name = "orderItemQty";
      TextView orderItemQty = rootView.findViewById(id);
      if (orderItemQty == null) {
        break missingId;
      }

      id = R.id.order_item_weight;
      name = "orderItemWeight";
      TextView orderItemWeight = rootView.findViewById(id);
      if (orderItemWeight == null) {
        break missingId;
      }

      id = R.id.qty_price_sep;
      name = "qtyPriceSep";
      TextView qtyPriceSep = rootView.findViewById(id);
      if (qtyPriceSep == null) {
        break missingId;
      }

      id = R.id.weight_qty_sep;
      name = "weightQtySep";
      TextView weightQtySep = rootView.findViewById(id);
      if (weightQtySep == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new OrderReturnItemBinding((LinearLayout) rootView, orderDetailAmountContainer,
          orderDetailAmountMrp, orderDetailAmountOffer, orderDetailOffer, orderItemName,
          orderItemPrice, orderItemQty, orderItemWeight, qtyPriceSep, weightQtySep);
    }
    // The text carries the field name held in name, such as "orderItemName", not the resource id
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
