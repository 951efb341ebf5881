/*
 * Binds the cancel-reasons dialog layout to typed fields: the close image, the reasons list, a
 * spacer, the submit button and the title text. inflate loads the layout resource and hands its
 * root to bind. bind looks up each required child by ID and throws a NullPointerException naming
 * the first one it cannot find. Callers use either inflate or bind on a view that is already
 * inflated, then take getRoot as the view to show.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentCancelReasonsDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseCancel;

  @NonNull
  public final RecyclerView rvCancelReasons;

  @NonNull
  public final ImageView spacer;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Private so that instances exist only through bind, which has already checked that none of the
   * views are null.
   */
  private FragmentCancelReasonsDialogListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseCancel, @NonNull RecyclerView rvCancelReasons,
      @NonNull ImageView spacer, @NonNull Button submitButton, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivCloseCancel = ivCloseCancel;
    this.rvCancelReasons = rvCancelReasons;
    this.spacer = spacer;
    this.submitButton = submitButton;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelReasonsDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelReasonsDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false still lets the parent supply layout parameters,
    // and the attaching is then done explicitly below. A true flag therefore needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_cancel_reasons_dialog_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelReasonsDialogListDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID name.
    String missingId;
    missingId: {
      // findViewById searches the root and all of its descendants, and returns null when no view
      // has the ID.
      ImageView ivCloseCancel = rootView.findViewById(R.id.iv_close_cancel);
      if (ivCloseCancel == null) {
        missingId = "ivCloseCancel";
        break missingId;
      }
      RecyclerView rvCancelReasons = rootView.findViewById(R.id.rv_cancel_reasons);
      if (rvCancelReasons == null) {
        missingId = "rvCancelReasons";
        break missingId;
      }
      ImageView spacer = rootView.findViewById(R.id.spacer);
      if (spacer == null) {
        missingId = "spacer";
        break missingId;
      }
      Button submitButton = rootView.findViewById(R.id.submit_button);
      if (submitButton == null) {
        missingId = "submitButton";
        break missingId;
      }
      TextView tvItemTitle = rootView.findViewById(R.id.tv_item_title);
      if (tvItemTitle == null) {
        missingId = "tvItemTitle";
        break missingId;
      }
      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // makes this throw ClassCastException.
      return new FragmentCancelReasonsDialogListDialogBinding((ConstraintLayout) rootView,
          ivCloseCancel, rvCancelReasons, spacer, submitButton, tvItemTitle);
    }
    // Only a break reaches this line, so missingId is always assigned here; for example, a layout
    // without submit_button yields "Missing required view with ID: submitButton".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
