/*
 * Builds a GET for one order's details; the order id set on the builder becomes the query path
 * after the orders/ endpoint.
 */
package com.evtato.ecomm.platformutil.network.request;

public class OrderDetailsNetworkRequest extends NetworkRequest {

    OrderDetailsNetworkRequest(OrderDetailsRequestBuilder builder) {
        super(builder.uri, builder.method);
        setQueryPath(builder.orderId);
    }

    public static class OrderDetailsRequestBuilder extends RequestBuilder {

        private String orderId;

        public OrderDetailsRequestBuilder() {
            super(URI.GET_ORDER_DETAILS, Method.GET);
        }

        public OrderDetailsRequestBuilder setOrderId(String id) {
            orderId = id;
            return this;
        }

        public OrderDetailsNetworkRequest build() {
            if(isValidRequest())
                return new OrderDetailsNetworkRequest(this);
            else
                return null;
        }

        /**
         * Replaces the base check and tests only the order id, so build returns null when
         * setOrderId was never called or was given null.
         */
        @Override
        protected boolean isValidRequest() {
            return orderId != null;
        }
    }
}
