/*
 * Runs the add-or-edit address flow. An optional saved address arrives as an intent extra and
 * seeds the form fragment, which sits at the bottom of a fragment back stack. When the form asks,
 * a state/city picker or a map location picker is pushed on top of it. The form can also open a
 * Places autocomplete search through PlacesWrapperActivity, and the picked place is loaded back
 * into the form. isAddAddressInit and searchString are stored at launch so the area-not-found
 * dialog can retry with the same values. A saved address is returned with RESULT_OK, and leaving
 * the root form returns RESULT_CANCELED.
 */
package com.evtato.ecomm.ui.add_address.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentTransaction;

import com.ixroro.orderme.databinding.ActivityAddAddressNewBinding;
import com.ixroro.orderme.databinding.AreaNotFoundAlertDialogBinding;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.SelectStateBean;
import com.evtato.ecomm.ui.add_address.presenter.AddAddressActivityPresenter;
import com.evtato.ecomm.ui.add_address.state_city_picker.views.StateCityPickerFragment;
import com.evtato.ecomm.ui.add_address.views.fragments.AddAddressFragmentNew;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.base.fragment.views.BaseFragment;
import com.evtato.ecomm.ui.city_state_location_picker.views.LocationPickerFragmentNew;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;

import java.util.ArrayList;

public class AddAddressActivityNew extends EcommActivity implements AddAddressFragmentNew.AddressFormListenerNew, EcommActivity.EcommActivityLocationListener {

    /**
     * Request code that links the wrapper activity's result to the autocomplete branch in
     * onActivityResult.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 145;

    ActivityAddAddressNewBinding binder;
    /**
     * Cleared to null in onDestroy so the static list does not outlive this activity instance.
     */
    public static ArrayList<SelectStateBean> cityStates;
    /**
     * When true, an autocomplete result with an empty area is accepted, and a cancelled search
     * finishes the activity.
     */
    private boolean isAddAddressInit = false;
    AddAddressFragmentNew addAddressFragmentNew;
    private AlertDialog dialog = null;
    /**
     * Last hint given to autocomplete, reused by the retry button in the area-not-found dialog.
     */
    private String searchString = "";
    /**
     * Address being edited, read from the intent extra; null when adding a new one, otherwise its
     * id is copied onto places results.
     */
    private Address addressInternal;

