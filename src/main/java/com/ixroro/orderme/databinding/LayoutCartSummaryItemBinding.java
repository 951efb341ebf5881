/*
 * Binds the layout_cart_summary_item layout, a FrameLayout root whose children are named for sub
 * total, discount, delivery charge, weight and cashback values and labels, plus an overlay and a
 * price separator. inflate builds the tree and passes it to bind. bind finds the fifteen children
 * by ID one after another. It then either builds the binding through the private constructor with
 * all of them, or throws a NullPointerException naming the first one missing. The public fields
 * are final, so a binding's views never change after bind returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

/**
 * Label and value views are separate fields, labelDiscount and tvDiscount for example, so each is
 * reachable on its own.
 */
public final class LayoutCartSummaryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout containerAmount;

  @NonNull
  public final LinearLayout itemOverlay;

  @NonNull
  public final TextView labelDeliveryCharge;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelSubTotal;

  @NonNull
  public final TextView labelWeight;

  /**
   * Typed as View, so bind accepts any widget at price_separator without a cast.
   */
  @NonNull
  public final View priceSeparator;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final TextView tvCashbackValue;

  @NonNull
  public final TextView tvDeliveryCharge;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvViewCashbackInfo;

  @NonNull
  public final TextView tvViewDelieveryInfo;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private; only bind calls it, after every argument was checked non-null, and it stores them
   * unchanged.
   */
  private LayoutCartSummaryItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerAmount, @NonNull LinearLayout itemOverlay,
      @NonNull TextView labelDeliveryCharge, @NonNull TextView labelDiscount,
      @NonNull TextView labelSubTotal, @NonNull TextView labelWeight,
      @NonNull View priceSeparator, @NonNull TextView tvCashback,
      @NonNull TextView tvCashbackValue, @NonNull TextView tvDeliveryCharge,
      @NonNull TextView tvDiscount, @NonNull TextView tvSubTotal,
      @NonNull TextView tvViewCashbackInfo, @NonNull TextView tvViewDelieveryInfo,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.containerAmount = containerAmount;
    this.itemOverlay = itemOverlay;
    this.labelDeliveryCharge = labelDeliveryCharge;
    this.labelDiscount = labelDiscount;
    this.labelSubTotal = labelSubTotal;
    this.labelWeight = labelWeight;
    this.priceSeparator = priceSeparator;
    this.tvCashback = tvCashback;
    this.tvCashbackValue = tvCashbackValue;
    this.tvDeliveryCharge = tvDeliveryCharge;
    this.tvDiscount = tvDiscount;
    this.tvSubTotal = tvSubTotal;
    this.tvViewCashbackInfo = tvViewCashbackInfo;
    this.tvViewDelieveryInfo = tvViewDelieveryInfo;
    this.tvWeight = tvWeight;
  }

  /**
   * Returns the FrameLayout root as a covariant override of the ViewBinding method.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout attributes produce no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, never by the inflater, so root is the inflated
    // FrameLayout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cart_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout that contains all fifteen IDs; it can be any already inflated
   * view, not only one that came from inflate.
   */
  @NonNull
  public static LayoutCartSummaryItemBinding bind(@NonNull View rootView) {
    // The first missing view records its ID and breaks out to the exception below.
    @NonNull String missingId;
    // Each failed lookup assigns missingId and then breaks here, skipping the return; Java's
    // definite assignment lets the throw read missingId because every break is preceded by an
    // assignment.
    missingId:
    {
      ConstraintLayout containerAmount = (ConstraintLayout) rootView.findViewById(R.id.container_amount);
      if (containerAmount == null) {
        missingId = "containerAmount";
        break missingId;
      }

      LinearLayout itemOverlay = (LinearLayout) rootView.findViewById(R.id.item_overlay);
      if (itemOverlay == null) {
        missingId = "itemOverlay";
        break missingId;
      }

      TextView labelDeliveryCharge = (TextView) rootView.findViewById(R.id.label_delivery_charge);
      if (labelDeliveryCharge == null) {
        missingId = "labelDeliveryCharge";
        break missingId;
      }

      TextView labelDiscount = (TextView) rootView.findViewById(R.id.label_discount);
      if (labelDiscount == null) {
        missingId = "labelDiscount";
        break missingId;
      }

      TextView labelSubTotal = (TextView) rootView.findViewById(R.id.label_sub_total);
      if (labelSubTotal == null) {
        missingId = "labelSubTotal";
        break missingId;
      }

      TextView labelWeight = (TextView) rootView.findViewById(R.id.label_weight);
      if (labelWeight == null) {
        missingId = "labelWeight";
        break missingId;
      }

      View priceSeparator = rootView.findViewById(R.id.price_separator);
      if (priceSeparator == null) {
        missingId = "priceSeparator";
        break missingId;
      }

      TextView tvCashback = (TextView) rootView.findViewById(R.id.tv_cashback);
      if (tvCashback == null) {
        missingId = "tvCashback";
        break missingId;
      }

      TextView tvCashbackValue = (TextView) rootView.findViewById(R.id.tv_cashback_value);
      if (tvCashbackValue == null) {
        missingId = "tvCashbackValue";
        break missingId;
      }

      TextView tvDeliveryCharge = (TextView) rootView.findViewById(R.id.tv_delivery_charge);
      if (tvDeliveryCharge == null) {
        missingId = "tvDeliveryCharge";
        break missingId;
      }

      TextView tvDiscount = (TextView) rootView.findViewById(R.id.tv_discount);
      if (tvDiscount == null) {
        missingId = "tvDiscount";
        break missingId;
      }

      TextView tvSubTotal = (TextView) rootView.findViewById(R.id.tv_sub_total);
      if (tvSubTotal == null) {
        missingId = "tvSubTotal";
        break missingId;
      }

      TextView tvViewCashbackInfo = (TextView) rootView.findViewById(R.id.tv_view_cashback_info);
      if (tvViewCashbackInfo == null) {
        missingId = "tvViewCashbackInfo";
        break missingId;
      }

      // The ID and the field keep the spelling delievery, so a missing view reports "Missing
      // required view with ID: tvViewDelieveryInfo".
      TextView tvViewDelieveryInfo = (TextView) rootView.findViewById(R.id.tv_view_delievery_info);
      if (tvViewDelieveryInfo == null) {
        missingId = "tvViewDelieveryInfo";
        break missingId;
      }

      TextView tvWeight = (TextView) rootView.findViewById(R.id.tv_weight);
      if (tvWeight == null) {
        missingId = "tvWeight";
        break missingId;
      }

      // Arguments follow the constructor's parameter order; since twelve of them are TextView,
      // swapping two would compile but wire the wrong views.
      return new LayoutCartSummaryItemBinding((FrameLayout) rootView, containerAmount, itemOverlay,
          labelDeliveryCharge, labelDiscount, labelSubTotal, labelWeight, priceSeparator,
          tvCashback, tvCashbackValue, tvDeliveryCharge, tvDiscount, tvSubTotal,
          tvViewCashbackInfo, tvViewDelieveryInfo, tvWeight);
    }
    // Only the first missing view is named; with both tv_discount and tv_weight absent, the
    // message ends in tvDiscount, because the lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
