/*
 * Binds the order-failure layout to typed fields: a retry button, an error image and three text
 * views under a ConstraintLayout root. Its view IDs match those of the declined-order binding.
 * This works because each lookup searches only the tree passed to bind. inflate creates the tree
 * and forwards it to bind, which resolves every ID or throws, so all fields are non-null once the
 * binding is built.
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

public final class FragmentOrderFailureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnTryAgain;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final TextView tvErrorDesc;

    @NonNull
    public final TextView tvErrorDesc1;

    @NonNull
    public final TextView tvErrorTitle;

    private FragmentOrderFailureBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTryAgain,
            @NonNull ImageView ivError, @NonNull TextView tvErrorDesc, @NonNull TextView tvErrorDesc1,
            @NonNull TextView tvErrorTitle) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
        this.ivError = ivError;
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
    public static FragmentOrderFailureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root detached, and its layout_* attributes have no
        // container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told never to attach. When attachToParent is true, addView does it
        // instead, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_order_failure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderFailureBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // The five lookups run in field order, and name is updated before each one. Example: with
        // tv_error_desc1 missing, the first three succeed, the fourth breaks with name
        // "tvErrorDesc1", and the NullPointerException names that field.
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

            // A non-ConstraintLayout root reaches this cast only after all children were found,
            // and it fails with a ClassCastException.
            return new FragmentOrderFailureBinding((ConstraintLayout) rootView, btnTryAgain, ivError, tvErrorDesc,
                    tvErrorDesc1, tvErrorTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
