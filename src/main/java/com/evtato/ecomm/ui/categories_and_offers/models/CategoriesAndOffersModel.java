/*
 * Downloads banner JSON from the server_url string resource plus a fixed path on a background
 * AsyncTask and parses it with Gson into CategoriesAndOffersInfo. Then, on the main thread, it
 * filters and numbers the banners, stores them in the CategoriesAndOffersHelper singleton and
 * reports to the caller's callback. getBanners starts the task, doInBackground runs loadJson, and
 * onPostExecute picks success or failure from the response. Errors while downloading or parsing
 * are not thrown; they are recorded as a local message on the response.
 */
package com.evtato.ecomm.ui.categories_and_offers.models;

import android.os.AsyncTask;
import android.util.Log;

import com.amazonaws.util.IOUtils;
import com.ixroro.orderme.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evtato.ecomm.app.CategoriesAndOffersHelper;
import com.evtato.ecomm.app.EcommApp;
import com.evtato.ecomm.beans.Banner;
import com.evtato.ecomm.beans.CategoriesAndOffersInfo;
import com.evtato.ecomm.platformutil.network.response.GetBannerResponse;
import com.evtato.ecomm.platformutil.network.retrofit.RetrofitErrorHandler;
import com.evtato.ecomm.platformutil.network.security.SSLUtil;
import com.evtato.ecomm.platformutil.network_callbacks.IGetBannersCallback;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public class CategoriesAndOffersModel extends EcommModel implements ICategoriesAndOffersModel {

    /**
     * Relative path appended to the server_url string with no separator added, so the joined URL
     * is only well formed if that resource ends with a slash.
     */
    private static final String BANNER_PATH_URI = "banner/banner.json";
    @Override
    public void getBanners(IGetBannersCallback callback) {
        String url = EcommApp.getAppContext().getString(R.string.server_url);
        url += BANNER_PATH_URI;

        Log.e("orderme", "getBanners:========= "+url);
        // A new task is made for each call because an AsyncTask instance can only be executed
        // once; the URL is passed as its single argument.
        new JSONDownloadTask(callback).execute(url);
    }

    /**
     * A static nested class, so the task keeps no reference to the enclosing model, only the
     * callback it was given.
     */
    static class JSONDownloadTask extends AsyncTask<String, Integer, GetBannerResponse> {

        private IGetBannersCallback callback;

        public JSONDownloadTask(IGetBannersCallback callback) {
            this.callback = callback;
        }

        @Override
        protected GetBannerResponse doInBackground(String[] urls) {
            GetBannerResponse response;

            // Only the first URL is used; with no URL the result is null.
            if (urls.length > 0) {
                response = loadJson(urls[0]);
            } else {
                response = null;
            }

            return response;
        }

        @Override
        protected void onPostExecute(GetBannerResponse response) {
            super.onPostExecute(response);

            // Runs on the UI thread; sanitizing happens before storing, so the helper and the
            // callback both get the filtered banners with their ids assigned.
            if (response.isSuccessFull()) {
                sanitizeResponseData(response.info);

                CategoriesAndOffersHelper.getInstance().setCategoriesAndOffersInfo(
                        response.info.banners);

                this.callback.onBannersReceived(response.info);
            } else {
                this.callback.onBannersReceivingFailed(response.getLocalMessage());
            }
        }

        private GetBannerResponse loadJson(String url) {
            GetBannerResponse response = new GetBannerResponse();

            try {
                URLConnection con = new URL(url).openConnection();
                // Only HTTPS connections get the socket factory from SSLUtil's context; other
                // connections are used as opened.
                if(con instanceof HttpsURLConnection)
                    ((HttpsURLConnection) con).setSSLSocketFactory(
                            new SSLUtil().getSSLContext().getSocketFactory());
                InputStream in = con.getInputStream();
                String json;
                // Closing in finally releases the stream even when reading it fails.
                try {
                    json = IOUtils.toString(in);
                } finally {
                    in.close();
                }
                Gson gson = new Gson();
                response.info = gson.fromJson(json, CategoriesAndOffersInfo.class);
            } catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
                response.setLocalMessage(RetrofitErrorHandler.handleConnectionErr(e));
            }

            return response;
        }

        /**
         * Reads banner.json from the app assets instead of the network and parses it the same way
         * as loadJson.
         */
        private GetBannerResponse loadTestResponse() {
            GetBannerResponse response = new GetBannerResponse();
            /*
             * load JSON from assets directory
             * */
            String json;

            try {
                InputStream in = EcommApp.getAppContext().getAssets().open("banner.json");
                json = IOUtils.toString(in);
                Gson gson = new Gson();
                response.info = gson.fromJson(json, CategoriesAndOffersInfo.class);
            } catch (IOException e) {
                e.printStackTrace();
                response.setLocalMessage(RetrofitErrorHandler.handleConnectionErr(e));
            }

            return response;
        }

        /**
         * Removes non-Android banners, then gives each remaining banner an id from one of two
         * ranges, each with its own counter in list order: banners with a subBanner are offers,
         * the rest are categories. For example, [category, offer, category] become
         * CATEGORIES_ID_OFFSET+0, OFFERS_ID_OFFSET+0 and CATEGORIES_ID_OFFSET+1.
         */
        private void sanitizeResponseData(CategoriesAndOffersInfo catInfo) {
            if (catInfo != null) {
                catInfo.filterNonAndroidBanners();
            }

            int offersCount = 0;
            int catCount = 0;

            for (Banner banner : catInfo.banners) {
                // Each banner is migrated and its sub-banner and tile image URLs corrected before
                // it is classified and numbered.
                banner.migrateToV2();
                banner.correctImageURLOfSubBannersAndTiles();

                if (banner.subBanner != null) {
                    /* offers banner have sub categories */
                    banner.id = BannerIdInfo.OFFERS_ID_OFFSET + offersCount;
                    ++offersCount;
                } else {
                    /* this banner is category */
                    banner.id = BannerIdInfo.CATEGORIES_ID_OFFSET + catCount;
                    ++catCount;
                }
            }
        }
    }
}
