/*
 * Builds a GET for an order's status history; the constructor stores the id from setOrderId as the
 * query path after orders/orderstatushistory/.
 */
package com.evtato.ecomm.platformutil.network.request;

public class OrderStatusHistoryRequest extends NetworkRequest {

    OrderStatusHistoryRequest(OrderStatusHistoryRequestBuilder builder) {
        super(builder.uri, builder.method);
        setQueryPath(builder.orderId);
    }

    public static class OrderStatusHistoryRequestBuilder extends RequestBuilder {

        private String orderId;

        public OrderStatusHistoryRequestBuilder() {
            super(URI.ORDER_STATUS_HISTORY, Method.GET);
        }

        public OrderStatusHistoryRequestBuilder setOrderId(String id) {
            orderId = id;
            return this;
        }

        public OrderStatusHistoryRequest build() {
            if(isValidRequest())
                return new OrderStatusHistoryRequest(this);
            else
                return null;
        }

        /**
         * Only the order id is checked: build returns null until a non-null id is set, and an
         * empty string still passes.
         */
        @Override
        protected boolean isValidRequest() {
            return orderId != null;
        }
    }
}
