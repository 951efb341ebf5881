/*
 * Describes one outgoing HTTP request as data for a separate network layer. Each request holds an
 * endpoint path from the URI enum, a Method, query params, headers, an optional query path and a
 * POST body. Each subclass pairs a fixed endpoint and method with a nested builder. The builder
 * checks its inputs in isValidRequest, and build returns null when that check fails. The base
 * constructor writes the timeout headers and then consumes any metadata that NetworkHelper holds
 * for the same URI.
 */
package com.evtato.ecomm.platformutil.network.request;

import android.util.Log;

import com.evtato.ecomm.beans.RequestMetaData;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.NetworkHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class NetworkRequest {

    /**
     * Header names under which the constructor records the timeouts, as decimal strings in
     * seconds; the defaults below apply unless a subclass overrides the matching getter.
     */
    public static final String KEY_CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
    public static final String KEY_READ_TIMEOUT = "READ_TIMEOUT";
    public static final String KEY_WRITE_TIMEOUT = "WRITE_TIMEOUT";
    public static final int DEFAULT_CONNECT_TIMEOUT_IN_SEC = 10;
    public static final int DEFAULT_READ_TIMEOUT_IN_SEC = 30;
    public static final int DEFAULT_WRITE_TIMEOUT_IN_SEC = 30;

    private static String TAG = "NetworkRequest";

    public enum Method {
        GET, POST, DELETE
    }

    /**
     * Endpoint paths. Several end with a slash, and the subclasses for those endpoints set a query
     * path, e.g. GET_ORDER_DETAILS "orders/" with an order id.
     */
    public enum URI {

        GET_USER("/getUser"), GET_PRODUCTS("product/search/v3"), GET_STORES("store/list/nearBy"),
        POST_BOOK_APPOINTMENT("appointment/create"), POST_ADD_PROFILE("patientProfile/add"),
        SIGN_UP("user/signUp/v2"),  SIGN_IN("user/signIn"), RESEND_OTP("user/resendOTP"),
        VERIFY_SIGN_IN("user/verifySignin"),VERIFY_SIGN_UP("user/verifySignup"),
        UPDATE_TOKEN("user/refreshToken"), SIGN_OUT("user/signOut"),
        GET_PRODUCT_CATEGORIES("product/categories/V2"),
        GET_PROD_SUGGESTION("product/suggestions"),
        STATES_WISE_CITIES("address/stateWiseCities"), SAVE_ADDRESS("address/update"),
        VERIFY_PIN_CODE("store/checkIfPinCodeIsServiceable/"), GET_ADDRESS_ALL("address/all"),
        DELETE_ADDRESS("address/"),

        GET_PRODUCT_DETAILS("product/"), POST_UPDATE_BASKET("basket/updateItems/v2"),
        GET_USER_INFO("user/detail"), GET_BASKET_ITEMS("basket/getBasketItems/v3"),
        GET_BASKET_SUMMARY("basket/getBasketSummary/v3"), POST_VERIFY_CART("checkout/verifyCart/v4"),
        POST_VERIFY_ADDRESS("checkout/addressVerify/v3"), CLEAR_CART("basket/clearCart/"),
        GET_RAZOR_PAY_ID("checkout/generateOrderID/v2"),
        GET_PAYMENT_MODES("payment/getPaymentModes/v2"),
        POST_VERIFY_PAYMENT("checkout/verifyPayment/v3"), GET_ORDER_HISTORY("orders/history/v2"),
        GET_ORDER_DETAILS("orders/"), GET_PRODUCT_PRICECMP("product/searchInNearByStores/v2/"),
        GET_STORE_TYPE_INFO("store/storeTypeInfo"), GET_BANNERS("store/banners"),
        CANCEL_ORDER("checkout/cancelOrderByOrderId/v2/"), FETCH_RETURNS("returns/fetch/"),
        GET_APP_VERSION("app/version"), RETURN_ITEMS_REQUEST("returns/initiate"),
        GET_WALLET("wallet/getBalance"), RETURN_REASONS_REQUEST("returns/returnReasons"),
        ADD_API_KEYS("app/apiKeys"),
        GET_WALLET_TRANSACTIONS("wallet/getTransactions"),
        GET_ORDER_RATING_REQUEST("review/fetch"),SUBMIT_OORDER_RATIING_REQUEST("review/addOrUpdate"),
        ORDER_CANCEL_REASONS_REQUEST("orders/cancelReasons"),
        ORDER_CANCEL_SUBMIT("orders/cancel"), ORDER_STATUS_HISTORY("orders/orderstatushistory/"),
        ORDER_CANCEL_REFUND("orders/cancelRefundInfo/"),
        GET_CART_FOR_STORE("basket/getCartStatusForStore"), UPLOAD_MEDIA("return/uploadmedia"),
        STORETYPEINFO("store/deliveryChargePolicy");

        String uri;

        URI(String uri) {
            this.uri = uri;
        }

        public String value() {
            return uri;
        }
    }

    private URI uri;
    private String queryPath;
    private Method method;
    private Serializable requestBean;
    /**
     * Both maps are created per request, and the getters return the live maps, so a caller that
     * edits them changes this request.
     */
    private Map<String, Serializable> params;
    private Map<String, String> headerParam;

    /**
     * Order matters: the maps must exist before the timeout and extra headers are written. The
     * timeout getters are called here, so a subclass override runs before that subclass's fields
     * are assigned and must not depend on them.
     */
    NetworkRequest(URI uri, Method method) {
        this.uri = uri;
        this.method = method;
        params = new HashMap<>();
        headerParam = new HashMap<>();
        addTimeoutHeader();
        addExtraHeaderParamIfAvailable();
        Log.e(TAG,"addTimeoutHeader: "+headerParam.toString());
    }

    public Method getMethod() {
        return method;
    }

    public URI getUri() {
        return uri;
    }

    void addHeaderParam(String key, String value) {
        headerParam.put(key, value);
    }

    void addParam(String key, Serializable value) {
        params.put(key, value);
    }

    public Map<String, String> getHeaderParam() {
        return headerParam;
    }

    public Map<String, Serializable> getParams() {
        return params;
    }

    void setPostData(Serializable data) {
        this.requestBean = data;
    }

    /**
     * The body is exposed only for POST; for GET or DELETE this returns null even after
     * setPostData.
     */
    public Serializable getPostData() {
        if(method == Method.POST)
            return requestBean;
        else
            return null;
    }

    /**
     * Flattens the map into one extras_2 header. For {a=1, b=2} the loop builds "a = 1,b = 2," and
     * the trailing comma is cut, giving "a = 1,b = 2". Entry order follows the map's iteration
     * order. A null or empty map adds nothing.
     */
    private void addExtraHeaderParam(Map<String, String> extraHeaderParam) {
        if (extraHeaderParam != null && extraHeaderParam.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : extraHeaderParam.entrySet()) {
                Logger.debug(TAG, entry.getKey() + "/" + entry.getValue());
                builder.append(entry.getKey() + " = " + entry.getValue());
                builder.append(",");
            }
            String extrasString = builder.toString();
            if (extrasString.endsWith(",")) {
                extrasString = extrasString.substring(0, extrasString.length() - 1);
            }
            headerParam.put("extras_2", extrasString);
        }
    }

    public String getQueryPath() {
        return queryPath;
    }

    public void setQueryPath(String queryPath) {
        this.queryPath = queryPath;
    }

    @Override
    public String toString() {
        return "uri:" + getUri() + "method:" + getMethod();
    }

    private void addTimeoutHeader() {
        headerParam.put(KEY_CONNECT_TIMEOUT, String.valueOf(getConnectTimeoutInSeconds()));
        headerParam.put(KEY_READ_TIMEOUT, String.valueOf(getReadTimeoutInSeconds()));
        headerParam.put(KEY_WRITE_TIMEOUT, String.valueOf(getWriteTimeoutInSeconds()));
    }

    private void addExtraHeaderParamIfAvailable() {

        // Metadata is looked up by this request's URI and then passed to clearMetaData for that
        // URI. If the metadata or its data is null, nothing is added and clearMetaData is not
        // called.
        RequestMetaData metaData = NetworkHelper.getMetaData(uri);
        if(metaData != null && metaData.getData() != null) {
            addExtraHeaderParam(metaData.getData());
            NetworkHelper.clearMetaData(uri);
        }
    }

    /**
     * Per-request timeout hooks: 10, 30 and 30 seconds unless overridden. Their values travel
     * through the headers set in the constructor.
     */
    protected int getConnectTimeoutInSeconds() {
        return DEFAULT_CONNECT_TIMEOUT_IN_SEC;
    }

    protected int getReadTimeoutInSeconds() {
        return DEFAULT_READ_TIMEOUT_IN_SEC;
    }

    protected int getWriteTimeoutInSeconds() {
        return DEFAULT_WRITE_TIMEOUT_IN_SEC;
    }


    /**
     * Base of the nested builders: it holds the endpoint and method fixed by each subclass
     * builder's constructor, which the request constructor copies.
     */
    static class RequestBuilder {
        URI uri;
        Method method;

        RequestBuilder(URI uri, Method method) {
            this.uri = uri;
            this.method = method;
        }

        /**
         * Default check for builders that don't override it: it logs and fails when uri or method
         * is null. Some subclasses replace it entirely.
         */
        protected boolean isValidRequest() {
            if(uri == null) {
                Logger.error(TAG, "uri is missing");
                return false;
            } else if(method == null) {
                Logger.error(TAG, "method is missing");
                return false;
            } else {
                return true;
            }
        }
    }
}
