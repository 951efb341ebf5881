/*
 * Supplies the network client and shared request state: a header string describing the device, and
 * a static map from request URI to RequestMetaData that callers put, read and clear around their
 * requests.
 */
package com.evtato.ecomm.platformutil.network;

import android.os.Build;

import com.evtato.ecomm.beans.RequestMetaData;
import com.evtato.ecomm.platformutil.network.request.NetworkRequest;
import com.evtato.ecomm.platformutil.sharedpref.PreferencesHelper;
import com.evtato.ecomm.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class NetworkHelper {
    /**
     * One entry per URI: a second put replaces the first, and getMetaData returns null once an
     * entry is cleared.
     */
    private static Map<NetworkRequest.URI, RequestMetaData> globalMetaData = new HashMap<>();
    /**
     * Each call builds a new RetrofitHelper, so callers share no client instance.
     */
    public static INetwork getClient(){
        return new RetrofitHelper();
    }

    // os version, minimum supported app version and device name, comma separated
    public static String getHeaderExtra(){
        String osVersion = "android_" + Build.VERSION.SDK_INT;
        // With SDK level 30 and no stored minimum version, the result is android_30, then an empty
        // middle field, then the device name.
        return osVersion + "," + PreferencesHelper.getInstance().getPreferenceValue("app_min_support_version", "") + ","
                + AppUtils.getDeviceName();
    }

    public static void putMetaData(NetworkRequest.URI uri, RequestMetaData metaData){
        globalMetaData.put(uri, metaData);

    }

    public static RequestMetaData getMetaData(NetworkRequest.URI uri){
        return globalMetaData.get(uri);
    }

    public static void clearMetaData(NetworkRequest.URI uri){
        globalMetaData.remove(uri);
    }
}
