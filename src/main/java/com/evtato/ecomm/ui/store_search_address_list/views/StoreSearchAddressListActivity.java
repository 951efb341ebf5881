/*
 * Lets the user pick a location and returns it to the caller as result extras: a saved address, a
 * place found by search, or the device's current coordinates. onCreate reads the title and
 * hide-location extras, asks the presenter for saved addresses when a user is logged in, and
 * requests the device location unless that option is hidden. Each choice sets selectedAddress or
 * selectedLatLng and ends in finishWithResult, which picks the extras. Add and edit screens report
 * back through onActivityResult under request code 138; the saved address is merged into the
 * shared saved list and the whole list is shown again.
 */
package com.evtato.ecomm.ui.store_search_address_list.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivityStoreSearchAddressListBinding;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.add_address.views.AddAddressActivityNew;
import com.evtato.ecomm.ui.add_address.views.PlacesWrapperActivity;
import com.evtato.ecomm.ui.address_list.presenters.AddressListPresenter;
import com.evtato.ecomm.ui.address_list.presenters.IAddressListPresenter;
import com.evtato.ecomm.ui.address_list.views.IAddressListView;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.evtato.ecomm.ui.store_search_address_list.adapter.StoreSearchAddressListAdapter;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.IConstants;
import com.evtato.ecomm.utils.LocationUtils;
import com.evtato.ecomm.utils.UIUtil;
import com.evtato.ecomm.utils.addressList.UserSavedAddressList;

import java.io.IOException;
import java.util.List;

public class StoreSearchAddressListActivity extends EcommActivity implements IAddressListView, StoreSearchAddressListAdapter.OnStoreSearchAddressSelectedListener, EcommActivity.EcommActivityLocationListener {


    ActivityStoreSearchAddressListBinding binder;
    /**
     * 138 is used for add and edit. Place search uses IConstants.AUTOCOMPLETE_REQUEST_CODE (145),
     * which onActivityResult must match.
     */
    private static final int REQUEST_ADD_ADDRESS = 138;
    /**
     * Set before the presenter call and cleared in the callbacks, so if the result arrives
     * synchronously inside getAddressList the wait dialog is never shown.
     */
    private boolean isFetchingAddress;
    private  static final String TAG = "StoreSearchAddressListActivity";
    /**
     * In finishWithResult this wins over selectedLatLng when both are set.
     */
    private Address selectedAddress;
    private LatLng selectedLatLng;

    /**
     * Also drives showActions: when true, invalid rows get edit links and the invalid-address
     * warning can appear.
     */
    boolean hideCurrentLocationOption = false;

    /**
     * Adds no extras, so the default title is kept and the current-location option is shown.
     */
    public static void invokeActivity(boolean startForResult, int requestCode, Activity activity) {
        Intent intent = new Intent(activity, StoreSearchAddressListActivity.class);
        if(startForResult)
            activity.startActivityForResult(intent, requestCode);
        else
            activity.startActivity(intent);
    }

