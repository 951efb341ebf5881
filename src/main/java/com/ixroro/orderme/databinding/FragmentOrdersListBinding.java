/*
 * Binds the orders-list layout to typed fields: a start-shopping button, an empty-state
 * RelativeLayout, a RecyclerView, an inner LinearLayout, an AndroidX search view and a toolbar.
 * inflate builds the tree from the layout resource and passes it to bind, and bind can also be
 * called on an existing tree. bind checks six IDs in field order and throws on the first missing
 * one, so a built binding holds no null views.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentOrdersListBinding implements ViewBinding {
    /**
     * Distinct from rootLayout below: this is the view bind was handed, while rootLayout is
     * whatever view carries the rootLayout ID.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btStartShopping;

    @NonNull
    public final RelativeLayout noOrdersView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SearchView searchViewOrdersList;

    @NonNull
    public final Toolbar toolbarOrdersList;

    private FragmentOrdersListBinding(@NonNull LinearLayout rootView, @NonNull Button btStartShopping,
            @NonNull RelativeLayout noOrdersView, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout rootLayout, @NonNull SearchView searchViewOrdersList,
            @NonNull Toolbar toolbarOrdersList) {
        this.rootView = rootView;
        this.btStartShopping = btStartShopping;
        this.noOrdersView = noOrdersView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.searchViewOrdersList = searchViewOrdersList;
        this.toolbarOrdersList = toolbarOrdersList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False here keeps the inflater from attaching, and the optional addView does it instead.
        // That call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_orders_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrdersListBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // Each lookup first records its field name, so the exception names the first absent view.
        // Example: with the button, empty-state view and list present but rootLayout missing, name
        // is "rootLayout" at the break.
        missingId: {
            id = R.id.btStartShopping;
            name = "btStartShopping";
            Button btStartShopping = rootView.findViewById(id);
            if (btStartShopping == null) {
                break missingId;
            }

            id = R.id.noOrdersView;
            name = "noOrdersView";
            RelativeLayout noOrdersView = rootView.findViewById(id);
            if (noOrdersView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            name = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            name = "rootLayout";
            // findViewById also checks the view it is called on, so rootLayout and the root can be
            // the same object if the root carries this ID.
            LinearLayout rootLayout = rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.searchViewOrdersList;
            name = "searchViewOrdersList";
            SearchView searchViewOrdersList = rootView.findViewById(id);
            if (searchViewOrdersList == null) {
                break missingId;
            }

            id = R.id.toolbarOrdersList;
            name = "toolbarOrdersList";
            Toolbar toolbarOrdersList = rootView.findViewById(id);
            if (toolbarOrdersList == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six children resolve, and a
            // different root type throws ClassCastException here.
            return new FragmentOrdersListBinding((LinearLayout) rootView, btStartShopping, noOrdersView, recyclerView,
                    rootLayout, searchViewOrdersList, toolbarOrdersList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
