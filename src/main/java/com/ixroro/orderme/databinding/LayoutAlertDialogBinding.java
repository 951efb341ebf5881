/*
 * Gives typed access to a dialog layout with a title, a message and positive and negative buttons
 * under a ConstraintLayout root. inflate turns the layout resource into a tree and passes it to
 * bind, which looks up the four children in a fixed order and either returns a binding holding all
 * of them or throws naming the first one missing. The binding stores references only, so setting
 * texts and click listeners is left to whoever uses it.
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

public final class LayoutAlertDialogBinding implements ViewBinding {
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

    private LayoutAlertDialogBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView alertDialogMessage,
                                     @NonNull TextView alertDialogTitle,
                                     @NonNull Button btnAlertDialogNegative,
                                     @NonNull Button btnAlertDialogPositive) {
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
    public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout attributes are not resolved against any container and
        // the returned view is detached until added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Attach stays false because with true LayoutInflater returns the parent, which bind would
        // then search and cast instead of the dialog's root.
        View root = inflater.inflate(R.layout.layout_alert_dialog, parent, false);
        // When attachToParent is true the caller must supply a non-null parent, since addView is
        // called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertDialogBinding bind(@NonNull View rootView) {
        // Field name of the first required view that is missing
        String missingId;
        // Id of the lookup in progress; overwritten before each findViewById call.
        int id;
        // Every failed lookup stores its field name and breaks to the throw after this labeled
        // block, so the method returns only when all four views were found.
        missingId: {
            // Lookups run message, title, negative, positive; this order decides which name is
            // reported when several views are missing.
            id = R.id.alertDialogMessage;
            TextView alertDialogMessage = rootView.findViewById(id);
            if (alertDialogMessage == null) {
                missingId = "alertDialogMessage";
                break missingId;
            }

            id = R.id.alertDialogTitle;
            TextView alertDialogTitle = rootView.findViewById(id);
            if (alertDialogTitle == null) {
                missingId = "alertDialogTitle";
                break missingId;
            }

            id = R.id.btnAlertDialogNegative;
            Button btnAlertDialogNegative = rootView.findViewById(id);
            if (btnAlertDialogNegative == null) {
                missingId = "btnAlertDialogNegative";
                break missingId;
            }

            id = R.id.btnAlertDialogPositive;
            Button btnAlertDialogPositive = rootView.findViewById(id);
            if (btnAlertDialogPositive == null) {
                missingId = "btnAlertDialogPositive";
                break missingId;
            }

            // rootView is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException even though all four children were found.
            return new LayoutAlertDialogBinding((ConstraintLayout) rootView, alertDialogMessage,
                    alertDialogTitle, btnAlertDialogNegative, btnAlertDialogPositive);
        }
        // Example: a layout lacking only btnAlertDialogPositive passes the first three checks and
        // throws with a message ending in btnAlertDialogPositive; with both buttons absent,
        // btnAlertDialogNegative is reported because it is looked up first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
