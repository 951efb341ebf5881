/*
 * Wraps the order_details_item layout, whose root is a ConstraintLayout. Either inflate overload
 * produces a tree and hands it to bind, which finds each required child by resource id. The
 * private constructor then stores the root together with one RatingBar, two LinearLayouts, one
 * nested ConstraintLayout and fifteen TextViews in final fields. The object keeps no other state
 * and never reassigns a field after construction.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

/**
 * Only bind creates instances, since the constructor is private; getRoot satisfies ViewBinding.
 */
public final class OrderDetailsItemBinding implements ViewBinding {
  /**
   * The view that was handed to bind, cast to ConstraintLayout, and reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is the descendant bind found for its resource id; bind throws before
   * construction if any is missing, so none is ever null. btnEditReview is bound as a TextView, so
   * only TextView methods are available on it.
   */
  @NonNull
  public final TextView btnEditReview;

  @NonNull
  public final TextView colorSep;

  @NonNull
  public final RatingBar itemRatingBar;

  @NonNull
  public final LinearLayout llSizeContainer;

  /**
   * Typed as ConstraintLayout, unlike llSizeContainer, which is a LinearLayout. bind casts to this
   * class, so the layout element must be a ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout llSizeWeight;

  @NonNull
  public final LinearLayout orderDetailAmountContainer;

  @NonNull
  public final TextView orderDetailAmountMrp;

  @NonNull
  public final TextView orderDetailAmountOffer;

  @NonNull
  public final TextView orderItemCashback;

  @NonNull
  public final TextView orderItemDiscount;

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
  public final TextView tvColor;

  @NonNull
  public final TextView tvColorLable;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeLable;

  private OrderDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEditReview, @NonNull TextView colorSep, @NonNull RatingBar itemRatingBar,
      @NonNull LinearLayout llSizeContainer, @NonNull ConstraintLayout llSizeWeight,
      @NonNull LinearLayout orderDetailAmountContainer, @NonNull TextView orderDetailAmountMrp,
      @NonNull TextView orderDetailAmountOffer, @NonNull TextView orderItemCashback,
      @NonNull TextView orderItemDiscount, @NonNull TextView orderItemName,
      @NonNull TextView orderItemPrice, @NonNull TextView orderItemQty,
      @NonNull TextView orderItemWeight, @NonNull TextView qtyPriceSep, @NonNull TextView tvColor,
      @NonNull TextView tvColorLable, @NonNull TextView tvSize, @NonNull TextView tvSizeLable) {
    this.rootView = rootView;
    this.btnEditReview = btnEditReview;
    this.colorSep = colorSep;
    this.itemRatingBar = itemRatingBar;
    this.llSizeContainer = llSizeContainer;
    this.llSizeWeight = llSizeWeight;
    this.orderDetailAmountContainer = orderDetailAmountContainer;
    this.orderDetailAmountMrp = orderDetailAmountMrp;
    this.orderDetailAmountOffer = orderDetailAmountOffer;
    this.orderItemCashback = orderItemCashback;
    this.orderItemDiscount = orderItemDiscount;
    this.orderItemName = orderItemName;
    this.orderItemPrice = orderItemPrice;
    this.orderItemQty = orderItemQty;
    this.orderItemWeight = orderItemWeight;
    this.qtyPriceSep = qtyPriceSep;
    this.tvColor = tvColor;
    this.tvColorLable = tvColorLable;
    this.tvSize = tvSize;
    this.tvSizeLable = tvSizeLable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply to the root and the caller must
    // add the returned view where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout's own root rather than
    // the parent, which is the view bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.order_details_item, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView is invoked on null
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsItemBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; missingId then names it.
    String missingId;
    missingId: {
      // Worked case: if the first two lookups succeed and item_rating_bar is absent, missingId is
      // "itemRatingBar" at the break, so the message ends with the field name, not the resource
      // id.
      missingId = "btnEditReview";
      TextView btnEditReview = (TextView) rootView.findViewById(R.id.btn_edit_review);
      if (btnEditReview == null) {
        break missingId;
      }

      missingId = "colorSep";
      TextView colorSep = (TextView) rootView.findViewById(R.id.color_sep);
      if (colorSep == null) {
        break missingId;
      }

      missingId = "itemRatingBar";
      // findViewById returns null when no view in the tree has the id; casting that null to
      // RatingBar succeeds, so the null test right after is what detects the absence.
      RatingBar itemRatingBar = (RatingBar) rootView.findViewById(R.id.item_rating_bar);
      if (itemRatingBar == null) {
        break missingId;
      }

      missingId = "llSizeContainer";
      LinearLayout llSizeContainer = (LinearLayout) rootView.findViewById(R.id.ll_size_container);
      if (llSizeContainer == null) {
        break missingId;
      }

      missingId = "llSizeWeight";
      ConstraintLayout llSizeWeight = (ConstraintLayout) rootView.findViewById(R.id.ll_size_weight);
      if (llSizeWeight == null) {
        break missingId;
      }

      missingId = "orderDetailAmountContainer";
      LinearLayout orderDetailAmountContainer = (LinearLayout) rootView.findViewById(R.id.order_detail_amount_container);
      if (orderDetailAmountContainer == null) {
        break missingId;
      }

      missingId = "orderDetailAmountMrp";
      TextView orderDetailAmountMrp = (TextView) rootView.findViewById(R.id.order_detail_amount_mrp);
      if (orderDetailAmountMrp == null) {
        break missingId;
      }

      missingId = "orderDetailAmountOffer";
      TextView orderDetailAmountOffer = (TextView) rootView.findViewById(R.id.order_detail_amount_offer);
      if (orderDetailAmountOffer == null) {
        break missingId;
      }

      missingId = "orderItemCashback";
      TextView orderItemCashback = (TextView) rootView.findViewById(R.id.order_item_cashback);
      if (orderItemCashback == null) {
        break missingId;
      }

      missingId = "orderItemDiscount";
      TextView orderItemDiscount = (TextView) rootView.findViewById(R.id.order_item_discount);
      if (orderItemDiscount == null) {
        break missingId;
      }

      missingId = "orderItemName";
      TextView orderItemName = (TextView) rootView.findViewById(R.id.order_item_name);
      if (orderItemName == null) {
        break missingId;
      }

      missingId = "orderItemPrice";
      TextView orderItemPrice = (TextView) rootView.findViewById(R.id.order_item_price);
      if (orderItemPrice == null) {
        break missingId;
      }

      missingId = "orderItemQty";
      TextView orderItemQty = (TextView) rootView.findViewById(R.id.order_item_qty);
      if (orderItemQty == null) {
        break missingId;
      }

      missingId = "orderItemWeight";
      TextView orderItemWeight = (TextView) rootView.findViewById(R.id.order_item_weight);
      if (orderItemWeight == null) {
        break missingId;
      }

      missingId = "qtyPriceSep";
      TextView qtyPriceSep = (TextView) rootView.findViewById(R.id.qty_price_sep);
      if (qtyPriceSep == null) {
        break missingId;
      }

      missingId = "tvColor";
      TextView tvColor = (TextView) rootView.findViewById(R.id.tv_color);
      if (tvColor == null) {
        break missingId;
      }

      missingId = "tvColorLable";
      TextView tvColorLable = (TextView) rootView.findViewById(R.id.tv_color_lable);
      if (tvColorLable == null) {
        break missingId;
      }

      missingId = "tvSize";
      TextView tvSize = (TextView) rootView.findViewById(R.id.tv_size);
      if (tvSize == null) {
        break missingId;
      }

      missingId = "tvSizeLable";
      TextView tvSizeLable = (TextView) rootView.findViewById(R.id.tv_size_lable);
      if (tvSizeLable == null) {
        break missingId;
      }

      // Reached only when all nineteen children have been found; the root is cast last, after
      // every child check.
      return new OrderDetailsItemBinding((ConstraintLayout) rootView, btnEditReview, colorSep,
          itemRatingBar, llSizeContainer, llSizeWeight, orderDetailAmountContainer,
          orderDetailAmountMrp, orderDetailAmountOffer, orderItemCashback, orderItemDiscount,
          orderItemName, orderItemPrice, orderItemQty, orderItemWeight, qtyPriceSep, tvColor,
          tvColorLable, tvSize, tvSizeLable);
    }
    // Reachable only by a break from the block above, which otherwise always returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
