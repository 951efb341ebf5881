/*
 * Binds one list item showing a delivery charge and its label. inflate reads the item layout and
 * passes the root to bind. bind requires a ConstraintLayout with the
 * fragment_cancel_reasons_dialog_list_dialog_item id and two TextViews below the root. A missing
 * view stops the lookups and raises NullPointerException naming it. Otherwise the root and the
 * three views are stored as final fields.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class LayoutDeliveryDialogListDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id, separately from rootView. If the item's root itself carries this id, findViewById
   * returns the root and this field equals rootView.
   */
  @NonNull
  public final ConstraintLayout fragmentCancelReasonsDialogListDialogItem;

  @NonNull
  public final TextView tvDeliveryCharge;

  @NonNull
  public final TextView tvDeliveryChargeLbl;

  private LayoutDeliveryDialogListDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentCancelReasonsDialogListDialogItem,
      @NonNull TextView tvDeliveryCharge, @NonNull TextView tvDeliveryChargeLbl) {
    this.rootView = rootView;
    this.fragmentCancelReasonsDialogListDialogItem = fragmentCancelReasonsDialogListDialogItem;
    this.tvDeliveryCharge = tvDeliveryCharge;
    this.tvDeliveryChargeLbl = tvDeliveryChargeLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryDialogListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the returned
    // root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryDialogListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given. The parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.layout_delivery_dialog_list_dialog_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryDialogListDialogItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // Leaving this block by break means a lookup failed. Only the return inside it avoids the
    // throw.
    missingId: {
      missingId = "fragmentCancelReasonsDialogListDialogItem";
      // findViewById checks the root before its children, so a root with this id satisfies the
      // lookup without searching deeper.
      ConstraintLayout fragmentCancelReasonsDialogListDialogItem =
          rootView.findViewById(R.id.fragment_cancel_reasons_dialog_list_dialog_item);
      if (fragmentCancelReasonsDialogListDialogItem == null) {
        break missingId;
      }

      missingId = "tvDeliveryCharge";
      TextView tvDeliveryCharge = rootView.findViewById(R.id.tv_delivery_charge);
      if (tvDeliveryCharge == null) {
        break missingId;
      }

      missingId = "tvDeliveryChargeLbl";
      TextView tvDeliveryChargeLbl = rootView.findViewById(R.id.tv_delivery_charge_lbl);
      if (tvDeliveryChargeLbl == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. If the layout declares another root type,
      // ClassCastException is thrown here.
      return new LayoutDeliveryDialogListDialogItemBinding((ConstraintLayout) rootView,
          fragmentCancelReasonsDialogListDialogItem, tvDeliveryCharge, tvDeliveryChargeLbl);
    }
    // For example, a layout missing only tv_delivery_charge_lbl passes the first two checks, and
    // the message ends with "tvDeliveryChargeLbl".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
