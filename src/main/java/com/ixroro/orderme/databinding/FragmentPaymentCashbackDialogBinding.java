/*
 * Binds the fragment_payment_cashback_dialog layout: a close image, a submit button and two text
 * views. inflate builds the view tree and calls bind, which resolves each of these views by ID
 * into a final field. bind throws a NullPointerException naming the first view it cannot find, and
 * otherwise requires the root to be a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentPaymentCashbackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseCancel;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView tvItemMessage;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Only bind calls this private constructor, after all four lookups have returned non-null views.
   */
  private FragmentPaymentCashbackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseCancel, @NonNull Button submitButton,
      @NonNull TextView tvItemMessage, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivCloseCancel = ivCloseCancel;
    this.submitButton = submitButton;
    this.tvItemMessage = tvItemMessage;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCashbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is dereferenced for addView.
   */
  @NonNull
  public static FragmentPaymentCashbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root, which bind needs; attaching, if
    // requested, is done on the next lines.
    View root = inflater.inflate(R.layout.fragment_payment_cashback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCashbackDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its field name.
    String missingId;
    // The throw after this block runs only when a lookup breaks out; success returns from inside
    // the block.
    missingId: {
      missingId = "ivCloseCancel";
      ImageView ivCloseCancel = rootView.findViewById(R.id.iv_close_cancel);
      if (ivCloseCancel == null) {
        break missingId;
      }

      missingId = "submitButton";
      Button submitButton = rootView.findViewById(R.id.submit_button);
      if (submitButton == null) {
        break missingId;
      }

      missingId = "tvItemMessage";
      TextView tvItemMessage = rootView.findViewById(R.id.tv_item_message);
      if (tvItemMessage == null) {
        break missingId;
      }

      missingId = "tvItemTitle";
      TextView tvItemTitle = rootView.findViewById(R.id.tv_item_title);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new FragmentPaymentCashbackDialogBinding((ConstraintLayout) rootView, ivCloseCancel,
          submitButton, tvItemMessage, tvItemTitle);
    }
    // If submit_button is missing, the lookups stop there and the message names submitButton;
    // tv_item_message and tv_item_title are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
