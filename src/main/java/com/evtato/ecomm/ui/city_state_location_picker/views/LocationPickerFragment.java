/*
 * Hosts a map in which the user picks a point, and reports each picked point to an optional
 * listener as a LatLng plus a flag marking the fallback position. The starting point comes from
 * the fragment arguments, from the device's last known location, or from a fixed default shown at
 * country zoom. Marker placement runs through setMarkerAt, which map taps, location lookups,
 * permission results and the ILocationChangeListener methods all call. The
 * shouldSendMarkerCallBack flag is shared state that those callers switch on or off, and it
 * decides whether a placement reaches the listener. The MapView needs each fragment lifecycle
 * event forwarded to it by hand.
 */
package com.evtato.ecomm.ui.city_state_location_picker.views;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentLocationPickerBinding;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.add_address.views.ILocationChangeListener;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.city_state_location_picker.presenter.LocationPickerPresenter;
import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;
import com.evtato.ecomm.utils.LocationUtils;
import com.evtato.ecomm.utils.PermissionHelper;

public class LocationPickerFragment extends EcommFragment implements ILocationChangeListener {
    private final String TAG = "LocationPickerFragmentNew";
    private static String PARAM_LAT = "lat";
    private static String PARAM_LNG = "lng";
    private static final float ZOOM_LEVEL = 14f;
    private static final float COUNTRY_ZOOM_LEVEL = 4f;
    private FragmentLocationPickerBinding binder;
    /**
     * Fallback marker position, shown with isDefault true when there is no preselected point or
     * the location permission is refused.
     */
    private final LatLng defaultLatLang = new LatLng(28.6448, 77.216721);
    private GoogleMap mMap;
    private OnLocationPickedOnMapListener onLocationPickedOnMapListener;
    /**
     * Set only from the arguments in onCreate; while it is non-null, the device location is not
     * fetched on start-up.
     */
    private LatLng selectedLatLng;
    /**
     * Gate for listener callbacks: map taps and relocateCenter set it to true, and setAddress sets
     * it to false.
     */
    private boolean shouldSendMarkerCallBack;
    public LocationPickerFragment() {
    }

    /**
     * Only newInstance uses this constructor; the public no-arg constructor leaves the flag false.
     */
    private LocationPickerFragment(boolean shouldSendMarkerCallBackValue) {
        shouldSendMarkerCallBack = shouldSendMarkerCallBackValue;
    }

