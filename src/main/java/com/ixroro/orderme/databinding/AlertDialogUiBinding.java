/*
 * Wraps a general alert dialog layout with a title, a message and two buttons, negative and
 * positive, under a ConstraintLayout root. Callers obtain an instance from inflate, which builds
 * the tree from the layout resource, or from bind on an existing root. bind performs a single
 * findViewById per child and throws if any one is missing. Once built, the fields are final and
 * reference the same views for the holder's lifetime.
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

public final class AlertDialogUiBinding implements ViewBinding {
  /**
   * The private root is returned by getRoot; bind casts the incoming view to ConstraintLayout to
   * fill it.
   */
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
   * Private; bind is the sole caller and supplies non-null values for every argument.
   */
  private AlertDialogUiBinding(@NonNull ConstraintLayout rootView,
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
  public static AlertDialogUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means the XML root's layout_* attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below through addView when requested, never inside the inflater. This
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogUiBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // The four children are checked as message, title, negative, positive. The first null among
    // them ends the block and is the one reported.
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

      // This cast is the last step and runs only if all four views were found.
      return new AlertDialogUiBinding((ConstraintLayout) rootView, alertDialogMessage,
          alertDialogTitle, btnAlertDialogNegative, btnAlertDialogPositive);
    }
    // missingId was set just before the failing lookup, for example btnAlertDialogPositive when
    // only that button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
