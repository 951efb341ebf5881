/*
 * Gives typed access to the logout confirmation layout: a title, a message, and negative and
 * positive buttons inside a ConstraintLayout root. Inflation goes through inflate, which loads the
 * layout resource, optionally adds the root to a parent, and delegates to bind. bind looks up the
 * four children in order. It either builds the holder or throws a NullPointerException naming the
 * first view it could not find.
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

public final class AlertDialogLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertDialogMessage;

  @NonNull
  public final TextView alertDialogTitle;

  @NonNull
  public final Button btnAlertDialogNegative;

  @NonNull
  public final Button btnAlertDialogPositive;

  /**
   * Reached only from bind, after all four lookups return non-null views.
   */
  private AlertDialogLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertDialogMessage, @NonNull TextView alertDialogTitle,
      @NonNull Button btnAlertDialogNegative, @NonNull Button btnAlertDialogPositive) {
    this.rootView = rootView;
    this.alertDialogMessage = alertDialogMessage;
    this.alertDialogTitle = alertDialogTitle;
    this.btnAlertDialogNegative = btnAlertDialogNegative;
    this.btnAlertDialogPositive = btnAlertDialogPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the caller receives an unattached root and must add it somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed to the inflater keeps attachment under this method's control. With
    // attachToParent true and parent null, addView throws.
    View root = inflater.inflate(R.layout.alert_dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogLogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // The order of checks is message, title, negative, positive. If both message and title are
    // absent, only alertDialogMessage is reported.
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

      missingId = "btnAlertDialogNegative";
      Button btnAlertDialogNegative = rootView.findViewById(R.id.btnAlertDialogNegative);
      if (btnAlertDialogNegative == null) {
        break missingId;
      }

      missingId = "btnAlertDialogPositive";
      Button btnAlertDialogPositive = rootView.findViewById(R.id.btnAlertDialogPositive);
      if (btnAlertDialogPositive == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the cast is evaluated only
      // after every lookup passes.
      return new AlertDialogLogoutBinding((ConstraintLayout) rootView, alertDialogMessage,
          alertDialogTitle, btnAlertDialogNegative, btnAlertDialogPositive);
    }
    // Every path here comes from a break taken just after missingId was assigned, so the message
    // always names a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
