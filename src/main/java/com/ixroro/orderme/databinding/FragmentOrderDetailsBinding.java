/*
 * Binds the order-details layout, rooted in a LinearLayout, to typed fields for a list, an
 * AndroidX search view, a toolbar and a toolbar text view. inflate builds the tree from the layout
 * resource and hands it to bind, and bind can also be called on a tree inflated elsewhere. bind
 * resolves all four IDs or throws before constructing, so a built binding never holds a null view.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentOrderDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcvOrderDetails;

    @NonNull
    public final SearchView searchViewOrdersList;

    @NonNull
    public final Toolbar toolbarOrderDetails;

    @NonNull
    public final TextView tvtoolbarOrderDetails;

    private FragmentOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvOrderDetails,
            @NonNull SearchView searchViewOrdersList, @NonNull Toolbar toolbarOrderDetails,
            @NonNull TextView tvtoolbarOrderDetails) {
        this.rootView = rootView;
        this.rcvOrderDetails = rcvOrderDetails;
        this.searchViewOrdersList = searchViewOrdersList;
        this.toolbarOrderDetails = toolbarOrderDetails;
        this.tvtoolbarOrderDetails = tvtoolbarOrderDetails;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A given parent only shapes layout parameters here. Attaching is the separate addView
        // call, so passing true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // Lookups stop at the first missing view, and name then holds its field name. Example: if
        // rcvOrderDetails is found but searchViewOrdersList is not, the exception message ends in
        // "searchViewOrdersList".
        missingId: {
            id = R.id.rcvOrderDetails;
            name = "rcvOrderDetails";
            RecyclerView rcvOrderDetails = rootView.findViewById(id);
            if (rcvOrderDetails == null) {
                break missingId;
            }

            id = R.id.searchViewOrdersList;
            name = "searchViewOrdersList";
            // The assignment casts to the appcompat SearchView, so a view of another class under
            // this ID gives a ClassCastException rather than the missing-view error.
            SearchView searchViewOrdersList = rootView.findViewById(id);
            if (searchViewOrdersList == null) {
                break missingId;
            }

            id = R.id.toolbarOrderDetails;
            name = "toolbarOrderDetails";
            Toolbar toolbarOrderDetails = rootView.findViewById(id);
            if (toolbarOrderDetails == null) {
                break missingId;
            }

            id = R.id.tvtoolbarOrderDetails;
            name = "tvtoolbarOrderDetails";
            TextView tvtoolbarOrderDetails = rootView.findViewById(id);
            if (tvtoolbarOrderDetails == null) {
                break missingId;
            }

            // The root is cast only after all four children were found.
            return new FragmentOrderDetailsBinding((LinearLayout) rootView, rcvOrderDetails, searchViewOrdersList,
                    toolbarOrderDetails, tvtoolbarOrderDetails);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
