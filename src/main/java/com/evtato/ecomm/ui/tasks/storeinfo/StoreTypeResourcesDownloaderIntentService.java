/*
 * Downloads the logo, active map-pin and inactive map-pin images for each store type and records
 * progress in StoreTypeResourcePreferences. executeDownloading marks the status as in progress and
 * requests the store-type list over the network. On a successful response it passes the list to a
 * background AsyncTask, which saves each image through BitmapHelper. The task ends with DOWNLOADED
 * plus a timestamp only if every image saved, otherwise with DOWNLOADED_WITH_ERROR. It then
 * broadcasts RESOURCE_DOWNLOAD_COMPLETE_EVENT on the main thread. The class keeps no context of
 * its own and takes one from EcommApp.
 */
package com.evtato.ecomm.ui.tasks.storeinfo;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.ixroro.orderme.R;
import com.evtato.ecomm.app.EcommApp;
import com.evtato.ecomm.beans.StoreTypeInfo;
import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.GetStoreTypeInfoRequest;
import com.evtato.ecomm.platformutil.network.response.GetStoreTypeInfoResponse;
import com.evtato.ecomm.utils.BitmapHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreTypeResourcesDownloaderIntentService {

    /**
     * Holds the running task; it is cleared in onPostExecute after the completion broadcast is
     * sent.
     */
    AsyncTask<String, String, String> downloadTask;

    /**
     * LiveData.observeForever and AsyncTask.execute both need the main thread, so this method must
     * be called from it. A failed network response sets DOWNLOADED_WITH_ERROR and starts no task.
     */
    public void executeDownloading() {
        new StoreTypeResourcePreferences().setDownloadStatus(StoreTypeResourcesStatus.DOWNLOAD_IN_PROGRESS);
        getStoreTypeInfo(new onStoreTypeInfoReceivedListener() {
            @Override
            public void onStoreTypesReceived(GetStoreTypeInfoResponse response) {
                if (response.isSuccessFull()) {
                    performDownloading(response.storeTypeInfos);
                    return;
                }
                new StoreTypeResourcePreferences().setDownloadStatus(StoreTypeResourcesStatus.DOWNLOADED_WITH_ERROR);
            }
        });
    }

    private void getStoreTypeInfo(onStoreTypeInfoReceivedListener listener) {
        GetStoreTypeInfoRequest request = new GetStoreTypeInfoRequest.GetStoreTypeInfoRequestBuilder().build();
        MutableLiveData<GetStoreTypeInfoResponse> liveData = NetworkHelper.getClient().getStoreTypeInfo(request);
        // observeForever ties the observer to no lifecycle, so removing it on the first value
        // turns the request into a one-shot callback.
        liveData.observeForever(new Observer<GetStoreTypeInfoResponse>() {
            @Override
            public void onChanged(GetStoreTypeInfoResponse getStoreTypeInfoResponse) {
                liveData.removeObserver(this);
                if (listener != null) {
                    listener.onStoreTypesReceived(getStoreTypeInfoResponse);
                }
            }
        });
    }

    private void performDownloading(final List<StoreTypeInfo> storeTypeInfos) {
        downloadTask = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                Map<String, String> failedDownloads = new HashMap<>();
                if (storeTypeInfos != null) {
                    StoreTypeResourcePreferences preferences = new StoreTypeResourcePreferences();
                    // The status reads NOT_DOWNLOADED while the first store type is processed and
                    // DOWNLOAD_IN_PROGRESS after each one finishes, until the final result
                    // replaces it.
                    preferences.setDownloadStatus(StoreTypeResourcesStatus.NOT_DOWNLOADED);
                    BitmapHelper helper = new BitmapHelper();
                    for (StoreTypeInfo item : storeTypeInfos) {
                        if (!helper.downloadAndSaveImage(getApplicationContext(), item.logoUrl, item.directoryName(), getString(R.string.logo_name))) {
                            // Failures are keyed by store type, so a later failed image for the
                            // same type overwrites the earlier entry, and the map counts failing
                            // store types rather than failed images. Example: if the logo and the
                            // inactive pin both fail for one type, the map holds one entry naming
                            // the inactive pin.
                            failedDownloads.put(item.storeType, getString(R.string.logo_name));
                        }
                        if (!helper.downloadAndSaveImage(getApplicationContext(), item.activePinUrl, item.directoryName(), getString(R.string.active_map_pin_name))) {
                            failedDownloads.put(item.storeType, getString(R.string.active_map_pin_name));
                        }
                        if (!helper.downloadAndSaveImage(getApplicationContext(), item.inactivePinUrl, item.directoryName(), getString(R.string.inactive_map_pin_name))) {
                            failedDownloads.put(item.storeType, getString(R.string.inactive_map_pin_name));
                        }
                        preferences.setDownloadStatus(StoreTypeResourcesStatus.DOWNLOAD_IN_PROGRESS);
                    }
                    // Any failure skips the timestamp, so getDownloadTimeStamp keeps the time of
                    // the last fully successful run.
                    if (failedDownloads.size() > 0) {
                        preferences.setDownloadStatus(StoreTypeResourcesStatus.DOWNLOADED_WITH_ERROR);
                    } else {
                        preferences.setDownloadStatus(StoreTypeResourcesStatus.DOWNLOADED);
                        preferences.setDownloadTimeStamp(new Date());
                    }
                    return null;
                }
                // A successful response with a null list counts as an error, and the completion
                // broadcast still follows.
                new StoreTypeResourcePreferences().setDownloadStatus(StoreTypeResourcesStatus.DOWNLOADED_WITH_ERROR);
                return  null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Sent whatever the outcome, so receivers must read the stored status to tell
                // success from error.
                Intent intent =  new Intent("RESOURCE_DOWNLOAD_COMPLETE_EVENT");
                getApplicationContext().sendBroadcast(intent);
                downloadTask =  null;
            }
        }.execute("");
    }

    private interface onStoreTypeInfoReceivedListener {
        public void onStoreTypesReceived(GetStoreTypeInfoResponse response);
    }

    private String getString(int resourceID){
        return getApplicationContext().getString(resourceID);
    }

    private Context getApplicationContext(){
        return EcommApp.getAppContext();
    }

    public enum StoreTypeResourcesStatus {

        NOT_DOWNLOADED("NOT_DOWNLOADED"),
        DOWNLOAD_IN_PROGRESS("DOWNLOAD_IN_PROGRESS"),
        DOWNLOADED("DOWNLOADED"),
        DOWNLOADED_WITH_ERROR("DOWNLOADED_WITH_ERROR"),
        FAILED("FAILED");

        String value;

        StoreTypeResourcesStatus(String value) {
            this.value = value;
        }

        /**
         * Maps a stored string back to its constant; any value that matches none, including the
         * empty default for a missing key, gives null.
         */
        static StoreTypeResourcesStatus status(String status) {
            if(NOT_DOWNLOADED.value.equals(status)){
                return NOT_DOWNLOADED;
            }
            if(DOWNLOADED.value.equals(status)){
                return DOWNLOADED;
            }
            if(DOWNLOAD_IN_PROGRESS.value.equals(status)){
                return DOWNLOAD_IN_PROGRESS;
            }
            if(FAILED.value.equals(status)){
                return FAILED;
            }
            if(DOWNLOADED_WITH_ERROR.value.equals(status)){
                return DOWNLOADED_WITH_ERROR;
            }
            return null;
        }
    }
}
