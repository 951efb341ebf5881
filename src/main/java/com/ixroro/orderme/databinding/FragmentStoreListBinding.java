/*
 * Gives typed access to the views of the store-list layout: inflate turns the layout resource into
 * a view tree, and bind walks that tree once, looking up each required child by id and failing
 * fast with the name of the first one absent. The result keeps the root ConstraintLayout plus five
 * final references, one of them a nested binding for the empty-state include, so callers need no
 * findViewById calls of their own. Both inflate overloads funnel into bind, which can also be used
 * alone on a tree inflated elsewhere.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class FragmentStoreListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnMapToggle;

    /**
     * Typed wrapper over the included empty-state layout, built by NoStoreLayoutBinding.bind from
     * the view whose id is emptyView; callers reach its children through this object rather than
     * through a raw View.
     */
    @NonNull
    public final NoStoreLayoutBinding emptyView;

    @NonNull
    public final RecyclerView recyclerviewStoreList;

    @NonNull
    public final SearchView searchViewFragStore;

    @NonNull
    public final ConstraintLayout storesViewFragConstraintLayout;

    private FragmentStoreListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMapToggle,
                                     @NonNull NoStoreLayoutBinding emptyView,
                                     @NonNull RecyclerView recyclerviewStoreList,
                                     @NonNull SearchView searchViewFragStore,
                                     @NonNull ConstraintLayout storesViewFragConstraintLayout) {
        this.rootView = rootView;
        this.btnMapToggle = btnMapToggle;
        this.emptyView = emptyView;
        this.recyclerviewStoreList = recyclerviewStoreList;
        this.searchViewFragStore = searchViewFragStore;
        this.storesViewFragConstraintLayout = storesViewFragConstraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same object bind received, so after inflating with attachToParent true it is already a
        // child of the parent.
        return rootView;
    }

    @NonNull
    public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout attributes have no container to be resolved
        // against, and the returned root is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false: with true, LayoutInflater returns the parent
        // instead of the new root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_store_list, parent, false);
        // When attachToParent is true the caller must pass a non-null parent, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreListBinding bind(@NonNull View rootView) {
        // Field name of the first required view that is missing
        String missingId;
        // Holds the id of the lookup in progress; each step overwrites it before calling
        // findViewById.
        int id;
        // Each lookup that returns null records its field name and breaks out of this labeled
        // block to the single throw below; passing every check reaches the return instead, so the
        // method either yields a complete binding or throws.
        missingId: {
            id = R.id.btn_map_toggle;
            Button btnMapToggle = rootView.findViewById(id);
            if (btnMapToggle == null) {
                missingId = "btnMapToggle";
                break missingId;
            }

            // findViewById searches rootView and its descendants and returns the first match, so
            // if this id appears more than once, whichever view the traversal meets first is used.
            id = R.id.emptyView;
            View emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                missingId = "emptyView";
                break missingId;
            }
            // Converted to a nested binding only after the null check, so
            // NoStoreLayoutBinding.bind never receives null.
            NoStoreLayoutBinding binding_emptyView = NoStoreLayoutBinding.bind(emptyView);

            id = R.id.recyclerview_store_list;
            RecyclerView recyclerviewStoreList = rootView.findViewById(id);
            if (recyclerviewStoreList == null) {
                missingId = "recyclerviewStoreList";
                break missingId;
            }

            id = R.id.search_view_frag_store;
            SearchView searchViewFragStore = rootView.findViewById(id);
            if (searchViewFragStore == null) {
                missingId = "searchViewFragStore";
                break missingId;
            }

            id = R.id.stores_view_frag_constraint_layout;
            ConstraintLayout storesViewFragConstraintLayout = rootView.findViewById(id);
            if (storesViewFragConstraintLayout == null) {
                missingId = "storesViewFragConstraintLayout";
                break missingId;
            }

            // rootView is cast without a check, so a tree whose root is not a ConstraintLayout
            // throws ClassCastException even when every child was found.
            return new FragmentStoreListBinding((ConstraintLayout) rootView, btnMapToggle,
                    binding_emptyView, recyclerviewStoreList, searchViewFragStore,
                    storesViewFragConstraintLayout);
        }
        // Example: a layout holding every view except the search view passes the first three
        // checks and throws with a message ending in searchViewFragStore; the Java field name is
        // reported, not the XML id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
