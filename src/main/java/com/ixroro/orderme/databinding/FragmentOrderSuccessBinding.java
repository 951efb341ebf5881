/*
 * Binds the order-success layout, rooted in a RelativeLayout, to two buttons, a status image and
 * two text views. inflate turns the layout resource into a view tree and passes it to bind, and
 * bind can also adopt a tree built elsewhere. bind resolves each ID in turn and throws on the
 * first absent one, so the private constructor only ever receives non-null views. getRoot exposes
 * the root with its concrete type.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentOrderSuccessBinding implements ViewBinding {
    /**
     * Reached only through getRoot, whose return type is narrowed to RelativeLayout so callers
     * need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnContinueShopping;

    @NonNull
    public final Button btnTrackOrder;

    @NonNull
    public final ImageView ivCircleGreen;

    @NonNull
    public final TextView tvSuccessDetail;

    @NonNull
    public final TextView tvSuccessHeading;

    private FragmentOrderSuccessBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinueShopping,
            @NonNull Button btnTrackOrder, @NonNull ImageView ivCircleGreen, @NonNull TextView tvSuccessDetail,
            @NonNull TextView tvSuccessHeading) {
        this.rootView = rootView;
        this.btnContinueShopping = btnContinueShopping;
        this.btnTrackOrder = btnTrackOrder;
        this.ivCircleGreen = ivCircleGreen;
        this.tvSuccessDetail = tvSuccessDetail;
        this.tvSuccessHeading = tvSuccessHeading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so layout parameters of the root come from no container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. If attachToParent is true, addView attaches afterwards,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_order_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderSuccessBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // name always holds the field whose lookup is running, so the labelled break carries it to
        // the throw. Example: if both buttons exist but iv_circle_green does not, the message is
        // "Missing required view with ID: ivCircleGreen".
        missingId: {
            id = R.id.btn_continue_shopping;
            name = "btnContinueShopping";
            Button btnContinueShopping = rootView.findViewById(id);
            if (btnContinueShopping == null) {
                break missingId;
            }

            id = R.id.btn_track_order;
            name = "btnTrackOrder";
            Button btnTrackOrder = rootView.findViewById(id);
            if (btnTrackOrder == null) {
                break missingId;
            }

            id = R.id.iv_circle_green;
            name = "ivCircleGreen";
            ImageView ivCircleGreen = rootView.findViewById(id);
            if (ivCircleGreen == null) {
                break missingId;
            }

            id = R.id.tv_success_detail;
            name = "tvSuccessDetail";
            TextView tvSuccessDetail = rootView.findViewById(id);
            if (tvSuccessDetail == null) {
                break missingId;
            }

            id = R.id.tv_success_heading;
            name = "tvSuccessHeading";
            TextView tvSuccessHeading = rootView.findViewById(id);
            if (tvSuccessHeading == null) {
                break missingId;
            }

            // The root is cast only after all five children were found. A root of another type
            // fails here with a ClassCastException.
            return new FragmentOrderSuccessBinding((RelativeLayout) rootView, btnContinueShopping, btnTrackOrder,
                    ivCircleGreen, tvSuccessDetail, tvSuccessHeading);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
