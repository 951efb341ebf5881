/*
 * Binds a layout whose root is an ImageButton, with bind looking up that button by id and failing
 * with its field name if absent. inflate produces the tree and passes it to bind.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class LayoutActionPolicyBinding implements ViewBinding {
    @NonNull
    private final ImageButton rootView;

    /**
     * The root is a single ImageButton, and findViewById on a view that is not a ViewGroup can
     * only match the view itself, so this field and rootView end up as the same object.
     */
    @NonNull
    public final ImageButton actionPolicyButton;

    private LayoutActionPolicyBinding(@NonNull ImageButton rootView,
                                      @NonNull ImageButton actionPolicyButton) {
        this.rootView = rootView;
        this.actionPolicyButton = actionPolicyButton;
    }

    @Override
    @NonNull
    public ImageButton getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActionPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActionPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflated with attach false so that bind receives the new ImageButton and not the parent;
        // attachToParent true then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_action_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActionPolicyBinding bind(@NonNull View rootView) {
        // Field name of the first required view that is missing
        String missingId;
        int id;
        missingId: {
            // Succeeds only if the root element itself carries this id, because an ImageButton has
            // no children to search.
            id = R.id.action_policy_button;
            ImageButton actionPolicyButton = rootView.findViewById(id);
            if (actionPolicyButton == null) {
                missingId = "actionPolicyButton";
                break missingId;
            }

            // The unchecked cast throws ClassCastException if the tree's root is not an
            // ImageButton.
            return new LayoutActionPolicyBinding((ImageButton) rootView, actionPolicyButton);
        }
        // Reached only when the single lookup broke out, so missingId is always actionPolicyButton
        // here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
