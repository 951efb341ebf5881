package com.valdelix.orderme.hms.api;

import android.os.Handler;
import android.os.Looper;

import com.evtato.ecomm.app.EcommApp;
import com.valdelix.orderme.hms.R;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService of each card module server. Base URLs and the balance api-key are string
 * settings; callbacks run on the main thread.
 */
public class ApiClient {

    /**
     * Sent as the "api-key" header of the balance enquiry.
     */
    public static final String SSC_BAL_KEY = EcommApp.getAppContext().getString(R.string.ssc_bal_key);

    private static ApiService apiClient, wellnessClient, sahkariClient, addressApiClient, stateApiClient;

    /**
     * Card lookup, registration, update, referrals, recharge plans, orders and payments.
     */
    public static synchronized ApiService getApiClient() {
        if (apiClient == null) {
            apiClient = create(R.string.hms_api_url);
        }
        return apiClient;
    }

    public static synchronized ApiService getApiApiServiceWellnessClient() {
        if (wellnessClient == null) {
            wellnessClient = create(R.string.hms_wellness_url);
        }
        return wellnessClient;
    }

    /**
     * Card balance enquiry.
     */
    public static synchronized ApiService getSahkariClient() {
        if (sahkariClient == null) {
            sahkariClient = create(R.string.hms_sahkari_url);
        }
        return sahkariClient;
    }

    /**
     * Post offices of a pin code.
     */
    public static synchronized ApiService getAddressApiClient() {
        if (addressApiClient == null) {
            addressApiClient = create(R.string.hms_postal_url);
        }
        return addressApiClient;
    }

    public static synchronized ApiService getStateApiClient() {
        if (stateApiClient == null) {
            stateApiClient = create(R.string.hms_state_url);
        }
        return stateApiClient;
    }

    private static ApiService create(int baseUrlRes) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        Executor callbackExecutor = mainThread::post;
        return new Retrofit.Builder()
                .baseUrl(EcommApp.getAppContext().getString(baseUrlRes))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(callbackExecutor)
                .build()
                .create(ApiService.class);
    }
}
