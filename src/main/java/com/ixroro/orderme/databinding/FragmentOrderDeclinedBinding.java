/*
 * Wraps the order-declined layout so callers get typed, non-null references to its retry button,
 * error image, nested ConstraintLayout and three text views. Callers either call inflate, which
 * builds the view tree from the layout resource and passes it to bind, or call bind directly on a
 * tree they already have. bind looks up every view by ID and throws before any instance exists if
 * one is absent. The fields never change after construction, and getRoot returns the top-level
 * view.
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

public final class FragmentOrderDeclinedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnTryAgain;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final ConstraintLayout orderDeclinedRootView;

    @NonNull
    public final TextView tvErrorDesc;

    @NonNull
    public final TextView tvErrorDesc1;

    @NonNull
    public final TextView tvErrorTitle;

    /**
     * Private, so every instance comes from bind, which has already checked each argument against
     * null.
     */
    private FragmentOrderDeclinedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTryAgain,
            @NonNull ImageView ivError, @NonNull ConstraintLayout orderDeclinedRootView,
            @NonNull TextView tvErrorDesc, @NonNull TextView tvErrorDesc1, @NonNull TextView tvErrorTitle) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
        this.ivError = ivError;
        this.orderDeclinedRootView = orderDeclinedRootView;
        this.tvErrorDesc = tvErrorDesc;
        this.tvErrorDesc1 = tvErrorDesc1;
        this.tvErrorTitle = tvErrorTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have no container to resolve against, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderDeclinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is passed even when attaching, so the parent only supplies layout parameters. The
        // attach is done separately below, which means parent must not be null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_order_declined, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderDeclinedBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // Each step sets name before searching, so a break leaves name holding the first view not
        // found. Example: if iv_error is absent, the button lookup succeeds, name becomes ivError,
        // and the message reads "Missing required view with ID: ivError".
        missingId: {
            id = R.id.btn_try_again;
            name = "btnTryAgain";
            Button btnTryAgain = rootView.findViewById(id);
            if (btnTryAgain == null) {
                break missingId;
            }

            id = R.id.iv_error;
            name = "ivError";
            ImageView ivError = rootView.findViewById(id);
            if (ivError == null) {
                break missingId;
            }

            id = R.id.order_declined_root_view;
            name = "orderDeclinedRootView";
            // findViewById also matches the view it is called on, so this can resolve to the root
            // itself if the root carries this ID.
            ConstraintLayout orderDeclinedRootView = rootView.findViewById(id);
            if (orderDeclinedRootView == null) {
                break missingId;
            }

            id = R.id.tv_error_desc;
            name = "tvErrorDesc";
            TextView tvErrorDesc = rootView.findViewById(id);
            if (tvErrorDesc == null) {
                break missingId;
            }

            id = R.id.tv_error_desc1;
            name = "tvErrorDesc1";
            TextView tvErrorDesc1 = rootView.findViewById(id);
            if (tvErrorDesc1 == null) {
                break missingId;
            }

            id = R.id.tv_error_title;
            name = "tvErrorTitle";
            TextView tvErrorTitle = rootView.findViewById(id);
            if (tvErrorTitle == null) {
                break missingId;
            }

            // This cast runs only after every lookup has succeeded. A root that is not a
            // ConstraintLayout fails here with a ClassCastException, not with the
            // NullPointerException below.
            return new FragmentOrderDeclinedBinding((ConstraintLayout) rootView, btnTryAgain, ivError,
                    orderDeclinedRootView, tvErrorDesc, tvErrorDesc1, tvErrorTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
