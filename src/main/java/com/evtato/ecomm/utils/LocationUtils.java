/*
 * Location helpers that run on the application context. They check whether GPS or network location
 * is on and reverse geocode coordinates into the app's Location bean or a platform Address. They
 * also take the fused provider's last known location and pass it through the same geocoding to a
 * callback, and show a dialog that can open the system location settings. Geocoder.getFromLocation
 * runs synchronously, so each geocoding helper blocks the thread that calls it, including the main
 * thread when reached from getCurrentLocation's success listener.
 */
package com.evtato.ecomm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.AlertDialogUiBinding;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.evtato.ecomm.app.EcommApp;
import com.evtato.ecomm.beans.Location;
import com.evtato.ecomm.platformutil.logger.Logger;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationUtils {
    private final static String TAG = "LocationUtils";

    /**
     * Each provider is queried on its own; an exception counts as disabled, and either one being
     * on returns true.
     */
    public static boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) EcommApp.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            Logger.debug(TAG, "network enabling failed");
            e.printStackTrace();
        }

        boolean networkEnabled = false;
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            Logger.debug(TAG, "network enabling failed");
            e.printStackTrace();
        }

        return gpsEnabled || networkEnabled;
    }

    /**
     * Returns a non-null Location whenever it returns. The nickname is built from the first
     * result's thoroughfare and locality appended with nothing between them, and is empty when
     * there is no result or geocoding throws IOException. A null lat or lng throws
     * NullPointerException when unboxed.
     */
    public static Location getAddressNickName(Double lat, Double lng) {
        Location location = null;
        StringBuilder nickName = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(EcommApp.getAppContext(), Locale.ENGLISH);

            int maxResult = 10;
            List<Address> address = geocoder.getFromLocation(lat, lng, maxResult);

            // Up to ten results are asked for, but only the first is used.
            Address returnedAddress = (address == null || address.isEmpty()) ? null : address.get(0);

            if (returnedAddress != null) {
                String road = returnedAddress.getThoroughfare();
                String locality = returnedAddress.getLocality();
                // E.g. road Main Street and locality Springfield give Main StreetSpringfield; a
                // missing part is left out.
                if (road != null)
                    nickName.append(road);
                if (locality != null)
                    nickName.append(locality);

                location = new Location(lat, lng, nickName.toString());

            } else {
                Logger.debug(TAG, "no match found ");
                location = new Location(lat, lng, "");
            }
        } catch (IOException e) {
            Logger.error(TAG, "geoCoding error::" + e.getMessage());
            e.printStackTrace();

            location = new Location(lat, lng, "");

        }
        return location;
    }

    // Get Current Location by FusedLocationProviderClient

    public interface CurrentLocationCallBack {
        void getCurrGeoAddrCallBack(Location currentLocation);
    }

    /**
     * Uses the last cached fix, not a fresh request. When it is null, only a log line is written
     * and the callback is never called, so callers get no reply in that case. The listener is tied
     * to the activity, so it is removed when the activity stops.
     */
    public static void getCurrentLocation(Activity activity, CurrentLocationCallBack callBack) {
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(activity, new OnSuccessListener<android.location.Location>() {
                    @Override
                    public void onSuccess(android.location.Location location) {
                        Logger.debug(TAG, "got location ");
                        // GOT LOCATION
                        if (location != null) {
                            double lat = location.getLatitude();
                            double lng = location.getLongitude();
                            Location currentLocation = getAddressNickName(lat, lng);
                            callBack.getCurrGeoAddrCallBack(currentLocation);
                        } else
                            Logger.debug(TAG, "location not found ");
                    }
                });
    }

    /**
     * Checks up to ten results in order. With ifPostalCodeAvail true it returns the first result
     * that has a postal code, and otherwise simply the first result. It returns null when none
     * qualify or there are none, and passes IOException from the geocoder to the caller.
     */
    public static Address getPostalAddressByCoordinates(double latitude,
                                                        double longitude, boolean ifPostalCodeAvail) throws IOException {
        Address postalAddress = null;
        Geocoder geocoder = new Geocoder(
                EcommApp.getAppContext(),
                Locale.ENGLISH);
        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 10);
        if (addresses != null && addresses.size() > 0) {
            for (int i = 0; i < addresses.size(); i++) {
                postalAddress = addresses.get(i);
                if (ifPostalCodeAvail && postalAddress.getPostalCode()== null) {
                    continue;
                }
                Log.d(TAG, "Postal code: " + postalAddress.getPostalCode());
                return postalAddress;
            }
        }
        return null;
    }

    public static String getPostalCodeByCoordinates(double latitude,
                                                    double longitude) throws IOException {
        Address postalAddress = getPostalAddressByCoordinates(latitude, longitude, true);
        // Returns null when no result carries a postal code.
        return postalAddress != null ? postalAddress.getPostalCode() : null;
    }

    /**
     * Builds a custom dialog whose positive button is labelled cancel and only dismisses. Its
     * negative button is labelled settings and opens the system location source settings.
     */
    public static void askToEnableLocationAlert(Activity activity) {

        AlertDialogUiBinding binding = AlertDialogUiBinding.inflate(LayoutInflater.from(activity));

        binding.alertDialogTitle.setText(R.string.store_address_list_enable_gps_title);
        binding.alertDialogMessage.setText(R.string.store_address_gps_msg);
        binding.btnAlertDialogPositive.setText(R.string.str_cancel);
        binding.btnAlertDialogNegative.setText(R.string.str_settings);

        final AlertDialog dialog = new AlertDialog.Builder(activity).create();

        dialog.setView(binding.getRoot());
        binding.btnAlertDialogPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        binding.btnAlertDialogNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the settings screen starts, so it is gone on
                // return.
                dialog.dismiss();
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });

        dialog.show();

    }

}
