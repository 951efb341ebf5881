/*
 * Wraps the views of the order_details_footer layout in one object whose final fields give typed
 * access to each child view, so callers skip repeated lookups. Control runs from either inflate
 * overload to bind, which finds every child by its resource id and then calls the private
 * constructor. The constructor only stores references. A binding exists only after every lookup
 * has succeeded; otherwise bind throws before any object is made. Instances hold no mutable state
 * beyond the view references captured at bind time.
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
import com.evtato.ecomm.ui.timeline.IALTimeLineView;

/**
 * Holds one final reference per bound view plus the root. Callers read the public fields directly.
 * There are no setters, so rebinding a changed layout needs a new instance made through bind.
 */
public final class OrderDetailsFooterBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind casts the
   * view it receives to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only the TextView API is available on it, even though it is used as a
   * button-like control.
   */
  @NonNull
  public final TextView btnEditReview;

  @NonNull
  public final LinearLayout cashbackContainer;

  @NonNull
  public final ConstraintLayout deliveryPartnerContainer;

  /**
   * The only RatingBar in the binding. Its lookup fails the same way as any other view if the
   * layout lacks the item_rating_bar id.
   */
  @NonNull
  public final RatingBar itemRatingBar;

  @NonNull
  public final LinearLayout layoutOrderDetailsFooterDeliveryCharges;

  @NonNull
  public final LinearLayout layoutOrderReview;

  @NonNull
  public final LinearLayout layoutTvCancelOrder;

  @NonNull
  public final LinearLayout layoutTvReturnItems;

  @NonNull
  public final LinearLayout llDeliveryTrackingUrl;

  @NonNull
  public final LinearLayout llOrderFooterDeliveryName;

  @NonNull
  public final LinearLayout llOrderFooterDeliveryPhone;

  @NonNull
  public final LinearLayout llOrderFooterDeliveryTrackingNumber;

  @NonNull
  public final LinearLayout llOrderFooterDeliveryVehicle;

  @NonNull
  public final ConstraintLayout orderStatusHistory;

  @NonNull
  public final LinearLayout savingsContainer;

  @NonNull
  public final ConstraintLayout shippingDetailsContainer;

  /**
   * Typed by a custom view class. The view found under timeline_view must be that class or a
   * subclass, or the assignment in bind fails with a cast error rather than the missing-view path.
   */
  @NonNull
  public final IALTimeLineView timelineView;

  @NonNull
  public final LinearLayout topSection;

  @NonNull
  public final TextView tvDeliveryTrackingUrl;

  /**
   * The spelling is kept as is. The field name, the resource id in bind and the missingName string
   * all use this same spelling, so renaming one without the others breaks the lookup or its error
   * message.
   */
  @NonNull
  public final TextView tvOderDetailsFooterName;

  @NonNull
  public final TextView tvOrderDetailFooterAddress;

  @NonNull
  public final TextView tvOrderFooterCashback;

  @NonNull
  public final TextView tvOrderFooterDeliveryCharges;

  @NonNull
  public final TextView tvOrderFooterDeliveryName;

  @NonNull
  public final TextView tvOrderFooterDeliveryPhone;

  @NonNull
  public final TextView tvOrderFooterDeliveryTrackingNumber;

  @NonNull
  public final TextView tvOrderFooterDeliveryVehicle;

  @NonNull
  public final TextView tvOrderFooterDiscount;

  @NonNull
  public final TextView tvOrderFooterMRP;

  @NonNull
  public final TextView tvOrderFooterPaymentDetails;

  @NonNull
  public final TextView tvOrderFooterPaymentMode;

  @NonNull
  public final TextView tvOrderFooterTitle;

  @NonNull
  public final TextView tvOrderFooterTotal;

  @NonNull
  public final TextView tvOrderFooterTotalPayable;

  @NonNull
  public final TextView tvOrderFooterTrackShipment;

  @NonNull
  public final TextView tvOrderStatusHistory;

  @NonNull
  public final TextView tvReturnDays;

  private OrderDetailsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEditReview, @NonNull LinearLayout cashbackContainer,
      @NonNull ConstraintLayout deliveryPartnerContainer, @NonNull RatingBar itemRatingBar,
      @NonNull LinearLayout layoutOrderDetailsFooterDeliveryCharges,
      @NonNull LinearLayout layoutOrderReview, @NonNull LinearLayout layoutTvCancelOrder,
      @NonNull LinearLayout layoutTvReturnItems, @NonNull LinearLayout llDeliveryTrackingUrl,
      @NonNull LinearLayout llOrderFooterDeliveryName,
      @NonNull LinearLayout llOrderFooterDeliveryPhone,
      @NonNull LinearLayout llOrderFooterDeliveryTrackingNumber,
      @NonNull LinearLayout llOrderFooterDeliveryVehicle,
      @NonNull ConstraintLayout orderStatusHistory, @NonNull LinearLayout savingsContainer,
      @NonNull ConstraintLayout shippingDetailsContainer, @NonNull IALTimeLineView timelineView,
      @NonNull LinearLayout topSection, @NonNull TextView tvDeliveryTrackingUrl,
      @NonNull TextView tvOderDetailsFooterName, @NonNull TextView tvOrderDetailFooterAddress,
      @NonNull TextView tvOrderFooterCashback, @NonNull TextView tvOrderFooterDeliveryCharges,
      @NonNull TextView tvOrderFooterDeliveryName, @NonNull TextView tvOrderFooterDeliveryPhone,
      @NonNull TextView tvOrderFooterDeliveryTrackingNumber,
      @NonNull TextView tvOrderFooterDeliveryVehicle, @NonNull TextView tvOrderFooterDiscount,
      @NonNull TextView tvOrderFooterMRP, @NonNull TextView tvOrderFooterPaymentDetails,
      @NonNull TextView tvOrderFooterPaymentMode, @NonNull TextView tvOrderFooterTitle,
      @NonNull TextView tvOrderFooterTotal, @NonNull TextView tvOrderFooterTotalPayable,
      @NonNull TextView tvOrderFooterTrackShipment, @NonNull TextView tvOrderStatusHistory,
      @NonNull TextView tvReturnDays) {
    // Each parameter is copied to the field of the same name. Most parameters share the types
    // TextView or LinearLayout, so swapping two of them here or in the call from bind would still
    // compile but silently bind the wrong view.
    this.rootView = rootView;
    this.btnEditReview = btnEditReview;
    this.cashbackContainer = cashbackContainer;
    this.deliveryPartnerContainer = deliveryPartnerContainer;
    this.itemRatingBar = itemRatingBar;
    this.layoutOrderDetailsFooterDeliveryCharges = layoutOrderDetailsFooterDeliveryCharges;
    this.layoutOrderReview = layoutOrderReview;
    this.layoutTvCancelOrder = layoutTvCancelOrder;
    this.layoutTvReturnItems = layoutTvReturnItems;
    this.llDeliveryTrackingUrl = llDeliveryTrackingUrl;
    this.llOrderFooterDeliveryName = llOrderFooterDeliveryName;
    this.llOrderFooterDeliveryPhone = llOrderFooterDeliveryPhone;
    this.llOrderFooterDeliveryTrackingNumber = llOrderFooterDeliveryTrackingNumber;
    this.llOrderFooterDeliveryVehicle = llOrderFooterDeliveryVehicle;
    this.orderStatusHistory = orderStatusHistory;
    this.savingsContainer = savingsContainer;
    this.shippingDetailsContainer = shippingDetailsContainer;
    this.timelineView = timelineView;
    this.topSection = topSection;
    this.tvDeliveryTrackingUrl = tvDeliveryTrackingUrl;
    this.tvOderDetailsFooterName = tvOderDetailsFooterName;
    this.tvOrderDetailFooterAddress = tvOrderDetailFooterAddress;
    this.tvOrderFooterCashback = tvOrderFooterCashback;
    this.tvOrderFooterDeliveryCharges = tvOrderFooterDeliveryCharges;
    this.tvOrderFooterDeliveryName = tvOrderFooterDeliveryName;
    this.tvOrderFooterDeliveryPhone = tvOrderFooterDeliveryPhone;
    this.tvOrderFooterDeliveryTrackingNumber = tvOrderFooterDeliveryTrackingNumber;
    this.tvOrderFooterDeliveryVehicle = tvOrderFooterDeliveryVehicle;
    this.tvOrderFooterDiscount = tvOrderFooterDiscount;
    this.tvOrderFooterMRP = tvOrderFooterMRP;
    this.tvOrderFooterPaymentDetails = tvOrderFooterPaymentDetails;
    this.tvOrderFooterPaymentMode = tvOrderFooterPaymentMode;
    this.tvOrderFooterTitle = tvOrderFooterTitle;
    this.tvOrderFooterTotal = tvOrderFooterTotal;
    this.tvOrderFooterTotalPayable = tvOrderFooterTotalPayable;
    this.tvOrderFooterTrackShipment = tvOrderFooterTrackShipment;
    this.tvOrderStatusHistory = tvOrderStatusHistory;
    this.tvReturnDays = tvReturnDays;
  }

  /**
   * Returns the same ConstraintLayout given to bind. This is the view a caller hands to a
   * container or screen, and all other fields are its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes have no parent to resolve
   * against and are not turned into layout params. The result is not attached anywhere.
   */
  @NonNull
  public static OrderDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, supplies the layout params for the inflated root. Attachment happens
   * only when attachToParent is true.
   */
  @NonNull
  public static OrderDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps the inflater from attaching the view itself. With true, inflate
    // returns the parent instead of the inflated root, and bind would then search from the wrong
    // view.
    View root = inflater.inflate(R.layout.order_details_footer, parent, false);
    // This branch calls parent.addView, so callers passing true must also pass a non-null parent.
    // With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // May throw if the inflated layout lacks any required id, so a layout edit that drops or
    // renames an id surfaces here at inflate time.
    return bind(root);
  }

  /**
   * Finds each child with findViewById, which searches rootView and all its descendants. The
   * result comes from the first id that cannot be found, or from a complete binding when all of
   * them are present. The generic findViewById result is cast to the declared local type at each
   * assignment, so an id bound to a different view class throws ClassCastException instead of the
   * NullPointerException below.
   */
  @NonNull
  public static OrderDetailsFooterBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its field name.
    int id;
    // Set just before each lookup, so at a break it names the view whose lookup failed. The id
    // variable is updated in step but does not appear in the message.
    String missingName;
    // A labeled block used as a jump target. Success returns from inside the block, so the throw
    // after it is reached only through a break taken on a null lookup.
    missingId: {
      // Example: if btn_edit_review is absent, missingName is still "btnEditReview" when the break
      // runs. The message becomes "Missing required view with ID: btnEditReview", and no later
      // lookup runs.
      id = R.id.btn_edit_review;
      missingName = "btnEditReview";
      TextView btnEditReview = rootView.findViewById(id);
      if (btnEditReview == null) {
        break missingId;
      }

      id = R.id.cashbackContainer;
      missingName = "cashbackContainer";
      LinearLayout cashbackContainer = rootView.findViewById(id);
      if (cashbackContainer == null) {
        break missingId;
      }

      id = R.id.deliveryPartnerContainer;
      missingName = "deliveryPartnerContainer";
      ConstraintLayout deliveryPartnerContainer = rootView.findViewById(id);
      if (deliveryPartnerContainer == null) {
        break missingId;
      }

      // Example: if the first three views exist but item_rating_bar does not, the break fires here
      // with missingName "itemRatingBar". The message reports that camelCase field name, not the
      // snake_case resource name.
      id = R.id.item_rating_bar;
      missingName = "itemRatingBar";
      RatingBar itemRatingBar = rootView.findViewById(id);
      if (itemRatingBar == null) {
        break missingId;
      }

      id = R.id.layoutOrderDetailsFooterDeliveryCharges;
      missingName = "layoutOrderDetailsFooterDeliveryCharges";
      LinearLayout layoutOrderDetailsFooterDeliveryCharges = rootView.findViewById(id);
      if (layoutOrderDetailsFooterDeliveryCharges == null) {
        break missingId;
      }

      id = R.id.layout_order_review;
      missingName = "layoutOrderReview";
      LinearLayout layoutOrderReview = rootView.findViewById(id);
      if (layoutOrderReview == null) {
        break missingId;
      }

      id = R.id.layout_tv_cancel_order;
      missingName = "layoutTvCancelOrder";
      LinearLayout layoutTvCancelOrder = rootView.findViewById(id);
      if (layoutTvCancelOrder == null) {
        break missingId;
      }

      id = R.id.layout_tv_return_items;
      missingName = "layoutTvReturnItems";
      LinearLayout layoutTvReturnItems = rootView.findViewById(id);
      if (layoutTvReturnItems == null) {
        break missingId;
      }

      id = R.id.ll_delivery_tracking_url;
      missingName = "llDeliveryTrackingUrl";
      LinearLayout llDeliveryTrackingUrl = rootView.findViewById(id);
      if (llDeliveryTrackingUrl == null) {
        break missingId;
      }

      id = R.id.llOrderFooterDeliveryName;
      missingName = "llOrderFooterDeliveryName";
      LinearLayout llOrderFooterDeliveryName = rootView.findViewById(id);
      if (llOrderFooterDeliveryName == null) {
        break missingId;
      }

      id = R.id.llOrderFooterDeliveryPhone;
      missingName = "llOrderFooterDeliveryPhone";
      LinearLayout llOrderFooterDeliveryPhone = rootView.findViewById(id);
      if (llOrderFooterDeliveryPhone == null) {
        break missingId;
      }

      id = R.id.llOrderFooterDeliveryTrackingNumber;
      missingName = "llOrderFooterDeliveryTrackingNumber";
      LinearLayout llOrderFooterDeliveryTrackingNumber = rootView.findViewById(id);
      if (llOrderFooterDeliveryTrackingNumber == null) {
        break missingId;
      }

      id = R.id.llOrderFooterDeliveryVehicle;
      missingName = "llOrderFooterDeliveryVehicle";
      LinearLayout llOrderFooterDeliveryVehicle = rootView.findViewById(id);
      if (llOrderFooterDeliveryVehicle == null) {
        break missingId;
      }

      id = R.id.order_status_history;
      missingName = "orderStatusHistory";
      ConstraintLayout orderStatusHistory = rootView.findViewById(id);
      if (orderStatusHistory == null) {
        break missingId;
      }

      id = R.id.savingsContainer;
      missingName = "savingsContainer";
      LinearLayout savingsContainer = rootView.findViewById(id);
      if (savingsContainer == null) {
        break missingId;
      }

      id = R.id.shippingDetailsContainer;
      missingName = "shippingDetailsContainer";
      ConstraintLayout shippingDetailsContainer = rootView.findViewById(id);
      if (shippingDetailsContainer == null) {
        break missingId;
      }

      // This id holds the custom timeline type. If the layout declares a different class under
      // timeline_view, the failure is a cast error at this assignment, not the missing-view
      // message.
      id = R.id.timeline_view;
      missingName = "timelineView";
      IALTimeLineView timelineView = rootView.findViewById(id);
      if (timelineView == null) {
        break missingId;
      }

      id = R.id.top_section;
      missingName = "topSection";
      LinearLayout topSection = rootView.findViewById(id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.tv_delivery_tracking_url;
      missingName = "tvDeliveryTrackingUrl";
      TextView tvDeliveryTrackingUrl = rootView.findViewById(id);
      if (tvDeliveryTrackingUrl == null) {
        break missingId;
      }

      // The id and the missingName string keep the same spelling as the field, so an error message
      // for this view matches the field name exactly.
      id = R.id.tvOderDetailsFooterName;
      missingName = "tvOderDetailsFooterName";
      TextView tvOderDetailsFooterName = rootView.findViewById(id);
      if (tvOderDetailsFooterName == null) {
        break missingId;
      }

      id = R.id.tvOrderDetailFooterAddress;
      missingName = "tvOrderDetailFooterAddress";
      TextView tvOrderDetailFooterAddress = rootView.findViewById(id);
      if (tvOrderDetailFooterAddress == null) {
        break missingId;
      }

      id = R.id.tvOrderFooterCashback;
      missingName = "tvOrderFooterCashback";
      TextView tvOrderFooterCashback = rootView.findViewById(id);
      if (tvOrderFooterCashback == null) {
        break missingId;
      }

      id = R.id.tvOrderFooterDeliveryCharges;
      missingName = "tvOrderFooterDeliveryCharges";
      TextView tvOrderFooterDeliveryCharges = rootView.findViewById(id);
      if (tvOrderFooterDeliveryCharges == null) {
        break missingId;
      }

      id = R.id.tvOrderFooterDeliveryName;
      missingName = "tvOrderFooterDeliveryName";
      TextView tvOrderFooterDeliveryName = rootView.findViewById(id);
      if (tvOrderFooterDeliveryName == null) {
        break missingId;
      }

      id = R.id.tvOrderFooterDeliveryPhone;
      missingName = "tvOrderFooterDeliveryPhone";
      TextView tvOrderFooterDeliveryPhone = rootView.findViewById(id);
      if (tvOrderFooterDeliveryPhone == null) {
        break missingId;
      }

      id = R.id.tvOrderFooterDeliveryTrackingNumber;
      missingName = "tvOrderFooterDeliveryTrackingNumber";
      TextView tvOrderFooterDeliveryTrackingNumber = rootView.findViewById(id);
      if (tvOrderFooterDeliveryTrackingNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderFooterDeliveryVehicle;
      missingName = "tvOrderFooterDeliveryVehicle";
      TextView tvOrderFooterDeliveryVehicle = rootView.findViewById(id);
      if (tvOrderFooterDeliveryVehicle == null) {
        break missingId;
      }

      id = R.id.tvOrderFooterDiscount;
      missingName = "tvOrderFooterDiscount";
      TextView tvOrderFooterDiscount = rootView.findViewById(id);
      if (tvOrderFooterDiscount == null) {
        break missingId;
      }

      id = R.id.tvOrderFooterMRP;
      missingName = "tvOrderFooterMRP";
      TextView tvOrderFooterMRP = rootView.findViewById(id);
      if (tvOrderFooterMRP == null) {
        break missingId;
      }

      id = R.id.tvOrderFooterPaymentDetails;
      missingName = "tvOrderFooterPaymentDetails";
      TextView tvOrderFooterPaymentDetails = rootView.findViewById(id);
      if (tvOrderFooterPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tvOrderFooterPaymentMode;
      missingName = "tvOrderFooterPaymentMode";
      TextView tvOrderFooterPaymentMode = rootView.findViewById(id);
      if (tvOrderFooterPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvOrderFooterTitle;
      missingName = "tvOrderFooterTitle";
      TextView tvOrderFooterTitle = rootView.findViewById(id);
      if (tvOrderFooterTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderFooterTotal;
      missingName = "tvOrderFooterTotal";
      TextView tvOrderFooterTotal = rootView.findViewById(id);
      if (tvOrderFooterTotal == null) {
        break missingId;
      }

      id = R.id.tvOrderFooterTotalPayable;
      missingName = "tvOrderFooterTotalPayable";
      TextView tvOrderFooterTotalPayable = rootView.findViewById(id);
      if (tvOrderFooterTotalPayable == null) {
        break missingId;
      }

      id = R.id.tvOrderFooterTrackShipment;
      missingName = "tvOrderFooterTrackShipment";
      TextView tvOrderFooterTrackShipment = rootView.findViewById(id);
      if (tvOrderFooterTrackShipment == null) {
        break missingId;
      }

      id = R.id.tv_order_status_history;
      missingName = "tvOrderStatusHistory";
      TextView tvOrderStatusHistory = rootView.findViewById(id);
      if (tvOrderStatusHistory == null) {
        break missingId;
      }

      // Last lookup. Only after it passes have all required views been found, and the return below
      // is reachable.
      id = R.id.tv_return_days;
      missingName = "tvReturnDays";
      TextView tvReturnDays = rootView.findViewById(id);
      if (tvReturnDays == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout, or it throws
      // ClassCastException. The argument order must match the constructor's parameter order
      // exactly, because many neighbouring arguments share a type.
      return new OrderDetailsFooterBinding((ConstraintLayout) rootView, btnEditReview,
          cashbackContainer, deliveryPartnerContainer, itemRatingBar,
          layoutOrderDetailsFooterDeliveryCharges, layoutOrderReview, layoutTvCancelOrder,
          layoutTvReturnItems, llDeliveryTrackingUrl, llOrderFooterDeliveryName,
          llOrderFooterDeliveryPhone, llOrderFooterDeliveryTrackingNumber,
          llOrderFooterDeliveryVehicle, orderStatusHistory, savingsContainer,
          shippingDetailsContainer, timelineView, topSection, tvDeliveryTrackingUrl,
          tvOderDetailsFooterName, tvOrderDetailFooterAddress, tvOrderFooterCashback,
          tvOrderFooterDeliveryCharges, tvOrderFooterDeliveryName, tvOrderFooterDeliveryPhone,
          tvOrderFooterDeliveryTrackingNumber, tvOrderFooterDeliveryVehicle, tvOrderFooterDiscount,
          tvOrderFooterMRP, tvOrderFooterPaymentDetails, tvOrderFooterPaymentMode,
          tvOrderFooterTitle, tvOrderFooterTotal, tvOrderFooterTotalPayable,
          tvOrderFooterTrackShipment, tvOrderStatusHistory, tvReturnDays);
    }
    // Reached only through a break, so missingName always holds the field name of the first view
    // that was not found. String.concat builds the message from the fixed prefix and that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
