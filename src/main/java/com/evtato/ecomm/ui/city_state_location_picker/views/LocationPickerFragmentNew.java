/*
 * A map screen where the user picks one point and confirms it to a listener. newInstance can store
 * a starting point in the arguments, and onCreate turns it back into selectedLatLng. onCreateView
 * inflates the layout and requests the map. Once the map is ready, onMapInitialized wires the tap
 * handlers and draws any starting point. Every marker goes through setMarkerAt, which records the
 * point in selectedLatLng, and the confirm button reads that field. The lifecycle overrides
 * forward each call to the MapView. Request code 99 ties the permission request in showAlertDialog
 * to its result in onRequestPermissionsResult.
 */
package com.evtato.ecomm.ui.city_state_location_picker.views;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentLocationPickerNewBinding;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.base.fragment.views.BaseFragment;
import com.evtato.ecomm.ui.city_state_location_picker.presenter.LocationPickerPresenter;
import com.evtato.ecomm.utils.PermissionHelper;

public class LocationPickerFragmentNew extends BaseFragment implements ILocationPickerView {

    /**
     * Used for every camera move and zoom animation, so the picker always shows the same scale.
     */
    private static final float ZOOM_LEVEL = 14f;
    /**
     * Bundle keys; a LatLng is stored as two separate doubles under these keys.
     */
    private static String PARAM_LAT = "lat", PARAM_LNG = "lng";
    private FragmentLocationPickerNewBinding binder;

    private GoogleMap mMap;
    /**
     * The point currently marked on the map, set from the arguments or by setMarkerAt. It stays
     * null until one of those runs, and the confirm button passes it as it is.
     */
    private LatLng selectedLatLng;
    public OnLocationConfirmedListener locationConfirmedListener;

    /**
     * A null mLatLng leaves the fragment without arguments. Then nothing is preselected, and the
     * device location is looked up once the permission is available.
     */
    public static LocationPickerFragmentNew newInstance(LatLng mLatLng) {
        LocationPickerFragmentNew fragment = new LocationPickerFragmentNew();
        if (mLatLng != null) {
            Bundle args = new Bundle();
            args.putDouble(PARAM_LAT, mLatLng.latitude);
            args.putDouble(PARAM_LNG, mLatLng.longitude);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the longitude key is checked because newInstance always writes both keys together.
        if (getArguments() != null && getArguments().containsKey(PARAM_LNG)) {
            selectedLatLng = new LatLng(getArguments().getDouble(PARAM_LAT),
                    getArguments().getDouble(PARAM_LNG));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binder = FragmentLocationPickerNewBinding.inflate(inflater, container, false);
        ((AppCompatActivity) getActivity()).setSupportActionBar(binder.toolbarLocationPicker);
        // MapView needs its host to forward lifecycle calls, starting with this onCreate; the
        // overrides below forward the rest.
        binder.mapView.onCreate(savedInstanceState);

        // The permission request in showAlertDialog is passed as a callback; when it runs is
        // decided inside PermissionHelper.
        PermissionHelper.checkLocationPermission(getActivity(), () -> showAlertDialog());
        // The map arrives asynchronously, so mMap stays null until this callback runs.
        binder.mapView.getMapAsync(googleMap -> {
            mMap = googleMap;
            onMapInitialized();
        });

        // Without a registered listener the tap does nothing. With one, the current selection is
        // delivered and the screen is closed by a back press.
        binder.btnLocationPickerConfirmLocation.setOnClickListener(view -> {
            if (locationConfirmedListener != null) {
                locationConfirmedListener.updateLocation(selectedLatLng);
                getActivity().onBackPressed();
            }
        });

        return binder.getRoot();
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return LocationPickerPresenter.class;
    }

    /**
     * If the permission is already granted, the my-location layer is set up now; otherwise this
     * waits for onRequestPermissionsResult. Both tap handlers clear the map before placing a
     * marker, so at most one marker is shown.
     */
    void onMapInitialized() {
        // for getting the current Location
        if (ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            setUpMapWithLocationPermission();
        }
        mMap.setOnMyLocationClickListener(new GoogleMap.OnMyLocationClickListener() {
            @Override
            public void onMyLocationClick(@NonNull Location location) {
                // Clears the previous marker, because setMarkerAt only adds one.
                mMap.clear();

                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                setMarkerAt(mMap, latLng);
            }
        });

        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(@NonNull LatLng latLng) {
                mMap.clear();
                setMarkerAt(mMap, latLng);
            }
        });

        // setMarkerAt has already centered the camera on the preselected point; this only animates
        // the zoom.
        if (selectedLatLng != null) {
            setMarkerAt(mMap, selectedLatLng);
            // Animating the zoom
            mMap.animateCamera(CameraUpdateFactory.zoomTo(ZOOM_LEVEL));
        }
    }

