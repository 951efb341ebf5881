/*
 * Holds typed references to the title, the message and the single positive button of the
 * insufficient-items cart dialog, under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind resolves the three children by ID in a fixed order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class AlertDialogCartInsufficientItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertDialogMessage;

  @NonNull
  public final TextView alertDialogTitle;

  @NonNull
  public final Button btnAlertDialogPositive;

  /**
   * Private, so only bind creates instances, and it does so only after every view is found.
   */
  private AlertDialogCartInsufficientItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertDialogMessage, @NonNull TextView alertDialogTitle,
      @NonNull Button btnAlertDialogPositive) {
    this.rootView = rootView;
    this.alertDialogMessage = alertDialogMessage;
    this.alertDialogTitle = alertDialogTitle;
    this.btnAlertDialogPositive = btnAlertDialogPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogCartInsufficientItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; the caller must place it in a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogCartInsufficientItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below instead of the inflater. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.alert_dialog_cart_insufficient_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogCartInsufficientItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // The lookup order is message, title, button. If several views are absent, only the first of
    // these is named.
    missingId: {
      missingId = "alertDialogMessage";
      TextView alertDialogMessage = rootView.findViewById(R.id.alertDialogMessage);
      if (alertDialogMessage == null) {
        break missingId;
      }

      missingId = "alertDialogTitle";
      TextView alertDialogTitle = rootView.findViewById(R.id.alertDialogTitle);
      if (alertDialogTitle == null) {
        break missingId;
      }

      missingId = "btnAlertDialogPositive";
      Button btnAlertDialogPositive = rootView.findViewById(R.id.btnAlertDialogPositive);
      if (btnAlertDialogPositive == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element and runs only after all three lookups
      // have succeeded.
      return new AlertDialogCartInsufficientItemsBinding((ConstraintLayout) rootView,
          alertDialogMessage, alertDialogTitle, btnAlertDialogPositive);
    }
    // missingId holds the name from the lookup that broke out of the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
