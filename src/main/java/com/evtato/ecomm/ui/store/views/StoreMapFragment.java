/*
 * Shows a list of stores both as pins on a Google map and as a horizontally snapping card strip,
 * and keeps the two in step through each Store's selected flag. Stores arrive through the
 * arguments bundle or through updateStores. updateMarkers redraws the non-warehouse pins, and
 * updateAdapter rebuilds the strip and scrolls to the first selected store. A marker tap marks
 * that store selected, then redraws the pins without moving the camera. Card taps, the two
 * warehouse logos and the toggle button are passed to the hosting activity through
 * StoreMapCallback, and pins are drawn only once mMap is set and isMapLoaded is true.
 */
package com.evtato.ecomm.ui.store.views;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentStoreMapBinding;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.ui.store.StoreHelper;
import com.evtato.ecomm.ui.store.adapter.StoreListAdapter;
import com.evtato.ecomm.utils.KeyBoardUtil;
import com.evtato.ecomm.utils.PermissionHelper;
import com.evtato.ecomm.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreMapFragment extends StoreEntriesFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, View.OnClickListener, StoreListAdapter.StoreListCallback {

    private static final String TAG = StoreMapFragment.class.getSimpleName();
    /**
     * Shared list whose Store objects carry the selected flag; selectStore changes those flags in
     * place and updateStores replaces the whole list.
     */
    private ArrayList<Store> storeList;

    private GoogleMap mMap;
    FragmentStoreMapBinding fragmentStoreMapBinding;

    /**
     * Set by the map-loaded callback or by the first global layout; until then updateMarkers and
     * prepareMapForFirstTimeLoad return without drawing, so earlier calls only refresh the strip.
     */
    private boolean isMapLoaded;

    /**
     * Captured once in onCreateView; onMapReady uses it to choose between enabling the my-location
     * layer and registering the map-loaded callback.
     */
    private boolean hasLocationPermission = false;
    private StoreListAdapter storeAdapter;

    /**
     * These two stores are shown as logo buttons above the map rather than as pins; a null value
     * hides the matching container.
     */
    private Store warehouseStore;
    private Store paridhanWH;


    /**
     * Stores the list under the "storeList" key that onCreate reads back, so the list must be an
     * ArrayList of Serializable stores.
     */
    public static StoreMapFragment newInstance(ArrayList<Store> list) {
        StoreMapFragment fragment = new StoreMapFragment();
        Bundle args = new Bundle();
        args.putSerializable("storeList", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments storeList stays null until updateStores supplies a list.
            storeList = (ArrayList<Store>) getArguments().getSerializable("storeList");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentStoreMapBinding = FragmentStoreMapBinding.inflate(inflater, container, false);

        View view = fragmentStoreMapBinding.getRoot();

        //Add Map view in Fragment view
        fragmentStoreMapBinding.mapviewStore.onCreate(savedInstanceState);

        // The result decides how onMapReady starts the map; when permission is still needed, the
        // helper may call back into showAlertDialogToRequestLocationPermisssion.
        hasLocationPermission = PermissionHelper.checkLocationPermission(getActivity(), new PermissionHelper.OnPermissionRequiredListener() {
            @Override
            public void onPermissionRequired() {
                showAlertDialogToRequestLocationPermisssion();
            }
        });
        // The map arrives later through onMapReady, so mMap is null for the rest of this method
        // and during onViewCreated.
        fragmentStoreMapBinding.mapviewStore.getMapAsync(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        fragmentStoreMapBinding.recyclerviewStoreMap.setLayoutManager(linearLayoutManager);

        fragmentStoreMapBinding.btnListToggle.setOnClickListener(this);

        //for snap horizontal scroll of recyclerview
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // Makes the strip settle on one card at a time after a fling.
        pagerSnapHelper.attachToRecyclerView(fragmentStoreMapBinding.recyclerviewStoreMap);


        fragmentStoreMapBinding.recyclerviewStoreMap.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // Both logo taps go through onStoreSelected, which ignores a null store, so a tap before
        // the store has been set does nothing.
        fragmentStoreMapBinding.ivStoreWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStoreSelected(warehouseStore);
            }
        });

        fragmentStoreMapBinding.ivParidhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStoreSelected(paridhanWH);
            }
        });
       return view;
    }

    /**
     * Marks as selected each store whose id equals the tapped one and clears the flag on every
     * other store; for ids [3, 7, 9] and a tap on 7, only the middle store ends up selected. Pins
     * are redrawn with zoomToPoints false so the camera stays where the user left it, and the
     * strip is rebuilt so it scrolls to that card.
     */
    private void selectStore(Store clickedStore) {
        if (storeList != null) {
            for (Store store : storeList) {
                boolean isStoreClicked = store.getStoreId() == clickedStore.getStoreId();
                store.setSelected(isStoreClicked);
            }

            updateMarkers(storeList, false);

            updateAdapter(storeList);
        }
    }

    private void showAlertDialogToRequestLocationPermisssion() {
    }

    /**
     * Entry point for the host to report a location permission result; a false status leaves the
     * map unchanged.
     */
    public void onLocationPersmissionReceived(boolean status) {

        if (status) {
            enableMyLocation();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mMap is normally still null here, so this call mainly fills the card strip.
        updateStores(storeList);

        fragmentStoreMapBinding.searchViewStore.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The listener comes from the parent class; submitted text is always forwarded,
                // and returning false leaves the SearchView's default handling in place.
                if (listener != null) {
                    listener.getStoresWithSearchString(query, true);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Blank or cleared text is not forwarded, so emptying the box does not start a
                // search.
                if (!newText.trim().isEmpty() && listener != null) {
                    listener.getStoresWithSearchString(newText, true);
                }
                return false;
            }
        });

        // Reapplies visibility because the warehouse stores may have been set before the binding
        // existed, when the show/hide methods do nothing.
        showHideWarehouse(warehouseStore);
        showHideParidhanWarehouse(paridhanWH);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.setOnMarkerClickListener(this);

        // With permission, no map-loaded callback is registered, so the first load depends on the
        // global layout listener below.
        if (hasLocationPermission) {
            enableMyLocation();
        } else {
            mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    isMapLoaded = true;
                    prepareMapForFirstTimeLoad();
                }
            });
        }

        MapView mapView = fragmentStoreMapBinding.mapviewStore;
        if (mapView != null && mapView.getViewTreeObserver() != null) {
            // Marks the map loaded once the view has been laid out and places the camera, then
            // removes itself so this runs only once. It is skipped while the activity is absent or
            // finishing.
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        isMapLoaded = true;
                        prepareMapForFirstTimeLoad();

                        MapView childmapView = fragmentStoreMapBinding.mapviewStore;

                        if (childmapView != null)
                            childmapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

    @SuppressLint("MissingPermission")
    private void prepareMapForFirstTimeLoad() {
        if (isMapLoaded == false) {
            return;
        }

        // Fixed starting position that is used until updateMarkers fits the camera to the pins.
        LatLng latLng = new LatLng(28.7041, 77.1025);

        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        // The position is applied instantly and only the change to zoom level 8 is animated.
        mMap.animateCamera(CameraUpdateFactory.zoomTo(8.0f));

        // zoomToPoints true lets the pin bounds replace the starting camera when at least one pin
        // is drawn.
        updateMarkers(storeList, true);
    }


    /**
     * Does nothing until the map is ready.
     */
    public void zoomToLocation(LatLng currentLocation, int zoom) {
        if (mMap != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLng(currentLocation));
            mMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));
        }
    }

    private void enableMyLocation() {
        if (mMap != null) {
            // The my-location layer needs a location permission; it is reached only after a
            // permission check, a granted request result, or a true status from the host.
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Closes the keyboard so the search box does not stay open over the map after a tap.
        KeyBoardUtil keyBoardUtil = new KeyBoardUtil();
        keyBoardUtil.hideKeyboard(getActivity());
        if (marker != null) {
            Object tag = marker.getTag();
            if (tag instanceof Store) {
                selectStore((Store) tag);
            }
        }

        // Returning true consumes the tap, so the map does not show an info window or move the
        // camera to the marker.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, @NonNull int[] grantResults) {
        // Only results for request code 99 are handled, and both the returned grant and a fresh
        // permission check must succeed before the layer is enabled.
        if (requestCode == 99) {
            // Note: If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getActivity(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                enableMyLocation();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_list_toggle) {
            // The hosting activity must implement StoreMapCallback; otherwise this cast throws a
            // ClassCastException.
            StoreMapCallback activity = (StoreMapCallback) getActivity();
            activity.setListView();
        }
    }

    @Override
    public void onStoreSelected(Store store) {
        if (store != null) {
            StoreMapCallback activity = (StoreMapCallback) getActivity();
            activity.onMapStoreSelected(store);
        }
    }


    @Override
    public void updateStores(List<Store> list) {
        // The incoming list must be an ArrayList or null for this cast. Pins are redrawn with
        // zoomToPoints true, so the camera refits to the new results.
        this.storeList = (ArrayList<Store>) list;
        if (mMap != null) {
            updateMarkers(storeList, true);
        }
        updateAdapter(list);
    }

    @Override
    public void refreshStores() {
        // Redraws the pins and rebuilds the strip from the current list and its selected flags.
        updateStores(storeList);
    }

    @Override
    public void showWarehouseStore(Store warehouseStore) {
        setWarehouseStore(warehouseStore);
    }

    @Override
    public void showParidhanWH(Store warehouseStore) {
        setParidhanStore(warehouseStore);
    }

    @Override
    public void noStoresFound() {
        // The empty view stays visible until updateAdapter receives a non-empty list.
        if (fragmentStoreMapBinding != null) {
            fragmentStoreMapBinding.emptyView.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new adapter on every call from the storeList field in horizontal-card mode, with
     * this fragment receiving the card callbacks. When the view is gone, the adapter is not
     * attached and no scroll is posted. An empty list returns early and leaves the empty view as
     * it is.
     */
    private void updateAdapter(List<Store> list) {
        storeAdapter = new StoreListAdapter(getActivity(), storeList, "TYPE_HORIZONTAL", this);

        int selectedIndex = -1;
        if (fragmentStoreMapBinding != null) {
            fragmentStoreMapBinding.recyclerviewStoreMap.setAdapter(storeAdapter);
            if (list.size() <= 0) {
                return;
            }
            fragmentStoreMapBinding.emptyView.emptyView.setVisibility(View.GONE);
        }

        // Finds the first selected store; for five stores with the third selected, selectedIndex
        // becomes 2.
        for (Store store : list) {
            if (store.isSelected()) {
                selectedIndex = list.indexOf(store);
                break;
            }
        }

        if (selectedIndex > -1) {
            final int finalSelectedIndex = selectedIndex;

            if (fragmentStoreMapBinding != null) {
                // The 100 ms delay gives the RecyclerView time to lay out the new adapter before
                // the smooth scroll to the selected card.
                fragmentStoreMapBinding.recyclerviewStoreMap.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragmentStoreMapBinding.recyclerviewStoreMap.smoothScrollToPosition(finalSelectedIndex);
                    }
                }, 100);
            }

        }
    }


    /**
     * Clears everything drawn on the map and adds one pin per non-warehouse store, tagged with its
     * Store so onMarkerClick can map a tap back to it. selectedStore starts as the first element,
     * so with a non-empty list the camera fit runs even when nothing is selected.
     */
    private void updateMarkers(List<Store> list, boolean zoomToPoints) {

        if (mMap == null || !isMapLoaded) {
            return;
        }

        mMap.clear();
        LatLngBounds.Builder builder = null;
        Store selectedStore = null;
        boolean addLatLng = false;

        if (zoomToPoints) {
            builder = new LatLngBounds.Builder();
        }


        if (list != null) {

            if (list.size() > 0) {
                selectedStore = list.get(0);
            }
            for (Store store : list) {
                // Warehouse-type stores get no pin and are left out of the bounds; for three
                // stores that include one warehouse, two pins are drawn and framed.
                if (StoreHelper.isWarehouse(store.getStoreType())) {
                    continue;
                }
                LatLng latLng = new LatLng(store.getStoreLat(), store.getStoreLong());
                MarkerOptions options = new MarkerOptions().position(latLng).title("");
                if (store.isSelected()) {
                    selectedStore = store;
                }

                Bitmap pinBitmap = ResourcesUtils.mapPinForStoreType(getActivity(), store.getStoreType(), store.isSelected());

                Bitmap pinBitmapScaled = null;

                if (store.isSelected()) {
                    // getDimension returns pixels as a float, and the cast truncates them to whole
                    // pixels, so selected and unselected pins have different fixed sizes.
                    pinBitmapScaled = Bitmap.createScaledBitmap(pinBitmap, (int) getContext().getResources().getDimension(R.dimen.selected_store_pin_width), (int) getContext().getResources().getDimension(R.dimen.selected_store_pin_height), false);
                } else {
                    pinBitmapScaled = Bitmap.createScaledBitmap(pinBitmap, (int) getContext().getResources().getDimension(R.dimen.unselected_store_pin_width), (int) getContext().getResources().getDimension(R.dimen.unselected_store_pin_height), false);
                }

                if (pinBitmapScaled != null) {
                    options.icon(BitmapDescriptorFactory.fromBitmap(pinBitmapScaled));
                }
                Marker marker = mMap.addMarker(options);
                marker.setTag(store);

                // addLatLng records that at least one point was included, because
                // LatLngBounds.Builder.build throws when no point has been added.
                if (zoomToPoints && builder != null) {
                    addLatLng = true;
                    builder.include(latLng);
                }
            }
        }

        if (zoomToPoints && selectedStore != null && addLatLng) {
            // Frames all drawn pins with 100 pixels of padding.
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        }
    }


    /**
     * Applies the visibility change immediately if the view exists; otherwise onViewCreated
     * reapplies it later.
     */
    public void setWarehouseStore(Store warehouseStore) {
        this.warehouseStore = warehouseStore;

        showHideWarehouse(warehouseStore);
    }

    public void setParidhanStore(Store parindhanStore) {
        this.paridhanWH = parindhanStore;

        showHideParidhanWarehouse(parindhanStore);
    }


    /**
     * A non-null store shows the container and sets a logo chosen by its store type; null hides
     * the container.
     */
    private void showHideWarehouse(Store warehouseStore) {
        boolean showHouse = warehouseStore != null;

        if (fragmentStoreMapBinding != null) {

            fragmentStoreMapBinding.llStoreHouseContainer.setVisibility(showHouse ? View.VISIBLE : View.GONE);

            if (showHouse) {
                Bitmap logo = ResourcesUtils.logoForStorType(getActivity(), warehouseStore.getStoreType());
                fragmentStoreMapBinding.ivStoreWarehouse.setImageBitmap(logo);
            }
        }
    }

    private void showHideParidhanWarehouse(Store paridhanStore) {
        boolean paridhanWHFound = paridhanStore != null;
        if (fragmentStoreMapBinding != null) {
            fragmentStoreMapBinding.llParidhanStoreContainer.setVisibility(paridhanWHFound ? View.VISIBLE : View.GONE);

            if (paridhanWHFound) {
                Bitmap logo = ResourcesUtils.logoForStorType(getActivity(), paridhanStore.getStoreType());
                fragmentStoreMapBinding.ivParidhan.setImageBitmap(logo);
            }
        }
    }


    /**
     * The hosting activity must implement this interface: setListView is requested by the toggle
     * button, and onMapStoreSelected is requested by card and warehouse-logo taps.
     */
    public interface StoreMapCallback {
        void setListView();

        void onMapStoreSelected(Store store);

        void onClickMyLocation(Location mCurrentLocation);
    }

    @Override
    public void onStart() {
        super.onStart();
        fragmentStoreMapBinding.mapviewStore.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (fragmentStoreMapBinding != null && fragmentStoreMapBinding.mapviewStore != null) {
            fragmentStoreMapBinding.mapviewStore.onStop();
        }
    }

    @Override
    public void onResume() {
        // The MapView is resumed before the fragment's own onResume.
        if (fragmentStoreMapBinding != null && fragmentStoreMapBinding.mapviewStore != null) {
            fragmentStoreMapBinding.mapviewStore.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragmentStoreMapBinding != null && fragmentStoreMapBinding.mapviewStore != null) {
            fragmentStoreMapBinding.mapviewStore.onDestroy();
        }
    }

    /**
     * After the binding is set to null here, every method that checks the binding becomes a no-op,
     * including the MapView call in a later onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fragmentStoreMapBinding != null && fragmentStoreMapBinding.mapviewStore != null) {
            fragmentStoreMapBinding.mapviewStore.onDestroy();
        }

        fragmentStoreMapBinding = null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (fragmentStoreMapBinding != null && fragmentStoreMapBinding.mapviewStore != null) {
            fragmentStoreMapBinding.mapviewStore.onLowMemory();
        }
    }
}
