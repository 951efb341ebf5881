/*
 * Key names for the SharedPreferences stores in this package; RazorPayHelper reads
 * RAZOR_PAY_API_KEY from PreferencesHelper to set the checkout key. Each string is the stored key,
 * so changing one orphans values saved under the old name.
 */
package com.evtato.ecomm.platformutil.sharedpref;

public interface IPrefConstants {
    String KEY_LAST_SYNC_TIME ="last_sync_time";
    String KEY_IS_DATA_SYNC ="first_time_sync";
    String KEY_USER_PASS ="user_pass";
    String INSTALL_TIME="install_time";
    String KEY_SESSION_TIME="session_time";
    String KEY_SELECTED_STORE_ID ="selected_store_id";
    String RAZOR_PAY_API_KEY ="razorpay_api_key";
    String APP_MIN_SUPPORTED_VERSION="app_min_support_version";
    String KEY_USE_FRONT_CAMERA ="use_front_camera";
    String KEY_ITEM_LOCATION ="item_location";
    String PLACES_API_KEY ="places_api_key";
    String MAP_API_KEY ="map_api_key";
    String KEY_DOUBLE_SECURITY_CHECK_STATUS ="security_check";
    String KEY_SERVICE_STATUS="service_status";
    String SERVICE_STATUS="start_service";
}
