/*
 * Provides typed handles to the order return screen: its toolbar, item list, select-all row and
 * check box, comment field, alert text and request button. Both inflate overloads inflate
 * activity_order_return and end by calling bind. bind can also be used directly on a view tree
 * inflated elsewhere. It resolves the seven children in declaration order and either returns a
 * fully populated holder or throws a NullPointerException naming the first child it failed to
 * find.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The only route to an instance is bind, because the constructor is private, so every public field
 * can be used without null checks.
 */
public final class ActivityOrderReturnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRtnRqst;

  @NonNull
  public final TextInputEditText etRtnComments;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final RecyclerView rvReturnItems;

  @NonNull
  public final Toolbar toolbarOrderRet;

  @NonNull
  public final TextView tvReturnAlert;

  @NonNull
  public final CheckBox tvSelectAllBtn;

  private ActivityOrderReturnBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRtnRqst, @NonNull TextInputEditText etRtnComments,
      @NonNull LinearLayout layoutSelectAll, @NonNull RecyclerView rvReturnItems,
      @NonNull Toolbar toolbarOrderRet, @NonNull TextView tvReturnAlert,
      @NonNull CheckBox tvSelectAllBtn) {
    this.rootView = rootView;
    this.btnRtnRqst = btnRtnRqst;
    this.etRtnComments = etRtnComments;
    this.layoutSelectAll = layoutSelectAll;
    this.rvReturnItems = rvReturnItems;
    this.toolbarOrderRet = toolbarOrderRet;
    this.tvReturnAlert = tvReturnAlert;
    this.tvSelectAllBtn = tvSelectAllBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached; the caller must add getRoot() to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment follows from the flag. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_order_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. With both rv_return_items and tv_select_all_btn absent, only
   * "rvReturnItems" is reported, because it is checked fourth and the check box last.
   */
  @NonNull
  public static ActivityOrderReturnBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_rtn_rqst;
      Button btnRtnRqst = rootView.findViewById(id);
      if (btnRtnRqst == null) {
        missingId = "btnRtnRqst";
        break missingId;
      }

      id = R.id.et_rtn_comments;
      TextInputEditText etRtnComments = rootView.findViewById(id);
      if (etRtnComments == null) {
        missingId = "etRtnComments";
        break missingId;
      }

      id = R.id.layout_select_all;
      LinearLayout layoutSelectAll = rootView.findViewById(id);
      if (layoutSelectAll == null) {
        missingId = "layoutSelectAll";
        break missingId;
      }

      id = R.id.rv_return_items;
      RecyclerView rvReturnItems = rootView.findViewById(id);
      if (rvReturnItems == null) {
        missingId = "rvReturnItems";
        break missingId;
      }

      id = R.id.toolbar_order_ret;
      Toolbar toolbarOrderRet = rootView.findViewById(id);
      if (toolbarOrderRet == null) {
        missingId = "toolbarOrderRet";
        break missingId;
      }

      id = R.id.tv_return_alert;
      TextView tvReturnAlert = rootView.findViewById(id);
      if (tvReturnAlert == null) {
        missingId = "tvReturnAlert";
        break missingId;
      }

      id = R.id.tv_select_all_btn;
      CheckBox tvSelectAllBtn = rootView.findViewById(id);
      if (tvSelectAllBtn == null) {
        missingId = "tvSelectAllBtn";
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException replaces the descriptive exception.
      return new ActivityOrderReturnBinding((ConstraintLayout) rootView, btnRtnRqst,
          etRtnComments, layoutSelectAll, rvReturnItems, toolbarOrderRet, tvReturnAlert,
          tvSelectAllBtn);
    }
    // Only reachable through a break, so missingId is always assigned by the time the message is
    // built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