    /**
     * Adds a pin marker and jumps the camera to it without animation, then stores the point as the
     * selection. It does not remove earlier markers, so callers clear the map first.
     */
    private void setMarkerAt(GoogleMap googleMap, LatLng latLng) {
        //Adding marker to map
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title("");
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_set_location_black_pin));
        googleMap.addMarker(markerOptions);
        //move map camera
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEVEL));
        selectedLatLng = latLng;
    }

    @Override
    public void onStart() {
        super.onStart();
        binder.mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (binder != null && binder.mapView != null) {
            binder.mapView.onStop();
        }
    }

    @Override
    public void onResume() {
        // Forwards resume to the MapView before the base class runs; the null check covers calls
        // after onDestroyView has released the binding.
        if (binder != null && binder.mapView != null) {
            binder.mapView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binder != null && binder.mapView != null) {
            binder.mapView.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binder != null && binder.mapView != null) {
            // Destroys the MapView with its view and drops the binding. The other forwarding
            // methods then skip their work through their null checks.
            binder.mapView.onDestroy();
        }
        binder = null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (binder != null && binder.mapView != null) {
            binder.mapView.onLowMemory();
        }
    }

    /**
     * Asks for ACCESS_FINE_LOCATION with request code 99, which onRequestPermissionsResult
     * matches.
     */
    private void showAlertDialog() {
        final int REQUEST_CODE_LOCATION_PERMISSION = 99;
        String[] permission = new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION};
        requestPermissions(permission, REQUEST_CODE_LOCATION_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 99 is handled. An empty grantResults, as happens when the request is
        // cancelled, counts as a denial.
        switch (requestCode) {
            case 99: {
                // If request is granted
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {

                    // If the map is not ready yet, this is skipped; onMapInitialized does its own
                    // permission check when the map arrives.
                    if (mMap != null && ContextCompat.checkSelfPermission(getActivity(),
                            android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED) {
                        setUpMapWithLocationPermission();
                    }
                }
            }//Granted Case Ends
        }
    }

    /**
     * Shows the my-location layer, which needs the permission. The device location is only fetched
     * when no point is selected yet, so a preselected or tapped point is not replaced.
     */
    void setUpMapWithLocationPermission() {

        // TO set the current Location Settings Turned On/Off
        mMap.setMyLocationEnabled(true);
        if (selectedLatLng == null) {
            // Get the current location of the device and set the map's camera
            getDeviceLocation();
        }
    }

    private void getDeviceLocation() {
        try {

            Task<Location> locationTask = LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation();
            locationTask.addOnCompleteListener(getActivity(), new OnCompleteListener() {
                @Override
                public void onComplete(@NonNull Task task) {
                    // A failed task or a null last location, meaning there is no known fix, leaves
                    // the map as it is.
                    if (task.isSuccessful()) {
                        Location location = (Location) task.getResult();
                        // to check if location was found
                        if (location != null) {
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            mMap.clear();
                            setMarkerAt(mMap, latLng);
                            // Animating the zoom
                            mMap.animateCamera(CameraUpdateFactory.zoomTo(ZOOM_LEVEL));
                        }
                    }
                }
            });
        } catch (SecurityException e) {
            // Thrown if the location permission is missing when the request is made; the map is
            // left unchanged.
            Log.e("Exception: %s", e.getMessage());
        }
    }


    /**
     * Receives the confirmed point when the confirm button is tapped.
     */
    public interface OnLocationConfirmedListener {
        void updateLocation(LatLng latLng);
    }

    public void setLocationConfirmedListener(OnLocationConfirmedListener listener) {
        this.locationConfirmedListener = listener;
    }

}
