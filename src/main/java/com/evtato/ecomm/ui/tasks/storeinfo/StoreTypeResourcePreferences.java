/*
 * Stores the store-type resource download state in shared preferences as two values. The status is
 * kept as its enum string value, and the time of the last complete download is kept as a formatted
 * string. Each call creates a new PreferencesHelper, so this object holds no state of its own.
 */
package com.evtato.ecomm.ui.tasks.storeinfo;

import com.evtato.ecomm.platformutil.sharedpref.PreferencesHelper;
import com.evtato.ecomm.utils.DateTimeUtil;

import java.util.Date;

public class StoreTypeResourcePreferences {

    private static final String KEY_DOWNLOAD_TIMESTAMP = "KEY_DOWNLOAD_TIMESTAMP";
    private static final String KEY_STATUS = "KEY_STATUS";
    /**
     * Timestamp pattern with milliseconds and a numeric zone offset; it is used for both writing
     * and reading, so the two must stay the same.
     */
    private static  final String TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    public void setDownloadStatus(StoreTypeResourcesDownloaderIntentService.StoreTypeResourcesStatus status){
        new PreferencesHelper().setPreferenceValue(KEY_STATUS,status.value);
    }
    public StoreTypeResourcesDownloaderIntentService.StoreTypeResourcesStatus getDownloadStatus(){
        // A missing key reads as an empty string, which status() maps to null.
        String statusValue = new PreferencesHelper().getPreferenceValue(KEY_STATUS,"");
        return StoreTypeResourcesDownloaderIntentService.StoreTypeResourcesStatus.status(statusValue);
    }
    public  void setDownloadTimeStamp(Date date){
        String dateResponse = DateTimeUtil.stringForDate(date, TIMESTAMP_FORMAT);
        new PreferencesHelper().setPreferenceValue(KEY_DOWNLOAD_TIMESTAMP,dateResponse);
    }
    public Date getDownloadTimeStamp(){
        String timeStamp = "";
        timeStamp = new PreferencesHelper().getPreferenceValue(KEY_DOWNLOAD_TIMESTAMP,timeStamp);
        return DateTimeUtil.dateFromString(timeStamp,TIMESTAMP_FORMAT);
    }
}
