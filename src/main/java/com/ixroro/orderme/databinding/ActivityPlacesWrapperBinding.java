/*
 * Wraps the view tree inflated from the activity_places_wrapper layout, whose root must be a
 * CoordinatorLayout, and exposes that root through ViewBinding; callers either inflate a new tree
 * or bind one already inflated.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ActivityPlacesWrapperBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    private ActivityPlacesWrapperBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPlacesWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes from the XML are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlacesWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; parent must be non-null whenever attachToParent is true,
        // because addView is called on it below.
        View root = inflater.inflate(R.layout.activity_places_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlacesWrapperBinding bind(@NonNull View rootView) {
        // The check still runs because @NonNull is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a CoordinatorLayout.
        return new ActivityPlacesWrapperBinding((CoordinatorLayout) rootView);
    }
}
