package com.evtato.ecomm.platformutil.network.retrofit;

import com.ixroro.orderme.R;
import com.evtato.ecomm.app.EcommApp;
import com.evtato.ecomm.platformutil.HandlerUtil;
import com.evtato.ecomm.platformutil.network.security.OkHttpUtility;

import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance of the app. The base URL is the server_url setting, and
 * callbacks are delivered on the main thread, where the LiveData values are set.
 */
public class RetrofitClientManager {

    private static Retrofit retrofit;

    /**
     * Built on the first call and reused after that. Synchronized because the token refresh in
     * AuthInterceptor may reach it from an OkHttp thread.
     */
    public static synchronized Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            String baseUrl = EcommApp.getAppContext().getString(R.string.server_url);
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(OkHttpUtility.getOkHttpClient(HttpUrl.get(baseUrl).host(), false, false))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable runnable) {
                            HandlerUtil.getMainLooperHandler().post(runnable);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
