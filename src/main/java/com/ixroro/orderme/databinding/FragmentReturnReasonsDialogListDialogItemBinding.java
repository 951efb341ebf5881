/*
 * Binds one row of the return-reasons list: a reason text view and a CheckBox. inflate loads the
 * row layout and delegates to bind. bind finds both views by id and throws a NullPointerException
 * naming the first one that is absent, so a returned instance always holds both.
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

public final class FragmentReturnReasonsDialogListDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRtnReason;

  /**
   * Typed and looked up as a CheckBox, whatever its tv prefix suggests.
   */
  @NonNull
  public final CheckBox tvSelectReason;

  private FragmentReturnReasonsDialogListDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRtnReason, @NonNull CheckBox tvSelectReason) {
    this.rootView = rootView;
    this.tvRtnReason = tvRtnReason;
    this.tvSelectReason = tvSelectReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnReasonsDialogListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, so parent must then
   * be non-null.
   */
  @NonNull
  public static FragmentReturnReasonsDialogListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the row's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_return_reasons_dialog_list_dialog_item, parent, 
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnReasonsDialogListDialogItemBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.tv_rtn_reason;
      missingName = "tvRtnReason";
      TextView tvRtnReason = rootView.findViewById(id);
      if (tvRtnReason == null) {
        break missingId;
      }

      id = R.id.tv_select_reason;
      missingName = "tvSelectReason";
      CheckBox tvSelectReason = rootView.findViewById(id);
      if (tvSelectReason == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentReturnReasonsDialogListDialogItemBinding((ConstraintLayout) rootView,
          tvRtnReason, tvSelectReason);
    }
    // missingName still holds the name set just before the lookup that failed; if tv_rtn_reason is
    // missing, the CheckBox is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
