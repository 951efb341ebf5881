/*
 * Lets the user choose a store near a location and returns it to the caller as the activity
 * result. A location comes from a passed default address, from the address search screen (request
 * code 910), or from the device location. requestStoresNearby then asks the store presenter for
 * nearby stores, and updateStores passes them to whichever of the list or map fragment is showing.
 * mStoresList keeps the unfiltered last result. The category tabs filter it by store type through
 * selectedCategory. Warehouse stores found in a result go to the front of the list and are also
 * handed to the fragments separately. A broadcast receiver makes the fragments refresh when
 * resource downloads complete.
 */
package com.evtato.ecomm.ui.store.views;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivityStoreBinding;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.evtato.ecomm.app.CategoriesAndOffersHelper;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Banner;
import com.evtato.ecomm.beans.Location;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.beans.SubBanner;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.evtato.ecomm.ui.store.StoreHelper;
import com.evtato.ecomm.ui.store.presenter.IStorePresenter;
import com.evtato.ecomm.ui.store.presenter.StorePresenterImpl;
import com.evtato.ecomm.ui.store_search_address_list.views.StoreSearchAddressListActivity;
import com.evtato.ecomm.utils.LocationUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An Activity to show the stores related options.
 * Contains fragments for Map view, and List view.
 */
public class StoreActivity extends EcommActivity implements IStoreMapView,
        StoreMapFragment.StoreMapCallback, StoreListFragment.StoreListFragCallback, EcommActivity.EcommActivityLocationListener, StoreEntriesFragment.OnStoreEntriesFragmentInteractionListener, TabLayout.OnTabSelectedListener {

    private static final String TAG = StoreActivity.class.getSimpleName();
    /**
     * Request code matched in onRequestPermissionsResult; on a grant only the map fragment, if
     * showing, is told.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    public static final String STORE_LIST = "storeList";

    private static final int MODE_MAP = 0, MODE_LIST = 1;
    /**
     * Static, so the last chosen view (map or list) carries over to later instances in the same
     * process; initView reads it to decide which fragment to install first.
     */
    private static int MODE = MODE_LIST;

    //values of showingResultsFor
    private static final int SHOWING_RESULTS_FOR_CURRENT_LOCATION = 0;
    private static final int SHOWING_RESULTS_FOR_ADDRESS = 1;
    /**
     * -1 means no result is shown; it is reset to -1 on a failed or empty fetch. onClickMyLocation
     * and onDeviceLocationRetrieved only bail out when this equals
     * SHOWING_RESULTS_FOR_CURRENT_LOCATION.
     */
    private int showingResultsFor = -1;


    private ActivityStoreBinding binding;
    /**
     * Same order as the tabs: index 0 is the "All" banner, then the visible sub-banners.
     * onTabSelected and selectCurrentTab index into it by tab position.
     */
    private List<SubBanner> categories;
    /**
     * Null means no filter ("All"); otherwise its storeType list decides which stores and
     * warehouse entries are shown.
     */
    private SubBanner selectedCategory;
    /**
     * Unfiltered result of the last fetch, reordered by updateStores; requestStoresNearby replaces
     * it with an empty list before each new request.
     */
    ArrayList<Store> mStoresList = new ArrayList<>();
    /**
     * Returned to the caller with the chosen store; set from the address screen, an Address or the
     * my-location button.
     */
    Location selectedLocation = null;
    /**
     * Non-null only when the current results came from a saved Address; location-based searches
     * clear it.
     */
    String selectedAddressId = null;
    /**
     * Built only in onDeviceLocationRetrieved, from the device position plus a reverse-geocoded
     * pin code.
     */
    Location myLocation;


    /**
     * At most one of these is non-null: setListView and setMapView each set their own fragment and
     * null the other, so notifications reach only the fragment on screen.
     */
    StoreEntriesFragment listFragment, mapFragment;

    /**
     * Overlay inflated once in initView and attached to rootLayout only while a fetch has returned
     * no stores.
     */
    View noStoresView;


    private boolean isFetchingStores;

    /**
     * Id of the store to be marked as selected in the next received store list.
     */
    private Long selectedStoreId;

    /**
     * Stores picked out of the last result by StoreHelper's warehouse checks; cleared in
     * requestStoresNearby so a new location never shows a stale warehouse.
     */
    private Store warehouseStore;
    private Store paridhanWHStore;

    private final int DELAY_IN_MILLIS = 2000;

    public StoreActivity() {
        categories = new ArrayList<>();
    }



    /**
     * Read from the launching intent's extras; cleared after its one search so it is not reused.
     */
    private Address defaultAddress;

    /**
     * Builds the binding and runs initData; the receiver registered here is unregistered in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityStoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData(getIntent());


        // Broadcasts with action "RESOURCE_DOWNLOAD_COMPLETE_EVENT" make the current fragment call
        // refreshStores.
        registerReceiver(storeTypeFilesDownloadCompleteReceiver, new IntentFilter("RESOURCE_DOWNLOAD_COMPLETE_EVENT"));

    }

    /**
     * Reads optional extras: a default address, a store id to preselect and a category. It then
     * sets up the views and either searches around the default address or opens the address search
     * screen for a result.
     */
    private void initData(final Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            if (getIntent().getExtras().containsKey("KEY_DEFAULT_ADDRESS"))
                defaultAddress=(Address) getIntent().getExtras().get("KEY_DEFAULT_ADDRESS");
            if (getIntent().getExtras().containsKey("store_id")) {
                // Matched against store ids in the next updateStores call, which marks that store
                // selected and then clears this id.
                this.selectedStoreId = new Long(getIntent().getExtras().getLong("store_id"));
            }
            if (getIntent().getExtras().containsKey("KEY_SELECTED_CATEGORY_ID")) {
                // setTabsView may swap this for the "All" banner when the category is hidden for
                // store selection.
                selectedCategory=(SubBanner) getIntent().getExtras().getSerializable("KEY_SELECTED_CATEGORY_ID");
            }
        }
        this.binding = ActivityStoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        isFetchingStores = true;
        // Must run before the search below, because setTabsView settles selectedCategory and
        // requestStoresNearby pushes an empty list to the fragment it installs.
        initView();

        if (defaultAddress != null) {
            searchStoreAroundAddress(defaultAddress);
            defaultAddress = null;
        } else {
            // Without a default address the user must pick one; the answer comes back in
            // onActivityResult under request code 910, and a cancel with nothing selected finishes
            // this activity.
            StoreSearchAddressListActivity.invokeActivity(true, 910, this);
        }
        registerReceiver(storeTypeFilesDownloadCompleteReceiver, new IntentFilter("RESOURCE_DOWNLOAD_COMPLETE_EVENT"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Tabs exist by now, so the tab for the incoming or fallback category can be selected.
        selectCurrentTab();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(storeTypeFilesDownloadCompleteReceiver);

    }

    /**
     * Tabs are set up before the fragment because setTabsView may change selectedCategory, which
     * the fragment's starting list is filtered by.
     */
    private void initView() {
        setTabsView();

        if (MODE == MODE_MAP) {
            setMapView();
        } else {
            setListView();
        }

        setSupportActionBar(binding.toolbarStoreMapSearch);

        // The title, the drop-down arrow and the overlay's button all reopen the address search
        // and take down the "no stores" overlay.
        binding.layoutToolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreSearchAddressListActivity.invokeActivity(true, 910, StoreActivity.this);

                removeNoStoreView();
            }
        });

        binding.ivDropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreSearchAddressListActivity.invokeActivity(true, 910, StoreActivity.this);

                removeNoStoreView();
            }
        });
        LayoutInflater inflater = LayoutInflater
                .from(StoreActivity.this);

        // Inflated without a parent so it can be added to and removed from rootLayout repeatedly.
        noStoresView = inflater.inflate(R.layout.no_stores_available_layout, null);
        View button = noStoresView.findViewById(R.id.btnNoStoresAvailableChangeLocation);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreSearchAddressListActivity.invokeActivity(true, 910, StoreActivity.this);

                removeNoStoreView();
            }
        });


    }

    private void removeNoStoreView() {
        // Removal runs 500 ms later on the layout's handler, and only if the view is still
        // attached, so repeated clicks don't call removeView on a detached view.
        binding.rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (StoreActivity.this.noStoresView.getParent() != null)
                    binding.rootLayout.removeView(noStoresView);
            }
        }, 500);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return super.onSupportNavigateUp();
    }

    /**
     * Casts the base activity's presenter; getPresenterType below reports StorePresenterImpl as
     * the presenter type.
     */
    private IStorePresenter getStorePresenter() {
        return (IStorePresenter) getPresenter();
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return StorePresenterImpl.class;
    }

    /**
     * Handles a fetched result. It marks the preselected store, moves the warehouse stores to the
     * front, stores the list and passes it (category-filtered if needed) to the fragment, and
     * shows the overlay when empty. Example: [A, W, B, P] with W the warehouse and P the
     * paridhanWHStore gives [W, A, B, P] after the first move and [P, W, A, B] after the second.
     */
    @Override
    public void updateStores(List<Store> storeList) {
        boolean storeNotifiedAsSelected = false;
        for (Store store : storeList) {
            // Only the first store whose id matches is marked; selectedStoreId is cleared below so
            // the preselection applies to one result only.
            if (!storeNotifiedAsSelected && selectedStoreId != null && store.getStoreId() == selectedStoreId.longValue()) {
                store.setSelected(true);
                storeNotifiedAsSelected = true;
            }
            // If several stores have a warehouse type, the last one in the list is the one kept.
            if (store != null && StoreHelper.isPatanjaliWarehouse(store.getStoreType())) {
                warehouseStore = store;
            }
            if (store != null && StoreHelper.isParidhanWareHouse(store.getStoreType())) {
                paridhanWHStore = store;
            }
        }
        if (warehouseStore != null) {
            storeList.remove(warehouseStore);
            storeList.add(0, warehouseStore);
        }
        if (paridhanWHStore != null) {
            storeList.remove(paridhanWHStore);
            storeList.add(0, paridhanWHStore);
        }
        selectedStoreId = null;
        this.mStoresList = (ArrayList<Store>) storeList;
        if (selectedCategory == null) {
            // With no category the full list is passed on; the flag lets an empty filtered result
            // jump back to the "All" tab.
            notifyChildFragmentToUpdateStores(storeList, shouldNavToAllInCaseNoStoresInCategory);
        } else {
            notifyChildFragmentToUpdateStores(getFilteredListByCategory(selectedCategory, storeList), shouldNavToAllInCaseNoStoresInCategory);
        }
        // An empty result resets showingResultsFor so the my-location button can search again, and
        // covers the screen with the "no stores" overlay.
        if (mStoresList == null || mStoresList.size() == 0) {
            showingResultsFor = -1;
            addNoStoreView();
        }
        isFetchingStores = false;
        closeWaitDialogue();
        // The jump-to-"All" behaviour is used once per search; onActivityResult sets it true again
        // after a new address is picked.
        shouldNavToAllInCaseNoStoresInCategory = false;
    }

    @Override
    public void onGlobalError(Message globalError, Bundle args) {
        super.onGlobalError(globalError, args);
        isFetchingStores = false;
        closeWaitDialogue();
    }

    private void addNoStoreView() {

        // The change runs through runOnUiThread so it happens on the UI thread, and the parent
        // check prevents adding a view that is already attached, which ViewGroup.addView rejects
        // with an exception.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (StoreActivity.this.noStoresView.getParent() == null)
                    binding.rootLayout.addView(noStoresView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            }
        });
    }

    @Override
    public void onUpdateStoresFailed() {

        // Resetting to -1 lets a later my-location click start a new search.
        showingResultsFor=-1;

        this.closeWaitDialogue();
    }

    /**
     * Starts true so the first result can fall back to "All"; afterwards set by onActivityResult
     * and cleared by updateStores.
     */
    boolean shouldNavToAllInCaseNoStoresInCategory = true;

    /**
     * Passes the list and the applicable warehouse stores to the fragment on screen. It tells the
     * fragment when the list is empty and may switch to the "All" tab.
     */
    private void notifyChildFragmentToUpdateStores(List<Store> storesList, boolean shouldHighlightAll) {
        if (mapFragment != null) {
            mapFragment.updateStores(storesList);
            showWarehouseIfApplicable(mapFragment);
            if (storesList.size() == 0) {
                mapFragment.noStoresFound();
            }
        }
        if (listFragment != null) {
            listFragment.updateStores(storesList);
            showWarehouseIfApplicable(listFragment);
            if (storesList.size() == 0) {
                listFragment.noStoresFound();
            }
        }
        // Runs when filtering emptied the list while the full result has stores. The toast names
        // the category, and tab 0 ("All") is selected, whose onTabSelected then shows the full
        // list.
        if (shouldHighlightAll && (storesList == null || storesList.size() == 0)) {
            if (mStoresList != null && mStoresList.size() > 0) {
                Toast.makeText(this, getString(R.string.no_store_in_category_msg, selectedCategory.getBannerCaption()), Toast.LENGTH_LONG).show();
                selectTabAtIndex(0);
            }
        }
    }

    /**
     * Used by tab changes and text search, which never trigger the automatic jump to "All".
     */
    private void notifyChildFragmentToUpdateStores(List<Store> storesList) {
        notifyChildFragmentToUpdateStores(storesList, false);
    }

    /**
     * Called from the download-complete receiver; fragments redraw what they already hold without
     * a new fetch.
     */
    private void notifyChildFragmentsToRefreshStores() {
        if (mapFragment != null) {
            mapFragment.refreshStores();
        }
        if (listFragment != null) {
            listFragment.refreshStores();
        }
    }

    /**
     * Called from activity to activate the List view
     */
    @Override
    public void setListView() {
        Logger.debug(TAG, "##setListView fragment");

        // Builds a new list fragment from the current result, filtered if a category is active,
        // and swaps it into frameLayoutStore.
        StoreListFragment stListFragment = null;

        if (selectedCategory == null) {
            stListFragment = StoreListFragment.newInstance(mStoresList);
        } else {
            stListFragment = StoreListFragment.newInstance(getFilteredListByCategory(selectedCategory, mStoresList));
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(binding.frameLayoutStore.getId(), stListFragment);
        ft.commit();

        listFragment = stListFragment;
        mapFragment = null;

        showWarehouseIfApplicable(stListFragment);
        // Stored in the static MODE so the next instance also opens in list view.
        MODE = MODE_LIST;
    }

    @Override
    public void onMapStoreSelected(Store selectedStore) {
        // A marker tap is handled exactly like a list tap: the store is returned and the activity
        // finishes.
        onListStoreSelected(selectedStore);
    }

    /**
     * Searches around the device position unless current-location results are already shown. The
     * pin code comes from reverse geocoding and stays 0 when none is found or an IOException
     * occurs.
     */
    @Override
    public void onClickMyLocation(android.location.Location myLocation) {
        if (this.showingResultsFor == StoreActivity.SHOWING_RESULTS_FOR_CURRENT_LOCATION) return;
        if (myLocation != null) {
            int latPinCode = 0;
            try {
                String postalCode = LocationUtils.getPostalCodeByCoordinates(myLocation.getLatitude(), myLocation.getLongitude());
                if (!TextUtils.isEmpty(postalCode)) {
                    latPinCode = Integer.parseInt(postalCode);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            this.selectedLocation = new Location(myLocation.getLatitude(), myLocation.getLongitude());
            this.selectedLocation.setPinCode(latPinCode);
            requestStoresNearby(this.selectedLocation, latPinCode);

            // Cleared so the caller sees a location-based result rather than one tied to a saved
            // address.
            this.selectedAddressId = null;

            this.showingResultsFor = SHOWING_RESULTS_FOR_CURRENT_LOCATION;
        }
    }

    /**
     * Called from activity to activate the map view.
     */
    @Override
    public void setMapView() {

        // Mirrors setListView but installs a map fragment; listFragment is nulled so only the map
        // receives updates.
        StoreMapFragment stMapFragmentInstance = null;
        Logger.debug(TAG, "##setMapView fragment");
        if (selectedCategory == null) {
            stMapFragmentInstance = StoreMapFragment.newInstance(mStoresList);
        } else {
            stMapFragmentInstance = StoreMapFragment.newInstance(getFilteredListByCategory(selectedCategory, mStoresList));
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(binding.frameLayoutStore.getId(), stMapFragmentInstance);
        ft.commit();


        listFragment = null;
        mapFragment = stMapFragmentInstance;
        showWarehouseIfApplicable(stMapFragmentInstance);
        MODE = MODE_MAP;
    }

    /**
     * Returns the store together with how it was found: an address id when the search used a saved
     * Address, and the location used. The extras go onto the launching intent, which becomes the
     * result before the activity finishes.
     */
    @Override
    public void onListStoreSelected(Store selectedStore) {
        Bundle args = new Bundle();

        args.putSerializable("args_store", selectedStore);

        //The address id tells whether the selected store was fetched using an Address obj, or location obj.
        if (this.selectedAddressId != null)
            args.putSerializable("args_address_id", this.selectedAddressId);
        if (this.selectedLocation != null)
            args.putSerializable("args_location", this.selectedLocation);

        setResult(RESULT_OK, this.getIntent().putExtras(args));

        finish();
    }

    @Override
    public void startListening(Intent resolutionRequiredIntent) {
        super.startListening(resolutionRequiredIntent);
    }


    /**
     * Request 910 is the address search. A returned LatLng takes priority and is searched as a
     * location, with pin and title from the accompanying Address if present; an Address alone goes
     * through searchStoreAroundAddress.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(TAG, "onActivityResult::" + requestCode);
        if (resultCode == RESULT_OK) {

            // Re-arms the one-time fallback to the "All" tab for the result of this new search.
            shouldNavToAllInCaseNoStoresInCategory = true;

            if (requestCode == 910) {
                String postalCode = null;
                String locationName = getString(R.string.stores_search_current_location);

                if (data != null && data.hasExtra("RESPONSE_LAT_LNG")) {
                    LatLng latLng = data.getParcelableExtra("RESPONSE_LAT_LNG");

                    selectedLocation = new Location(latLng.latitude, latLng.longitude);

                    Address address = (Address) data.getSerializableExtra("RESPONSE_ADDRESS");
                    if (address != null) {
                        postalCode = address.getPincode();
                        locationName = address.getPreferredLocationName();
                    }
                    if (!TextUtils.isEmpty(postalCode))
                        selectedLocation.setPinCode(Integer.parseInt(postalCode));
                    String json = new Gson().toJson(latLng);
                    Logger.info(TAG, "SelectedAddress:" + json);

                    requestStoresNearby(selectedLocation, selectedLocation.getPinCode());

                    this.selectedAddressId = null;

                    // Marked as current-location results even for a picked point, so
                    // device-location callbacks and the my-location button do not override this
                    // search.
                    this.showingResultsFor = SHOWING_RESULTS_FOR_CURRENT_LOCATION;

                    setTitleStrings(getString(R.string.stores_search_default_title), locationName);

                } else if (data != null && data.hasExtra("RESPONSE_ADDRESS")) {
                    Address address = (Address) data.getSerializableExtra("RESPONSE_ADDRESS");

                    searchStoreAroundAddress(address);
                }
            }
        }

        // Cancelling while nothing has been searched yet (for example the first picker opened from
        // initData) leaves nothing to show, so the activity closes.
        if (resultCode==RESULT_CANCELED && this.selectedAddressId == null && this.selectedLocation == null) {
            finish();
        }

        // Asked for on every result; onDeviceLocationRetrieved searches only if no location has
        // been selected and current-location results are not already shown.
        requestDeviceLocation();
    }

    private void setTitleStrings(String title1, String title2) {
        binding.tvToolbarTitle.setText(title1);
        binding.tvToolbarTitle2.setText(title2);
    }

    /**
     * Searches around a saved Address. The pin code comes from the address, or from reverse
     * geocoding its coordinates when empty. The title uses the address's preferred name, then the
     * decoded address's name, then the default title.
     */
    private void searchStoreAroundAddress(Address address) {
        String locationName = getString(R.string.stores_search_current_location);

        // A null address returns before any state is changed.
        if (address == null)
            return;

        String gson = new Gson().toJson(address);
        Logger.info(TAG, "SelectedAddress:" + gson);

        this.selectedLocation = new Location(address.getLatitude(), address.getLongitude());
        int latPinCode = 0;

        // Recorded so onListStoreSelected can tell the caller the result came from this address.
        this.selectedAddressId = address.getId();

        Address addressAfterDecode = null;
        try {
            String postalCode = address.getPincode();
            if (TextUtils.isEmpty(postalCode)) {
                android.location.Address postalAdd = LocationUtils.getPostalAddressByCoordinates(address.getLatitude(), address.getLongitude(), true);
                if (postalAdd != null) {
                    addressAfterDecode = new Address(postalAdd);
                    postalCode = addressAfterDecode.getPincode();
                }
            }
            // If no pin code was found, Integer.parseInt(null) throws NumberFormatException; the
            // catch below leaves latPinCode at 0 and the search still runs.
            latPinCode = Integer.parseInt(postalCode);
        } catch (Exception e) {
            Logger.error(TAG, "searchStoreAroundAddress::" + e.getMessage());
        }

        selectedLocation.setPinCode(latPinCode);

        requestStoresNearby(selectedLocation, latPinCode);

        this.showingResultsFor = SHOWING_RESULTS_FOR_ADDRESS;

        if (address != null && address.getPreferredLocationName() != null) {
            String loc = address.getPreferredLocationName();
            setTitleStrings(getString(R.string.store_search_near_address_title), loc);
        } else if (addressAfterDecode != null && addressAfterDecode.getPreferredLocationName() != null) {
            String loc = addressAfterDecode.getPreferredLocationName();
            setTitleStrings(getString(R.string.store_search_near_address_title), loc);
        } else {
            setTitleStrings(getString(R.string.stores_search_default_title), locationName);
        }
    }

    /**
     * Remembers the arguments for handleGlobalTryAgain. It clears the previous result and
     * warehouses so the fragment shows an empty list until updateStores arrives, and zooms the map
     * to level 14 around the location.
     */
    private void requestStoresNearby(Location location, int pinCode) {
        lastLocationRequested = location;
        latPinCodeRequested = pinCode;
        isFetchingStores = true;
        mStoresList = new ArrayList<>();
        warehouseStore = null;
        paridhanWHStore = null;
        if (mapFragment != null) {
            ((StoreMapFragment) mapFragment).zoomToLocation(new LatLng(location.getLat(), location.getLang()), 14);
            mapFragment.updateStores(mStoresList);
            showWarehouseIfApplicable(mapFragment);
        } else if (listFragment != null) {
            listFragment.updateStores(mStoresList);
            showWarehouseIfApplicable(listFragment);
        }
        if (getStorePresenter() != null)
            getStorePresenter().getStoresNearBy(location, pinCode);
        // Checked after the presenter call: if updateStores already ran synchronously the flag is
        // false and no wait dialog is opened.
        if (isFetchingStores)
            showWaitDialogue();
    }

    /**
     * Decides which warehouse stores the fragment may show. With no category, or one with an empty
     * storeType, both are passed (possibly null). Otherwise each is passed only if storeType
     * contains its code. Example: storeType ["PWH"] shows warehouseStore and passes null for the
     * other.
     */
    private void showWarehouseIfApplicable(StoreEntriesFragment fragment) {
        boolean showWH = true;
        boolean showParidhan = true;
        if (selectedCategory != null) {
            if (selectedCategory.storeType == null || selectedCategory.storeType.size() == 0) {
                showWH = true;
                showParidhan = true;
            } else if (selectedCategory.storeType != null) {
                showWH = selectedCategory.storeType.contains("PWH");
                showParidhan = selectedCategory.storeType.contains("PPWH");
            }
        }
        if (showWH) {
            fragment.showWarehouseStore(warehouseStore);
        } else {
            fragment.showWarehouseStore(null);
        }
        if (showParidhan) {
            fragment.showParidhanWH(paridhanWHStore);
        } else {
            fragment.showParidhanWH(null);
        }
    }

    @Override
    public void onDeviceLocationRetrieved(LatLng currentLocation) {
        // The device location only seeds a search when nothing has been selected yet; it never
        // replaces an address or picked point.
        if (this.showingResultsFor == StoreActivity.SHOWING_RESULTS_FOR_CURRENT_LOCATION) return;
        if (selectedLocation == null && currentLocation != null) {
            myLocation = new Location(currentLocation.latitude, currentLocation.longitude);
            try {
                String postalCode = LocationUtils.getPostalCodeByCoordinates(currentLocation.latitude, currentLocation.longitude);
                if (!TextUtils.isEmpty(postalCode))
                    myLocation.setPinCode(Integer.parseInt(postalCode));
            } catch (IOException e) {
                e.printStackTrace();
            }

            requestStoresNearby(myLocation, myLocation.getPinCode());

            this.selectedAddressId = null;

            this.showingResultsFor = SHOWING_RESULTS_FOR_CURRENT_LOCATION;

        }
    }

    @Override
    public void onDeviceLocationFailed() {

    }

    /**
     * Filters the last result by a case-insensitive substring match on display name, owner name,
     * then full address; each store is added at most once. An empty search matches every store
     * with any non-null field. The category filter is then applied.
     */
    @Override
    public void getStoresWithSearchString(String search,boolean isReloadRequiredDueToFilterChange) {
        List<Store> storesList = new ArrayList<>();
        for (Store store : mStoresList) {
            if (store.getDisplayName() != null && store.getDisplayName().toLowerCase().contains(search.toLowerCase())) {
                storesList.add(store);
            } else if (store.getOwnerName() != null && store.getOwnerName().toLowerCase().contains(search.toLowerCase())) {
                storesList.add(store);
            } else if (store.getFullAddress() != null && store.getFullAddress().toLowerCase().contains(search.toLowerCase())) {
                storesList.add(store);
            }

        }
        if (selectedCategory == null) {
            notifyChildFragmentToUpdateStores(storesList);
        } else {
            notifyChildFragmentToUpdateStores(getFilteredListByCategory(selectedCategory, storesList));
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED)) {
                    if (mapFragment != null) {
                        ((StoreMapFragment) mapFragment).onLocationPersmissionReceived(true);
                    }
                }

                break;
        }
    }

    /**
     * Builds the category tabs: "All" first, then every sub-banner not hidden for store selection.
     * A preselected category that is hidden falls back to "All". With no banner data the tab bar
     * is hidden.
     */
    private void setTabsView() {
        List<Banner> categoryList = CategoriesAndOffersHelper.getInstance().getCategoriesAndOffersInfo();

        if (categoryList != null) {
            SubBanner allBanner = createAllSubBanner();
            categories.add(allBanner);

            for (Banner banner : categoryList) {
                List<SubBanner> subBanners = banner.categorySubBanners();
                if (subBanners != null) {
                    for (SubBanner aSubBanner : subBanners) {
                        if (!aSubBanner.shouldHideForStoreSelection) {
                            categories.add(aSubBanner);
                        } else if (aSubBanner.equals(selectedCategory)) {
                            // a hidden category falls back to "All"
                            selectedCategory = allBanner;
                        }
                    }
                }
            }


            if (categories != null && categories.size() > 0) {
                int count = categories.size();
                binding.tabLlCategories.setVisibility(View.VISIBLE);
                for (int i = 0; i < count; i++) {
                    TabLayout.Tab tab = binding.tabLlCategories.newTab();
                    tab.setText(categories.get(i).getBannerCaption());
                    binding.tabLlCategories.addTab(tab);
                }
                // Registered after all tabs are added, so adding them does not trigger filtering.
                binding.tabLlCategories.addOnTabSelectedListener(this);

            } else {

                Logger.debug(TAG, "no categories found");
                binding.tabLlCategories.setVisibility(View.GONE);
            }
        } else {
            Logger.debug(TAG, "not getting banners");
            binding.tabLlCategories.setVisibility(View.GONE);
        }
    }

    /**
     * An empty storeType makes getFilteredListByCategory return the list unchanged and
     * showWarehouseIfApplicable show both warehouses.
     */
    private SubBanner createAllSubBanner() {
        SubBanner temp = new SubBanner();
        temp.setBannerCaption(getString(R.string.all_str));
        temp.storeType = new ArrayList<>();
        return temp;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Logger.debug(TAG, "category position::" + tab.getPosition());
        List<Store> list = null;
        // "All" is recognised by its caption, so it clears the filter and shows the full list.
        if (categories.get(tab.getPosition()).getBannerCaption().equals(getString(R.string.all_str))) {
            selectedCategory = null;
            list = this.mStoresList;
        } else {
            selectedCategory = categories.get(tab.getPosition());
            Logger.debug(TAG, "category selected::" + selectedCategory.getBannerCaption());
            list = getFilteredListByCategory(selectedCategory, mStoresList);
        }
        notifyChildFragmentToUpdateStores(list);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Logger.debug(TAG, "onTabUnselected ::" + tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Logger.debug(TAG, "onTabReselected ::" + tab.getPosition());
    }

    /**
     * Keeps stores whose type appears in the banner's storeType. A null or empty storeType returns
     * the given list object itself, not a copy. Example: storeType ["A", "B"] and stores of types
     * A, C, B keeps the first and third.
     */
    private ArrayList<Store> getFilteredListByCategory(SubBanner banner, List<Store> list) {
        if (banner.storeType == null || banner.storeType.size() == 0) {
            return (ArrayList<Store>) list;
        }
        ArrayList<Store> toRet = new ArrayList<>();
        for (Store store : list) {
            if (banner.getStoreType().contains(store.getStoreType())) {
                Logger.debug(TAG, "adding store::" + store.getDisplayName());
                toRet.add(store);
            }
        }
        return toRet;
    }

    private void selectCurrentTab() {
        if (selectedCategory != null) {
            // indexOf relies on SubBanner.equals; a category not found gives -1, which is clamped
            // to tab 0 ("All").
            int index = categories.indexOf(selectedCategory);
            index = Math.max(0, index);
            selectTabAtIndex(index);
        }
    }

    private void selectTabAtIndex(int index) {
        final TabLayout.Tab tab = binding.tabLlCategories.getTabAt(index);
        if (tab != null) {
            // Selection is posted to the tab layout's queue and skipped if the activity is
            // finishing or destroyed by then, since it triggers onTabSelected and fragment
            // updates.
            binding.tabLlCategories.post(new Runnable() {
                @Override
                public void run() {
                    if (!StoreActivity.this.isFinishing() && !StoreActivity.this.isDestroyed()) {
                        tab.select();
                    }
                }
            });
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver storeTypeFilesDownloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            notifyChildFragmentsToRefreshStores();
        }
    };

    /**
     * Kept by requestStoresNearby so handleGlobalTryAgain can repeat the exact last request.
     */
    private Location lastLocationRequested;
    private int latPinCodeRequested;

    @Override
    protected void handleGlobalTryAgain(Intent storeIntent, Bundle args) {
        requestStoresNearby(lastLocationRequested, latPinCodeRequested);
    }
}
