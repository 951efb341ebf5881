/*
 * Checks runtime permissions and asks the system for any not yet granted, returning true only when
 * nothing had to be requested. checkAndRequestPermissions covers camera, external storage writes
 * and coarse location in one request. The location overloads check fine location only and request
 * it with code 99. The listener overload hands control back to the caller when the platform says a
 * rationale should be shown. A request's outcome arrives later in the activity's permission-result
 * callback, not through these return values.
 */
package com.evtato.ecomm.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixroro.orderme.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    /**
     * Request code for the batch request, so the activity's result callback can tell it apart from
     * the location requests, which use 99.
     */
    public final static int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    public static boolean checkAndRequestPermissions(Activity activity) {
        Context context = activity.getBaseContext();
        // At JELLY_BEAN or below nothing is checked and the method returns true.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            int storagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int locationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);

            List<String> listPermissionsNeeded = new ArrayList<>();
            // 0 is the value of PackageManager.PERMISSION_GRANTED, so only missing permissions are
            // listed; with camera granted and the other two missing, the request names two
            // permissions.
            if (cameraPermission != 0)
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            if (storagePermission != 0)
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (locationPermission != 0)
                listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
                // false means a request was started, not that the user refused; the answer comes
                // through the activity's callback.
                return false;
            }
        }
        return true;
    }

    /**
     * Requests at once without checking whether a rationale should be shown first.
     */
    public static boolean checkLocationPermission(final Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
            return false;
        } else {
            return true;
        }
    }

    private static void showPermissionDialog(final Activity activity) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.access_location))
                .setMessage(R.string.access_location_message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The request is made only from the positive button; closing the dialog
                        // any other way requests nothing.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * When a rationale should be shown, no request is made here and the listener is expected to
     * take over; with a null listener nothing happens and false is still returned.
     */
    public static boolean checkLocationPermission(Activity activity, final OnPermissionRequiredListener listener) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (listener != null)
                    listener.onPermissionRequired();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
            }
            return false;
        }
        return true;
    }

    /**
     * Receives the hand-off from checkLocationPermission when the platform advises explaining the
     * location request first.
     */
    public interface OnPermissionRequiredListener {
        void onPermissionRequired();
    }
}
