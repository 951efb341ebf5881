/*
 * Builds a GET request for URI.GET_ORDER_RATING_REQUEST that always sends orderId and sends itemId
 * only when it is non-empty.
 */
package com.evtato.ecomm.platformutil.network.request;

import android.text.TextUtils;

public class GetOrderRatingRequest extends NetworkRequest {
    private GetOrderRatingRequest(GetOrderRatingRequestBuilder builder) {
        super(builder.uri, builder.method);
        // Added unconditionally, even if setOrderId was never called.
        addParam("orderId", builder.orderId);

        // TextUtils.isEmpty is true for both null and "", so itemId is left out in either case.
        if (!TextUtils.isEmpty(builder.itemId))
            addParam("itemId", builder.itemId);
    }

    public static class GetOrderRatingRequestBuilder extends RequestBuilder {

        String orderId;
        private String itemId;

        public GetOrderRatingRequestBuilder() {
            super(URI.GET_ORDER_RATING_REQUEST, Method.GET);
        }

        public GetOrderRatingRequestBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public GetOrderRatingRequestBuilder setItemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * This builder does not override isValidRequest, so the inherited check alone decides
         * whether null is returned.
         */
        public GetOrderRatingRequest build() {
            if (isValidRequest()) {
                return new GetOrderRatingRequest(this);
            }

            return null;
        }


    }
}
