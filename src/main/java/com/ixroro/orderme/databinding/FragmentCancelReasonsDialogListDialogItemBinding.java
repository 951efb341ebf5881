/*
 * Binds one row of the cancel-reasons list: inflate loads the row layout and passes its root to
 * bind. bind resolves the inner ConstraintLayout, the reason text and the selection checkbox by
 * ID. A missing view stops the lookup at that point and raises a NullPointerException naming it,
 * so a returned binding always has all three fields set.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentCancelReasonsDialogListDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentCancelReasonsDialogListDialogItem;

  @NonNull
  public final TextView tvRtnReason;

  @NonNull
  public final CheckBox tvSelectReason;

  /**
   * Only reachable from bind, after every lookup has succeeded.
   */
  private FragmentCancelReasonsDialogListDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentCancelReasonsDialogListDialogItem,
      @NonNull TextView tvRtnReason, @NonNull CheckBox tvSelectReason) {
    this.rootView = rootView;
    this.fragmentCancelReasonsDialogListDialogItem = fragmentCancelReasonsDialogListDialogItem;
    this.tvRtnReason = tvRtnReason;
    this.tvSelectReason = tvSelectReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelReasonsDialogListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the row gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelReasonsDialogListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters, and the explicit addView below does
    // the attaching. attachToParent set to true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cancel_reasons_dialog_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelReasonsDialogListDialogItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID name.
    String missingId;
    missingId: {
      // The lookup includes the root view itself, so this succeeds if either the root or a
      // descendant carries the ID.
      ConstraintLayout fragmentCancelReasonsDialogListDialogItem = rootView.findViewById(R.id.fragment_cancel_reasons_dialog_list_dialog_item);
      if (fragmentCancelReasonsDialogListDialogItem == null) {
        missingId = "fragmentCancelReasonsDialogListDialogItem";
        break missingId;
      }
      TextView tvRtnReason = rootView.findViewById(R.id.tv_rtn_reason);
      if (tvRtnReason == null) {
        missingId = "tvRtnReason";
        break missingId;
      }
      CheckBox tvSelectReason = rootView.findViewById(R.id.tv_select_reason);
      if (tvSelectReason == null) {
        missingId = "tvSelectReason";
        break missingId;
      }
      // This cast throws ClassCastException if the row layout's root is not a ConstraintLayout.
      return new FragmentCancelReasonsDialogListDialogItemBinding((ConstraintLayout) rootView,
          fragmentCancelReasonsDialogListDialogItem, tvRtnReason, tvSelectReason);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
