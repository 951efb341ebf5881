/*
 * Gives typed access to the views of the store-map layout, which pairs a map, a store list, a
 * search box, two image-and-container pairs and an empty-state include under a ConstraintLayout
 * root. inflate turns the layout resource into a view tree and hands it to bind, which looks up
 * ten required children in a fixed order and throws naming the first one absent. The binding
 * object only holds the references it found, all final, and performs no work on them. Callers may
 * also call bind directly on a tree inflated elsewhere, as long as it has the same ids and view
 * classes.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.google.android.gms.maps.MapView;

public final class FragmentStoreMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnListToggle;

    /**
     * Nested binding for the empty-state include, created in bind from the view with id emptyView
     * once that lookup has passed its null check.
     */
    @NonNull
    public final NoStoreLayoutBinding emptyView;

    @NonNull
    public final ImageView ivParidhan;

    @NonNull
    public final ImageView ivStoreWarehouse;

    /**
     * Typed as FrameLayout; the generic findViewById in bind casts at the assignment, so a view
     * with this id of another class throws ClassCastException rather than reaching the null check.
     */
    @NonNull
    public final FrameLayout llParidhanStoreContainer;

    @NonNull
    public final FrameLayout llStoreHouseContainer;

    /**
     * Only located here; the binding forwards none of MapView's lifecycle callbacks, so whoever
     * owns this binding has to call them on this reference.
     */
    @NonNull
    public final MapView mapviewStore;

    @NonNull
    public final RecyclerView recyclerviewStoreMap;

    @NonNull
    public final SearchView searchViewStore;

    @NonNull
    public final ConstraintLayout storesViewConstraintLayout;

    private FragmentStoreMapBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnListToggle,
                                    @NonNull NoStoreLayoutBinding emptyView, @NonNull ImageView ivParidhan,
                                    @NonNull ImageView ivStoreWarehouse,
                                    @NonNull FrameLayout llParidhanStoreContainer,
                                    @NonNull FrameLayout llStoreHouseContainer,
                                    @NonNull MapView mapviewStore,
                                    @NonNull RecyclerView recyclerviewStoreMap,
                                    @NonNull SearchView searchViewStore,
                                    @NonNull ConstraintLayout storesViewConstraintLayout) {
        this.rootView = rootView;
        this.btnListToggle = btnListToggle;
        this.emptyView = emptyView;
        this.ivParidhan = ivParidhan;
        this.ivStoreWarehouse = ivStoreWarehouse;
        this.llParidhanStoreContainer = llParidhanStoreContainer;
        this.llStoreHouseContainer = llStoreHouseContainer;
        this.mapviewStore = mapviewStore;
        this.recyclerviewStoreMap = recyclerviewStoreMap;
        this.searchViewStore = searchViewStore;
        this.storesViewConstraintLayout = storesViewConstraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same object bind received, cast to ConstraintLayout there.
        return rootView;
    }

    @NonNull
    public static FragmentStoreMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against any
        // container and the root starts detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreMapBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false because with true LayoutInflater returns the parent, not the new
        // root, and bind would then inspect and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_store_map, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreMapBinding bind(@NonNull View rootView) {
        // Field name of the first required view that is missing
        String missingId;
        // Id of the lookup in progress; reassigned before every findViewById call.
        int id;
        // A null result at any step stores the field name and breaks to the throw after this
        // labeled block; only a run where all ten lookups succeed reaches the return.
        missingId: {
            id = R.id.btn_list_toggle;
            Button btnListToggle = rootView.findViewById(id);
            if (btnListToggle == null) {
                missingId = "btnListToggle";
                break missingId;
            }

            // The store-list layout uses the same emptyView id; ids are shared constants across
            // layouts, so only uniqueness within this one tree affects which view is found.
            id = R.id.emptyView;
            View emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                missingId = "emptyView";
                break missingId;
            }
            // Nested binding built only after the null check, so NoStoreLayoutBinding.bind never
            // receives null.
            NoStoreLayoutBinding binding_emptyView = NoStoreLayoutBinding.bind(emptyView);

            id = R.id.iv_paridhan;
            ImageView ivParidhan = rootView.findViewById(id);
            if (ivParidhan == null) {
                missingId = "ivParidhan";
                break missingId;
            }

            id = R.id.ivStoreWarehouse;
            ImageView ivStoreWarehouse = rootView.findViewById(id);
            if (ivStoreWarehouse == null) {
                missingId = "ivStoreWarehouse";
                break missingId;
            }

            id = R.id.ll_paridhan_store_container;
            FrameLayout llParidhanStoreContainer = rootView.findViewById(id);
            if (llParidhanStoreContainer == null) {
                missingId = "llParidhanStoreContainer";
                break missingId;
            }

            id = R.id.ll_store_house_container;
            FrameLayout llStoreHouseContainer = rootView.findViewById(id);
            if (llStoreHouseContainer == null) {
                missingId = "llStoreHouseContainer";
                break missingId;
            }

            id = R.id.mapview_store;
            // The assignment casts the found view to MapView; a view with this id but another
            // class throws ClassCastException here instead of being reported as missing.
            MapView mapviewStore = rootView.findViewById(id);
            if (mapviewStore == null) {
                missingId = "mapviewStore";
                break missingId;
            }

            id = R.id.recyclerview_store_map;
            RecyclerView recyclerviewStoreMap = rootView.findViewById(id);
            if (recyclerviewStoreMap == null) {
                missingId = "recyclerviewStoreMap";
                break missingId;
            }

            id = R.id.search_view_store;
            SearchView searchViewStore = rootView.findViewById(id);
            if (searchViewStore == null) {
                missingId = "searchViewStore";
                break missingId;
            }

            id = R.id.stores_view_constraint_layout;
            ConstraintLayout storesViewConstraintLayout = rootView.findViewById(id);
            if (storesViewConstraintLayout == null) {
                missingId = "storesViewConstraintLayout";
                break missingId;
            }

            // rootView is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException after every child lookup has passed.
            return new FragmentStoreMapBinding((ConstraintLayout) rootView, btnListToggle,
                    binding_emptyView, ivParidhan, ivStoreWarehouse, llParidhanStoreContainer,
                    llStoreHouseContainer, mapviewStore, recyclerviewStoreMap, searchViewStore,
                    storesViewConstraintLayout);
        }
        // Example: if only mapview_store is absent, the first six checks pass, the seventh breaks
        // out, and the message ends in mapviewStore, the field name rather than the XML id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
