/*
 * Screen for adding or editing an address. A map picker fragment sits in a collapsing app bar on
 * top, and an address form fragment sits below it. A pin moved on the map is reverse-geocoded into
 * the form. A place picked through autocomplete is pushed into both the form and the map.
 * mCurrentState is set only by the app bar offset listener, and it gates taps, drags, swipes and
 * setExpand. The screen finishes with RESULT_OK and the saved address under
 * "RESPONSE_SAVED_ADDRESS", or with RESULT_CANCELED.
 */
package com.evtato.ecomm.ui.add_address.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivityAddAddressBinding;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.appbar.AppBarLayout;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.add_address.presenter.AddAddressActivityPresenter;
import com.evtato.ecomm.ui.add_address.views.fragments.AddAddressFragment;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.base.fragment.views.BaseFragment;
import com.evtato.ecomm.ui.city_state_location_picker.views.LocationPickerFragment;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.evtato.ecomm.utils.CustomGestureListener;
import com.evtato.ecomm.utils.KeyBoardUtil;
import com.evtato.ecomm.utils.LocationUtils;

public class AddAddressActivity extends EcommActivity
        implements IAddAddressActivityView, AddAddressFragment.AddressFormListener, LocationPickerFragment.OnLocationPickedOnMapListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Matches the places picker's result in onActivityResult.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 145;
    private final String TAG = AddAddressActivity.class.getSimpleName();
    private AlertDialog dialog = null;
    private final String DEFAULT_COUNTRY = "INDIA";
    /**
     * Address passed in by the caller. When it is set, the map starts at its coordinates instead
     * of the current location, and the form receives it.
     */
    private Address addressInternal;
    /**
     * Null until the first offset callback. Null counts as neither EXPANDED nor COLLAPSED, so tap
     * checks pass and canDrag returns false.
     */
    private State mCurrentState;
    ActivityAddAddressBinding binder;
    private boolean isTopContainerTouched = true;
    LocationPickerFragment locationPickerFragment;
    AddAddressFragment addAddressFragmentNew;
    private CustomGestureListener.ICustomGestureListener swipeListener = new CustomGestureListener.ICustomGestureListener() {
        @Override
        public void onSwipe(CustomGestureListener.CustomSwipeGesture gestureDirection, View view) {
            Logger.info(TAG, "onSwipe::" + gestureDirection);
            // An upward swipe only collapses when it lands on the form container.
            if (gestureDirection == CustomGestureListener.CustomSwipeGesture.TOP && view.getId() == binder.fragmentBottomContainer.getId()) {
                //swipe upward
                if (mCurrentState != State.COLLAPSED) {
                    binder.appBarLayout.setExpanded(false);
                }
            }
        }

        @Override
        public void onSingleTap(View view) {
            // A tap on the form collapses the map, and a tap on the overlay covering the collapsed
            // map expands it.
            switch (view.getId()) {
                case R.id.fragment_bottom_container:

                    if (mCurrentState != State.COLLAPSED) {
                        binder.appBarLayout.setExpanded(false);
                    }
                    break;
                case R.id.top_container_overlay:

                    if (mCurrentState != State.EXPANDED) {
                        binder.appBarLayout.setExpanded(true);
                    }
                    break;
            }
        }
    };

    /**
     * requestCode is used only when shouldWaitForResult is true. The input address travels under
     * the same key that the result uses.
     */
    public static void invokeAddAddressActivity(boolean shouldWaitForResult, int requestCode, Activity activity, Address address) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        if (address != null) {
            intent.putExtra("RESPONSE_SAVED_ADDRESS", address);
        }
        if (!shouldWaitForResult) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("RESPONSE_SAVED_ADDRESS")) {
                addressInternal = ((Address) bundle.get("RESPONSE_SAVED_ADDRESS"));
            }
        }
        // The binding must exist before initView, which reads its views.
        binder = ActivityAddAddressBinding.inflate(getLayoutInflater());
        setContentView(binder.getRoot());

        initView();

    }

    void initView() {
        boolean shouldInitCenterWithCurrentLocation = true;
        LatLng addressLatLng = null;
        if (addressInternal != null) {
            shouldInitCenterWithCurrentLocation = false;
            addressLatLng = new LatLng(addressInternal.getLatitude(), addressInternal.getLongitude());
        }
        // After recreation the fragment manager restores fragments under the class-name tag that
        // loadTopFragment uses. Reusing them avoids adding a second copy. The listener is
        // reattached in both cases.
        locationPickerFragment = (LocationPickerFragment) getSupportFragmentManager().findFragmentByTag(LocationPickerFragment.class.toString());
        if (locationPickerFragment == null) {
            locationPickerFragment = LocationPickerFragment.newInstance(addressLatLng, shouldInitCenterWithCurrentLocation);
            loadTopFragment(locationPickerFragment);
        }
        locationPickerFragment.setOnLocationPickedOnMapListener(this);
        addAddressFragmentNew = (AddAddressFragment) getSupportFragmentManager().findFragmentByTag(AddAddressFragment.class.toString());
        if (addAddressFragmentNew == null) {
            addAddressFragmentNew = AddAddressFragment.newInstance(addressInternal);
            loadBottomFragment(addAddressFragmentNew);
        }
        addAddressFragmentNew.setAddressFormListener(this);

        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) binder.appBarLayout.getLayoutParams();
        // Manual dragging is allowed only from COLLAPSED, so the user can drag the map open but
        // not drag it shut. Collapsing goes through taps, swipes or setExpand.
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                Logger.info(TAG, "canDrag:" + (mCurrentState == State.COLLAPSED));
                return mCurrentState == State.COLLAPSED;
            }
        });
        layoutParams.setBehavior(behavior);
        binder.appBarLayout.setLayoutParams(layoutParams);

        binder.topContainerOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentState != State.EXPANDED) {
                    binder.appBarLayout.setExpanded(true);
                }
            }
        });

        binder.btnRelocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationPickerFragment.relocateCenter();
            }
        });

        binder.backButtonToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Offset callbacks are the only place mCurrentState changes.
        binder.appBarLayout.addOnOffsetChangedListener(this);
    }


    enum State {
        EXPANDED,
        COLLAPSED
    }


    @Override
    protected void handleGlobalTryAgain(Intent intent, Bundle payload) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.info(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // The picked Place becomes an Address for the form. It is then sent to the map with a true
        // flag. A cancelled pick only logs.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);

                Address address = new Address(place);
                Log.d("Places Result", place.toString());
                addAddressFragmentNew.setAddress(address);
                Logger.info(TAG, "shouldSendMarkerCallBack::" + true);
                locationPickerFragment.updateLocationFromMap(address, true);
            } else {
                Logger.info(TAG, "onActivityResult::cancel");
            }
        }

    }

    @Override
    public void callChangeAddress() {
        startPlacesAutocompleteActivity();
    }


    private void startPlacesAutocompleteActivity() {

        PlacesWrapperActivity.startPlacesWrapperActivityForResult(AUTOCOMPLETE_REQUEST_CODE, this, "");
    }

    @Override
    public void setExpand(boolean isExpand) {

        // The XOR makes a call only when the request differs from the current state. For example,
        // EXPANDED with true gives true^true = false, so nothing happens. COLLAPSED with true
        // gives true. A null state with false gives false^false = false, so no collapse.
        if (mCurrentState == State.EXPANDED ^ isExpand) {
            binder.appBarLayout.setExpanded(isExpand);
        }


    }

    @Override
    public void onLocationPickedOnMapCallBack(LatLng latLng, boolean isFromMap) {
        Address address = null;

        // A map-origin point is passed on as bare coordinates plus DEFAULT_COUNTRY, without
        // geocoding.
        if (isFromMap) {
            address = new Address();
            address.setLatitude(latLng.latitude);
            address.setLongitude(latLng.longitude);
            address.setCountry(DEFAULT_COUNTRY);
        } else {
            try {

                // Otherwise the coordinates are reverse-geocoded. A null result or an exception is
                // logged, and the form is left unchanged.
                android.location.Address tempAddress = LocationUtils.getPostalAddressByCoordinates(latLng.latitude, latLng.longitude, true);
                if (tempAddress != null) {
                    address = new Address(tempAddress);
                } else {
                    Logger.error(TAG, "reversed address is null");
                }
            } catch (Exception e) {
                Logger.error(TAG, "error::" + e.getMessage());
            }
        }
        if (address != null) {
            addAddressFragmentNew.updateLocationFromMap(address, true);
        }

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // An offset of 0 means fully open. An absolute offset reaching the total scroll range
        // means fully shut. For example, with a range of 600, an offset of -600 collapses, while
        // -300 leaves the state as it was. The state guards make setExpanded run once per
        // transition, not on every scroll frame.
        if (verticalOffset == 0 && mCurrentState != State.EXPANDED) {
            mCurrentState = State.EXPANDED;
            setExpanded(true);
        } else if (StrictMath.abs(verticalOffset) >= binder.appBarLayout.getTotalScrollRange() && mCurrentState != State.COLLAPSED) {
            mCurrentState = State.COLLAPSED;
            setExpanded(false);
        }
        Logger.info(TAG, "verticalOffset::" + verticalOffset + " mCurrentState::" + mCurrentState);

    }

    @Override
    public void onDestroy() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Up navigation always cancels, whatever was typed.
        setResultAndFinish(false, null);
        return true;
    }

    @Override
    public boolean onNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return AddAddressActivityPresenter.class;
    }

    @Override
    public void onAddressSavedSuccessfully(Address address) {
        // A saved address ends the screen with RESULT_OK and that address.
        setResultAndFinish(true, address);
    }


    @Override
    public void onBackPressed() {
        // Pops a fragment back stack entry when there is more than one. Otherwise the screen
        // closes as cancelled.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            setResultAndFinish(false, null);
        }

    }

    /**
     * The class-name tag is what initView looks up to find a restored instance. A null fragment is
     * ignored.
     */
    private void loadTopFragment(BaseFragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(binder.fragmentTopContainer.getId(), fragment, fragment.getClass().toString());
            transaction.commit();

        }
    }

    /**
     * Same tagging as the top container, for the form fragment.
     */
    private void loadBottomFragment(BaseFragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(binder.fragmentBottomContainer.getId(), fragment, fragment.getClass().toString());
            transaction.commit();

        }
    }


    private void setResultAndFinish(boolean isSuccessful, Address address) {
        if (isSuccessful) {
            Intent i = new Intent();
            i.putExtra("RESPONSE_SAVED_ADDRESS", address);
            setResult(Activity.RESULT_OK, i);
        } else {
            // Cancel carries no data, so callers get a null intent.
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Applies UI side effects for a settled state. The overlay is hidden while expanded so the map
     * gets touches, and shown while collapsed so a tap reopens it. The keyboard is hidden on
     * expand. Relocate works only while the map is open.
     */
    private void setExpanded(boolean isExpanded) {

        locationPickerFragment.isExpanded(isExpanded);
        binder.topContainerOverlay.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        if (isExpanded) {
            new KeyBoardUtil().hideKeyboard(this);
        }
        binder.btnRelocate.setEnabled(isExpanded);

    }

}