    /**
     * Passes the address under the same extra key that the result uses; with result false the
     * activity starts without a result, so requestCode is ignored.
     */
    public static void invokeAddAddressActivityNew(boolean result, int requestCode, Activity activity , Address addressInternal){
        Intent intent=new Intent(activity,AddAddressActivityNew.class);
        if (addressInternal!=null){
            intent.putExtra("RESPONSE_SAVED_ADDRESS",addressInternal);
        }
        if(!result){
            activity.startActivity(intent);
        }else{
            activity.startActivityForResult(intent,requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // Read before initView, because the root form fragment is built from this address.
        if (bundle != null && bundle.containsKey("RESPONSE_SAVED_ADDRESS")) {
            addressInternal = (Address) bundle.get("RESPONSE_SAVED_ADDRESS");
        }

        binder = ActivityAddAddressNewBinding.inflate(getLayoutInflater());
        View view= binder.getRoot();
        setContentView(view);

        // On first creation the form is built; after recreation the fragment manager has restored
        // it, so it is found by the class-name tag from addFragmentToBackstack and the listener is
        // set again.
        if (savedInstanceState == null) {
            initView();
        } else {
            addAddressFragmentNew = (AddAddressFragmentNew) getSupportFragmentManager().findFragmentByTag(AddAddressFragmentNew.class.toString());
            if (addAddressFragmentNew != null) {
                addAddressFragmentNew.setAddressFormListener(this);
            }
        }
        // Runs on every create; the location arrives in onDeviceLocationRetrieved or
        // onDeviceLocationFailed.
        requestDeviceLocation();
    }

    @Override
    public void onDestroy() {

        cityStates = null;

        // Closes the area-not-found dialog if open, so it is not left showing over a destroyed
        // activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The root form fragment is always on the back stack; leaving it finishes the activity
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // Pops the top picker fragment, returning to the form.
            super.onBackPressed();
        } else {
            setResultAndFinish(false, null);
        }
    }

    /**
     * With hasChanges true, the address goes under RESPONSE_SAVED_ADDRESS with RESULT_OK;
     * otherwise RESULT_CANCELED is set with no data; both then finish.
     */
    private void setResultAndFinish(boolean hasChanges, Address address) {
        if (hasChanges) {
            Intent intent = new Intent();
            intent.putExtra("RESPONSE_SAVED_ADDRESS", address);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends toolbar up through the back logic, so up from a picker pops it and up from the
        // form cancels.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onNavigateUp() {
        return super.onNavigateUp();
    }

    void initView(){
        loadRootFragment();
    }

    private void loadRootFragment() {
        addAddressFragmentNew = AddAddressFragmentNew.newInstance(addressInternal);
        addAddressFragmentNew.setAddressFormListener(this);
        addFragmentToBackstack(addAddressFragmentNew);
    }

    /**
     * Fragments are added on top rather than replaced, tagged and named by their class string; the
     * form is added first, making it the single entry onBackPressed checks for. A null fragment is
     * ignored.
     */
    private void addFragmentToBackstack(BaseFragment fragment) {
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(binder.fragmentContainer.getId(), fragment, fragment.getClass().toString()).addToBackStack(fragment.getClass().toString());
            ft.commit();
        }
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType () {
        return AddAddressActivityPresenter.class;
    }

    void hideKeyboard() {
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void stateCitiesOptionClicked(View view) {

        hideKeyboard();

        // Seeds the picker with the form's current state/city, or null when the form fragment is
        // null; the form then receives the picked value as listener.
        StateCityPickerFragment fragment = StateCityPickerFragment.newInstance(addAddressFragmentNew instanceof AddAddressFragmentNew ? addAddressFragmentNew.currentSetCityState() : null);
        if (addAddressFragmentNew instanceof StateCityPickerFragment.OnCityStatePickerListener) {
            fragment.setOnCityStatePickerListener(addAddressFragmentNew);
        }
        addFragmentToBackstack(fragment);
    }

    @Override
    public void setLocationOptionClicked(View view, LocationPickerFragmentNew.OnLocationConfirmedListener listener) {

        hideKeyboard();

        // Seeds the picker with the form's current location; the caller's listener receives the
        // confirmed location only when the form implements the confirmed-location interface.
        LocationPickerFragmentNew addLocationFragment = LocationPickerFragmentNew.newInstance(addAddressFragmentNew.currentSetLocation());
        if (addAddressFragmentNew instanceof LocationPickerFragmentNew.OnLocationConfirmedListener) {
            addLocationFragment.setLocationConfirmedListener(listener);
        }
        addFragmentToBackstack(addLocationFragment);
    }

    @Override
    public void onAddressSavedSuccessfully(Address address) {
        setResultAndFinish(true, address);
    }

    @Override
    public void searchArea() {
        // With no hint and isAddAddressInit false, an empty area shows the retry dialog and a
        // cancelled search leaves the form as it was.
        startPlacesAutocompleteActivity(false,"");
    }

    private void startPlacesAutocompleteActivity(boolean isAddAddressInit,String searchString) {

        // Stored before launching so that a retry from the area-not-found dialog relaunches with
        // the same flag and hint.
        this.isAddAddressInit = isAddAddressInit;
        this.searchString = searchString;
        PlacesWrapperActivity.startPlacesWrapperActivityForResult(AUTOCOMPLETE_REQUEST_CODE, this, searchString);
    }

    @Override
    public void onDeviceLocationRetrieved(LatLng deviceLatLng) {
        // A location that arrives while no form fragment exists is dropped.
        if (addAddressFragmentNew != null) {
            addAddressFragmentNew.setDeviceLocation(deviceLatLng);
        }
    }

    @Override
    public void onDeviceLocationFailed() {

    }

    @Override
    protected void handleGlobalTryAgain(Intent intent, Bundle bundle) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, a place with no area and the flag false shows the retry dialog; any other
        // place fills the form. A non-OK result finishes the activity only when the flag is set
        // and otherwise changes nothing.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                Address placeAddress = new Address(place);

                if (TextUtils.isEmpty(placeAddress.getArea()) && !isAddAddressInit) {
                    Log.d("Places Result", "area not found");
                    areaNotFoundAlertDialog();
                } else {
                    // Reset after the first accepted result, so later searches reject places
                    // without an area.
                    isAddAddressInit = false;

                    if (addressInternal != null) {
                        // Keeps the edited address's id on the new place data, so the form still
                        // refers to the same saved address.
                        placeAddress.setId(addressInternal.getId());
                    }
                    Log.d("Places Result", place.toString());
                    addAddressFragmentNew.setAddressOnUI(placeAddress);
                }
            } else if (isAddAddressInit) {
                isAddAddressInit = false;
                Log.d("Places Result", "No addresses found.Finishing activity");
                finish();
            }
        }
    }

    /**
     * Builds the dialog from its binding and keeps it in the field that onDestroy dismisses;
     * positive relaunches autocomplete, negative only dismisses, and touches outside do not cancel
     * it.
     */
    private void areaNotFoundAlertDialog() {
        AreaNotFoundAlertDialogBinding alertBinding = AreaNotFoundAlertDialogBinding.inflate(LayoutInflater.from(this));
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialog = dialogBuilder.create();
        dialog.setView(alertBinding.getRoot());

        alertBinding.btnAlertDialogPositive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startPlacesAutocompleteActivity(isAddAddressInit, searchString);
                dialog.dismiss();
            }
        });

        alertBinding.btnAlertDialogNegative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        dialog.show();
    }
}
