/*
 * Shows a vertical list of stores with an empty-state view, a map toggle button and a hidden
 * search box. The list travels from newInstance through the argument bundle into onCreate, and
 * onViewCreated displays it through updateStores, which later calls reuse. Search text goes to the
 * host activity through the inherited listener, and store taps go to it by casting the activity to
 * StoreListFragCallback. View bindings exist only between onCreateView and onDestroyView.
 */
package com.evtato.ecomm.ui.store.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentStoreListBinding;
import com.ixroro.orderme.databinding.NoStoreLayoutBinding;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.ui.store.adapter.StoreListAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreListFragment extends StoreEntriesFragment implements View.OnClickListener, StoreListAdapter.StoreListCallback {
    private static final String ARG_STORE_LIST = "storeList";
    private ArrayList<Store> storeList;
    private String mParam2;

    private FragmentStoreListBinding fragmentStoreListBinding;
    private NoStoreLayoutBinding noStoreViewBinding;

    private StoreListAdapter storeAdapter;

    public StoreListFragment() {
    }

    /**
     * The list is stored as Serializable in the arguments so the framework can restore it when it
     * re-creates the fragment; onCreate reads it back under the same key.
     */
    public static StoreListFragment newInstance(ArrayList<Store> storeList) {
        StoreListFragment fragment = new StoreListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_STORE_LIST, storeList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments storeList stays null, and onViewCreated passes that null on to
            // updateStores.
            storeList = (ArrayList<Store>) getArguments().getSerializable(ARG_STORE_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentStoreListBinding = FragmentStoreListBinding.inflate(inflater, container, false);
        // The empty-state layout is an included binding, kept in its own field so that
        // noStoresFound and updateStores can toggle it.
        noStoreViewBinding = fragmentStoreListBinding.emptyView;

        ConstraintLayout constraintLayoutView = fragmentStoreListBinding.getRoot();

        fragmentStoreListBinding.btnMapToggle.setOnClickListener(this);

        return constraintLayoutView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateStores(storeList);

        // The search box is hidden here, yet its listener is still attached, so searching only
        // takes effect if the box is made visible later.
        fragmentStoreListBinding.searchViewFragStore.setVisibility(View.GONE);
        fragmentStoreListBinding.searchViewFragStore.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (listener != null)
                    listener.getStoresWithSearchString(query, true);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Blank or whitespace-only text is ignored while typing, whereas submit forwards
                // any query; both return false so the SearchView keeps its default handling.
                if (!newText.trim().isEmpty()) {
                    if (listener != null)
                        listener.getStoresWithSearchString(newText, true);
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are cleared because the fragment can outlive its view; later calls to
        // updateStores or noStoresFound then skip the view work through their null checks.
        fragmentStoreListBinding = null;
        noStoreViewBinding = null;
    }

    @Override
    public void onClick(View view) {
        // The host activity must implement StoreListFragCallback; otherwise this cast throws
        // ClassCastException.
        if (view.getId() == R.id.btn_map_toggle)
            ((StoreListFragCallback) (getActivity())).setMapView();
    }

    @Override
    public void onStoreSelected(Store store) {
        if (store != null)
            ((StoreListFragCallback) getActivity()).onListStoreSelected(store);
    }

    @Override
    public void updateStores(List<Store> storeList) {
        // A new adapter is built on each call, but it is attached, and the empty view hidden, only
        // when the binding exists and the list holds at least one store. An empty list leaves the
        // previous adapter and the empty-view state unchanged.
        this.storeList = (ArrayList<Store>) storeList;
        this.storeAdapter = new StoreListAdapter(getActivity(),this.storeList, "TYPE_VERTICAL", this);
        if (fragmentStoreListBinding != null && storeList.size()>0) {
            fragmentStoreListBinding.recyclerviewStoreList.setAdapter(storeAdapter);
            noStoreViewBinding.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshStores() {
        // Rebuilds the adapter from the list already held, going through the same binding and size
        // checks.
        updateStores(storeList);
    }

    @Override
    public void noStoresFound() {
        if (noStoreViewBinding != null)
            noStoreViewBinding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showParidhanWH(Store paridhanStore) {
    }

    @Override
    public void showWarehouseStore(Store whStore) {
    }

    /**
     * Must be implemented by the host activity, since onClick and onStoreSelected cast to it
     * without checking.
     */
    public interface StoreListFragCallback {
        void setMapView();
        void onListStoreSelected(Store store);
    }
}
