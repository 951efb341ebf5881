/*
 * Holds typed references to the eleven child views of one inflated list_item_returns row, so
 * callers do not repeat findViewById calls. Both inflate overloads end in bind. It looks up each
 * child by id in a fixed order, then either passes all of them to the private constructor or
 * throws naming the first one absent. Beyond these final references the binding keeps no state and
 * attaches no listeners.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ListItemReturnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDecreaseRtnItem;

  @NonNull
  public final Button btnIncreaseRtnItem;

  @NonNull
  public final LinearLayout layoutWrapIncrement;

  @NonNull
  public final ConstraintLayout layoutWrapRtnReason;

  @NonNull
  public final FrameLayout layoutWrapSpinnerRtnRsn;

  @NonNull
  public final TextView tvNoRtnReason;

  @NonNull
  public final TextView tvRtnDaysRemItm;

  @NonNull
  public final TextView tvRtnItemName;

  /**
   * The view with id tv_select_item must be a CheckBox or a subclass, because bind's assignment to
   * this type performs a checked cast.
   */
  @NonNull
  public final CheckBox tvSelectItem;

  @NonNull
  public final TextView tvSpinnerRtnReason;

  @NonNull
  public final TextView txtItemCount;

  /**
   * Private, so every instance comes from bind after its null checks, which keeps each field
   * non-null.
   */
  private ListItemReturnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDecreaseRtnItem, @NonNull Button btnIncreaseRtnItem,
      @NonNull LinearLayout layoutWrapIncrement, @NonNull ConstraintLayout layoutWrapRtnReason,
      @NonNull FrameLayout layoutWrapSpinnerRtnRsn, @NonNull TextView tvNoRtnReason,
      @NonNull TextView tvRtnDaysRemItm, @NonNull TextView tvRtnItemName,
      @NonNull CheckBox tvSelectItem, @NonNull TextView tvSpinnerRtnReason,
      @NonNull TextView txtItemCount) {
    this.rootView = rootView;
    this.btnDecreaseRtnItem = btnDecreaseRtnItem;
    this.btnIncreaseRtnItem = btnIncreaseRtnItem;
    this.layoutWrapIncrement = layoutWrapIncrement;
    this.layoutWrapRtnReason = layoutWrapRtnReason;
    this.layoutWrapSpinnerRtnRsn = layoutWrapSpinnerRtnRsn;
    this.tvNoRtnReason = tvNoRtnReason;
    this.tvRtnDaysRemItm = tvRtnDaysRemItm;
    this.tvRtnItemName = tvRtnItemName;
    this.tvSelectItem = tvSelectItem;
    this.tvSpinnerRtnReason = tvSpinnerRtnReason;
    this.txtItemCount = txtItemCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, so whatever
   * container later adds the row supplies its own.
   */
  @NonNull
  public static ListItemReturnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only supplies LayoutParams and the adding happens
    // below, so bind gets the inflated row itself rather than the parent that inflate returns when
    // attaching.
    View root = inflater.inflate(R.layout.list_item_returns, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReturnsBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missingId;
    // For example, if the first five views exist but tv_no_rtn_reason does not, the break fires
    // with missingId set to "tvNoRtnReason". The message reports that field name rather than the
    // resource name, and later views are not looked up.
    missingId: {
      missingId = "btnDecreaseRtnItem";
      Button btnDecreaseRtnItem = rootView.findViewById(R.id.btn_decrease_rtn_item);
      if (btnDecreaseRtnItem == null) {
        break missingId;
      }

      missingId = "btnIncreaseRtnItem";
      Button btnIncreaseRtnItem = rootView.findViewById(R.id.btn_increase_rtn_item);
      if (btnIncreaseRtnItem == null) {
        break missingId;
      }

      missingId = "layoutWrapIncrement";
      LinearLayout layoutWrapIncrement = rootView.findViewById(R.id.layout_wrap_increment);
      if (layoutWrapIncrement == null) {
        break missingId;
      }

      missingId = "layoutWrapRtnReason";
      ConstraintLayout layoutWrapRtnReason = rootView.findViewById(R.id.layout_wrap_rtn_reason);
      if (layoutWrapRtnReason == null) {
        break missingId;
      }

      missingId = "layoutWrapSpinnerRtnRsn";
      FrameLayout layoutWrapSpinnerRtnRsn = rootView.findViewById(R.id.layout_wrap_spinner_rtn_rsn);
      if (layoutWrapSpinnerRtnRsn == null) {
        break missingId;
      }

      missingId = "tvNoRtnReason";
      TextView tvNoRtnReason = rootView.findViewById(R.id.tv_no_rtn_reason);
      if (tvNoRtnReason == null) {
        break missingId;
      }

      missingId = "tvRtnDaysRemItm";
      TextView tvRtnDaysRemItm = rootView.findViewById(R.id.tv_rtn_days_rem_itm);
      if (tvRtnDaysRemItm == null) {
        break missingId;
      }

      missingId = "tvRtnItemName";
      TextView tvRtnItemName = rootView.findViewById(R.id.tv_rtn_item_name);
      if (tvRtnItemName == null) {
        break missingId;
      }

      missingId = "tvSelectItem";
      CheckBox tvSelectItem = rootView.findViewById(R.id.tv_select_item);
      if (tvSelectItem == null) {
        break missingId;
      }

      missingId = "tvSpinnerRtnReason";
      TextView tvSpinnerRtnReason = rootView.findViewById(R.id.tv_spinner_rtn_reason);
      if (tvSpinnerRtnReason == null) {
        break missingId;
      }

      missingId = "txtItemCount";
      TextView txtItemCount = rootView.findViewById(R.id.txt_item_count);
      if (txtItemCount == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups pass, so a missing child is reported
      // before a wrong root type.
      return new ListItemReturnsBinding((ConstraintLayout) rootView, btnDecreaseRtnItem,
          btnIncreaseRtnItem, layoutWrapIncrement, layoutWrapRtnReason, layoutWrapSpinnerRtnRsn,
          tvNoRtnReason, tvRtnDaysRemItm, tvRtnItemName, tvSelectItem, tvSpinnerRtnReason,
          txtItemCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
