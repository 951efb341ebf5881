/*
 * Binds the delivery-charge dialog layout and exposes nine child views: a close image, a subtitle
 * container, a progress bar, the charge list, two separator layouts and three text views. inflate
 * loads the layout and forwards its root to bind. bind looks the views up in a fixed order and
 * throws a NullPointerException naming the first one that is missing. A returned binding therefore
 * has every field non-null, and these references stay fixed for its lifetime.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentDelieveryDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseCancel;

  @NonNull
  public final ConstraintLayout llSubtitle;

  @NonNull
  public final ProgressBar pbDeliveryProgress;

  @NonNull
  public final RecyclerView rvDeliveryCharge;

  @NonNull
  public final LinearLayout seperator1;

  @NonNull
  public final LinearLayout seperator2;

  @NonNull
  public final TextView tvDeliveryCharge;

  @NonNull
  public final TextView tvDeliveryChargeLbl;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Private; bind is the only caller and passes views already checked for null, in the same order
   * as the parameters.
   */
  private FragmentDelieveryDialogListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseCancel, @NonNull ConstraintLayout llSubtitle,
      @NonNull ProgressBar pbDeliveryProgress, @NonNull RecyclerView rvDeliveryCharge,
      @NonNull LinearLayout seperator1, @NonNull LinearLayout seperator2,
      @NonNull TextView tvDeliveryCharge, @NonNull TextView tvDeliveryChargeLbl,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivCloseCancel = ivCloseCancel;
    this.llSubtitle = llSubtitle;
    this.pbDeliveryProgress = pbDeliveryProgress;
    this.rvDeliveryCharge = rvDeliveryCharge;
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
    this.tvDeliveryCharge = tvDeliveryCharge;
    this.tvDeliveryChargeLbl = tvDeliveryChargeLbl;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, so the caller is responsible for placing getRoot in a view
   * hierarchy.
   */
  @NonNull
  public static FragmentDelieveryDialogListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDelieveryDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false still applies the parent's layout parameters. The
    // explicit addView that follows is the only attach step, so a true flag with a null parent
    // throws.
    View root = inflater.inflate(R.layout.fragment_delievery_dialog_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDelieveryDialogListDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID name.
    String missingId;
    // Each lookup is checked before the next one runs, so when several IDs are absent only the
    // earliest in this order is reported.
    missingId: {
      ImageView ivCloseCancel = rootView.findViewById(R.id.iv_close_cancel);
      if (ivCloseCancel == null) {
        missingId = "ivCloseCancel";
        break missingId;
      }
      // The view with this ID must be a ConstraintLayout; otherwise the implicit cast in this
      // assignment throws ClassCastException.
      ConstraintLayout llSubtitle = rootView.findViewById(R.id.ll_subtitle);
      if (llSubtitle == null) {
        missingId = "llSubtitle";
        break missingId;
      }
      ProgressBar pbDeliveryProgress = rootView.findViewById(R.id.pb_delivery_progress);
      if (pbDeliveryProgress == null) {
        missingId = "pbDeliveryProgress";
        break missingId;
      }
      RecyclerView rvDeliveryCharge = rootView.findViewById(R.id.rv_delivery_charge);
      if (rvDeliveryCharge == null) {
        missingId = "rvDeliveryCharge";
        break missingId;
      }
      // Both separator views are required, and removing either one from the layout makes bind fail
      // at that ID, for example with "Missing required view with ID: seperator2".
      LinearLayout seperator1 = rootView.findViewById(R.id.seperator_1);
      if (seperator1 == null) {
        missingId = "seperator1";
        break missingId;
      }
      LinearLayout seperator2 = rootView.findViewById(R.id.seperator_2);
      if (seperator2 == null) {
        missingId = "seperator2";
        break missingId;
      }
      TextView tvDeliveryCharge = rootView.findViewById(R.id.tv_delivery_charge);
      if (tvDeliveryCharge == null) {
        missingId = "tvDeliveryCharge";
        break missingId;
      }
      TextView tvDeliveryChargeLbl = rootView.findViewById(R.id.tv_delivery_charge_lbl);
      if (tvDeliveryChargeLbl == null) {
        missingId = "tvDeliveryChargeLbl";
        break missingId;
      }
      TextView tvItemTitle = rootView.findViewById(R.id.tv_item_title);
      if (tvItemTitle == null) {
        missingId = "tvItemTitle";
        break missingId;
      }
      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentDelieveryDialogListDialogBinding((ConstraintLayout) rootView, ivCloseCancel,
          llSubtitle, pbDeliveryProgress, rvDeliveryCharge, seperator1, seperator2,
          tvDeliveryCharge, tvDeliveryChargeLbl, tvItemTitle);
    }
    // missingId is definitely assigned here, because only a break reaches this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