    public static LocationPickerFragment newInstance(LatLng latLng, boolean shouldSendMarkerCallBack) {
        LocationPickerFragment fragment = new LocationPickerFragment(shouldSendMarkerCallBack);
        // With a null latLng no arguments are set, so onCreate leaves selectedLatLng null and the
        // map falls back to the device or default location.
        if (latLng != null) {
            Bundle args = new Bundle();
            args.putDouble(PARAM_LAT, latLng.latitude);
            args.putDouble(PARAM_LNG, latLng.longitude);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return LocationPickerPresenter.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key check stops a bundle with no coordinates from becoming a point at 0,0.
        if (getArguments() != null && getArguments().containsKey(PARAM_LNG)) {
            selectedLatLng = new LatLng(getArguments().getDouble(PARAM_LAT), getArguments().getDouble(PARAM_LNG));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binder = FragmentLocationPickerBinding.inflate(inflater, container, false);
        // The MapView must receive onCreate before getMapAsync, or the map never initialises.
        binder.mapView.onCreate(savedInstanceState);
        // This lookup can finish before the map is ready, and getDeviceLocation then drops the
        // result because mMap is null. onMapInitialized repeats the lookup through
        // setUpMapWithLocationPermission, so the point is not lost.
        if (checkAndAskLocationPermission() && selectedLatLng == null) {
            getDeviceLocation();
        }
        binder.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mMap = googleMap;
                onMapInitialized();
            }
        });
        return binder.getRoot();
    }

    @Override
    public void isExpanded(boolean value) {
    }

    private void onMapInitialized() {
        if (checkIfLocationPermission()) {
            setUpMapWithLocationPermission();
        } else {
            Logger.info(TAG, "permission not given on map init");
        }
        // Hides the built-in my-location button; relocateCenter is the way to recentre.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setCompassEnabled(false);
        mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                return false;
            }
        });
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap is always reported, whatever an earlier setAddress or
                // updateLocationFromMap set, and clear() keeps only one marker on the map.
                shouldSendMarkerCallBack = true;
                mMap.clear();
                setMarkerAt(mMap, latLng, false);
            }
        });

        // A preselected point opens at street zoom; without one, the default point opens at
        // country zoom and is reported with isDefault true.
        if (selectedLatLng != null) {
            Logger.info(TAG, "setting location");
            setMarkerAt(mMap, selectedLatLng, false);
        } else {
            Logger.info(TAG, "setting default location");
            setMarkerAt(mMap, defaultLatLang, true);
        }
    }

    /**
     * Adds a marker without clearing the old ones, so callers that need a single marker clear the
     * map first.
     */
    private void setMarkerAt(GoogleMap mMap, LatLng latLng, boolean isDefault) {
        float zoomLevel = isDefault ? COUNTRY_ZOOM_LEVEL : ZOOM_LEVEL;
        float currentZoom = mMap.getCameraPosition().zoom;
        // The zoom never drops below the current level. For example, a current zoom of 16 against
        // a target of 14 stays at 16, and a current zoom of 2 against the country level of 4
        // becomes 4.
        float finalZoom = currentZoom > zoomLevel ? currentZoom : zoomLevel;
        MarkerOptions mOptions = new MarkerOptions().position(latLng).title("");
        mOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_set_location_black_pin));
        mMap.addMarker(mOptions);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, finalZoom));
        mMap.animateCamera(CameraUpdateFactory.zoomTo(finalZoom));
        // The listener hears about the placement only when it is registered and the gate flag is
        // on.
        if (onLocationPickedOnMapListener != null && shouldSendMarkerCallBack) {
            Logger.info(TAG, "onLocationPickedOnMapCallBack");
            onLocationPickedOnMapListener.onLocationPickedOnMapCallBack(latLng, isDefault);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        binder.mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (binder != null && binder.mapView != null)
            binder.mapView.onStop();
    }

    @Override
    public void onResume() {
        // The map is resumed before super.onResume, the reverse of the order used in onStart.
        if (binder != null && binder.mapView != null)
            binder.mapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binder != null && binder.mapView != null)
            binder.mapView.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is nulled after the map is destroyed here, so the null check in onDestroy
        // skips a second destroy whenever the view went first.
        if (binder != null && binder.mapView != null)
            binder.mapView.onDestroy();
        binder = null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (binder != null && binder.mapView != null)
            binder.mapView.onLowMemory();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.info(TAG, "onRequestPermissionsResult");
        switch (requestCode) {
            // Matches the request code used in showAlertDialog.
            case 99: {
                // Without a map yet, onMapInitialized checks the permission itself.
                if (mMap == null)
                    return;
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Rechecks the grant through ContextCompat before enabling the location layer;
                    // any other outcome falls back to the default point.
                    if (checkIfLocationPermission()) {
                        setUpMapWithLocationPermission();
                    } else {
                        setMarkerAt(mMap, defaultLatLang, true);
                    }
                } else {
                    setMarkerAt(mMap, defaultLatLang, true);
                }
                return;
            }
        }
    }

    @Override
    public void updateLocationFromMap(Address address, boolean shouldSendMarkerCallBack) {
        this.shouldSendMarkerCallBack = shouldSendMarkerCallBack;
        setMarkerAt(mMap, new LatLng(address.getLatitude(), address.getLongitude()), false);
    }

    @Override
    public void setAddress(Address address) {
        // Only mutes later marker callbacks; the address itself is not used.
        shouldSendMarkerCallBack = false;
    }

    @Override
    public void relocateCenter() {
        // Turned on first so that the located point reaches the listener. If the check fails,
        // checkAndAskLocationPermission has already prompted the user.
        shouldSendMarkerCallBack = true;
        if (checkAndAskLocationPermission()) {
            // permission is given , get current location
            getDeviceLocation();
            Logger.info(TAG, "permission is given");
        } else {
            // permission is not given ,ask for permission
            Logger.info(TAG, "permission is not given.Asking user");
        }
    }

    public void setOnLocationPickedOnMapListener(OnLocationPickedOnMapListener onLocationPickedOnMapListener) {
        this.onLocationPickedOnMapListener = onLocationPickedOnMapListener;
    }

    @SuppressLint("MissingPermission")
    private void setUpMapWithLocationPermission() {
        // Shows the device-location layer. The lookup is skipped when a preselected point exists,
        // so that point is not overwritten.
        mMap.setMyLocationEnabled(true);
        if (selectedLatLng == null)
            getDeviceLocation();
    }

    private void getDeviceLocation() {
        try {
            FusedLocationProviderClient mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());
            @SuppressLint("MissingPermission") Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
            locationResult.addOnCompleteListener(getActivity(), new OnCompleteListener() {
                @Override
                public void onComplete(@NonNull Task task) {
                    // The last known location can be null, and then nothing changes. The result is
                    // also dropped if the map is not ready yet.
                    if (task.isSuccessful()) {
                        Location mCurrentLocation = (Location) task.getResult(); //Set the map's camera position to the current location of the device.
                        if (mCurrentLocation != null && mMap != null) {
                            LatLng latLng = new LatLng(mCurrentLocation.getLatitude(),
                                    mCurrentLocation.getLongitude());
                            // Clears the earlier marker so only the device position stays marked.
                            mMap.clear();
                            setMarkerAt(mMap, latLng, false);
                        }

                    }
                }
            });
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    private boolean checkAndAskLocationPermission() {
        // When location services are off, it shows the enable prompt and returns false without
        // looking at the permission. Otherwise it returns what PermissionHelper reports, and that
        // helper may call back into showAlertDialog.
        if (LocationUtils.isLocationEnabled()) {
            Logger.info(TAG, "location is enabled");
            return PermissionHelper.checkLocationPermission(getActivity(), new PermissionHelper.OnPermissionRequiredListener() {
                @Override
                public void onPermissionRequired() {
                    showAlertDialog();
                }
            });
        } else {
            Logger.info(TAG, "location is not enabled");
            LocationUtils.askToEnableLocationAlert(getActivity());
        }
        return false;
    }

    private boolean checkIfLocationPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void showAlertDialog() {
        // Despite the name, no dialog is built here; the fragment requests fine location directly,
        // and the answer arrives in onRequestPermissionsResult under code 99.
        requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 99);
    }

    public interface OnLocationPickedOnMapListener {
        /**
         * isDefault is true only when the point is the fixed fallback and not a chosen place.
         */
        void onLocationPickedOnMapCallBack(LatLng latLng, boolean isDefault);
    }
}
