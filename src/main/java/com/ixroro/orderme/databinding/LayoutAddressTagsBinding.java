/*
 * Binds a layout made of a single Button with no child lookups, so the binding only exposes that
 * root. inflate creates it from the layout resource and hands it to bind.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class LayoutAddressTagsBinding implements ViewBinding {
    @NonNull
    private final Button rootView;

    private LayoutAddressTagsBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddressTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddressTagsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Attach stays false so bind gets the Button itself, not the parent; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_address_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddressTagsBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so this explicit test turns a null
        // argument into a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No ids are looked up; any view passes except that a non-Button root throws
        // ClassCastException at this cast.
        return new LayoutAddressTagsBinding((Button) rootView);
    }
}