    /**
     * Returns the Intent for the caller to start; the extra keys must match the ones onCreate
     * reads.
     */
    public static Intent invokeActivity(Activity activity, boolean hideCurrentLocationOption, String screenTitle) {
        Intent intent = new Intent(activity, StoreSearchAddressListActivity.class);
        intent.putExtra("SHOULD_HIDE_CURRENT_LOCATION_OPTION", hideCurrentLocationOption);
        intent.putExtra("SCREEN_TITLE", screenTitle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder = ActivityStoreSearchAddressListBinding.inflate(LayoutInflater.from(this));
        setContentView(binder.getRoot());

        String stringExtra = getIntent().getStringExtra("SCREEN_TITLE");
        if (!TextUtils.isEmpty(stringExtra)) {
            binder.toolbarStoreSearchAddressList.setTitle(stringExtra);
        }
        // Read before initView, which uses this flag to choose which controls to show.
        hideCurrentLocationOption = getIntent().getBooleanExtra("SHOULD_HIDE_CURRENT_LOCATION_OPTION", false);

        initView();
        requestAddresses();

        if(!hideCurrentLocationOption){
            requestDeviceLocation();
        }


    }




    @Override
    public void onDeviceLocationRetrieved(LatLng latLng) {
        // A location fix makes the current-location row fully opaque; a tap on it then returns
        // these coordinates.
        selectedLatLng = latLng;
        enableDisableCurrentLocation();
    }

    @Override
    public void onDeviceLocationFailed() {
        selectedLatLng = null;
        enableDisableCurrentLocation();
    }

    private void enableDisableCurrentLocation() {
        // With no fix the row is only dimmed to 0.8, not disabled, so a tap still retries the
        // location request.
        binder.layoutCurrentLocation.setAlpha(selectedLatLng != null ? 1.0f : 0.8f);
    }

    private void initView() {
        setSupportActionBar(binder.toolbarStoreSearchAddressList);
        binder.tvStoreSearchAddressAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddAddressActivityNew.invokeAddAddressActivityNew(true, REQUEST_ADD_ADDRESS, StoreSearchAddressListActivity.this, null);
            }
        });

        // In hide mode the add-address container replaces both the current-location row and the
        // search box.
        if (hideCurrentLocationOption) {
            binder.layoutCurrentLocation.setVisibility(View.GONE);
            binder.containerAddAddress.setVisibility(View.VISIBLE);
            binder.etSearchBox.setVisibility(View.GONE);
        } else {
            binder.layoutCurrentLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectedLatLng != null) {
                        sendLatLngResult();
                    }
                    else {
                        requestDeviceLocation();
                    }
                }
            });
            enableDisableCurrentLocation();
        }

        // Attached in both modes, although in hide mode the search box is GONE and cannot be
        // tapped.
        binder.etSearchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlacesAutocompleteActivity();
            }
        });
    }

    private void startPlacesAutocompleteActivity() {
        // The result returns to onActivityResult under IConstants.AUTOCOMPLETE_REQUEST_CODE.
        PlacesWrapperActivity.startPlacesWrapperActivityForResult(IConstants.AUTOCOMPLETE_REQUEST_CODE, this, "");
    }

    private void sendLatLngResult() {
        // Cleared so finishWithResult takes the coordinate branch instead of returning an earlier
        // address.
        selectedAddress = null; // reset
        finishWithResult();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    private void requestAddresses() {
        // When logged out, no request is made and no adapter is ever set, so the list stays empty.
        if (!UserState.isLoggedIn()) {
            Logger.info(TAG, "user not logged in ");
            return;
        }
        isFetchingAddress = true;
        ((IAddressListPresenter) getPresenter()).getAddressList();
        if (isFetchingAddress)
            showWaitDialogue();
    }

    private void finishWithResult() {
        Intent intent = new Intent();

        // Order of choice: an address alone; otherwise the coordinates plus a reverse-geocoded
        // address; with neither, RESULT_CANCELED.
        if(selectedAddress != null){
            intent.putExtra("RESPONSE_ADDRESS", selectedAddress);
            setResult(RESULT_OK, intent);
        }else if(selectedLatLng != null){

            try {
                android.location.Address postalAddressByCoordinates = LocationUtils.getPostalAddressByCoordinates(selectedLatLng.latitude, selectedLatLng.longitude, true);
                // No geocoded match (null) leaves the address extra null, as a failure does.
                if (postalAddressByCoordinates != null)
                    selectedAddress = new Address(postalAddressByCoordinates);
            } catch (IOException e) {
                // An IOException is only logged; the result is still RESULT_OK, carrying the
                // coordinates and a null address.
                Logger.error(TAG, "error::" + e.getMessage());
            }
            intent.putExtra("RESPONSE_LAT_LNG", selectedLatLng);
            intent.putExtra("RESPONSE_ADDRESS", selectedAddress);
            setResult(RESULT_OK, intent);
        }else{
            setResult(RESULT_CANCELED);
        }

        finish();
    }

    @Override
    public void onReceivingAddressSuccessfully(List<Address> addresses) {
        isFetchingAddress = false;
        if (!isFetchingAddress)
            closeWaitDialogue();

        if(addresses != null) {
            // The fetched list is added to the shared saved-address list, which the add/edit path
            // later reads back in full.
            UserSavedAddressList.getSavedAddressList().addAddress(addresses);

            // warn when any saved address is invalid
            boolean showErrorMessage = false;
            for (Address address : addresses) {
                if (!address.isValidAddress()) {
                    showErrorMessage = true;
                    break;
                }
            }

            // The warning appears only in hide mode and only if at least one address fails
            // isValidAddress; for three addresses with the second invalid, the loop stops at the
            // second.
            binder.tvWarning.setVisibility(showActions() && showErrorMessage ? View.VISIBLE : View.GONE);
            binder.tvWarning.setText(getString(R.string.valid_address_input_warning));
        }

        // A new adapter is built on each call, including after add/edit, when the full shared list
        // is passed in.
        RecyclerView.Adapter adapter = new StoreSearchAddressListAdapter(this, addresses, this);
        binder.rcvStoreSearchAddressList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReceivingAddressFailed(Message message) {
        // Failure also closes the dialog, then shows the presenter's message in a snackbar.
        isFetchingAddress = false;
        if (!isFetchingAddress)
            closeWaitDialogue();

        UIUtil.showSnackBar(binder.getRoot(), this, AppUtils.getInstance()
                .getString(message));
    }


    @Override
    public void onAddressDeleted(Address address) {

    }

    @Override
    public void onAddressDeletionFailed() {

    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        // requestAddresses casts getPresenter() to IAddressListPresenter, so the type returned
        // here has to implement that interface.
        return AddressListPresenter.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add and edit share code 138; a non-OK result or a missing RESPONSE_SAVED_ADDRESS extra
        // leaves the list unchanged.
        if (requestCode == REQUEST_ADD_ADDRESS && resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("RESPONSE_SAVED_ADDRESS")) {
                Address responseAddress = (Address) data.getExtras().get("RESPONSE_SAVED_ADDRESS");
                UserSavedAddressList.getSavedAddressList().addAddressToList(responseAddress);
                onReceivingAddressSuccessfully(UserSavedAddressList.getSavedAddressList().getAddressList());
            }
        }else if (requestCode == IConstants.AUTOCOMPLETE_REQUEST_CODE && resultCode == RESULT_OK) {
            // A chosen place is turned into an Address and returned at once, without appearing in
            // the list.
            Place place = Autocomplete.getPlaceFromIntent(data);
            Log.d("Places Result", place.toString());
            selectedAddress = new Address(place);
            finishWithResult();
        }
    }

    @Override
    public void onStoreSearchAddressSeleccted(Address address) {
        selectedAddress = address;
        finishWithResult();
    }

    @Override
    public void onEditAddress(Address address) {
        // Editing reuses the add request code and passes the existing address, so its result takes
        // the same merge-and-refresh path.
        AddAddressActivityNew.invokeAddAddressActivityNew(true, REQUEST_ADD_ADDRESS, this, address);
    }

    @Override
    public boolean showActions() {
        // Actions are enabled only in hide mode, matching the add-address container shown there.
        return hideCurrentLocationOption;
    }

    @Override
    protected void handleGlobalTryAgain(Intent data, Bundle bundle) {
        // Retry from a global error fetches again, which shows the wait dialog again.
        requestAddresses();
    }

    @Override
    public void onGlobalError(Message message, Bundle bundle) {
        super.onGlobalError(message, bundle);
        // The fetch flag and dialog are reset here because a global error may arrive instead of
        // either address callback.
        isFetchingAddress = false;
        closeWaitDialogue();
    }


}
