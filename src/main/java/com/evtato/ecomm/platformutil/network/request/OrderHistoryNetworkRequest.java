/*
 * Builds the GET for the order history endpoint with no parameters. The overridden check always
 * returns true, so build never returns null.
 */
package com.evtato.ecomm.platformutil.network.request;

public class OrderHistoryNetworkRequest extends NetworkRequest {

    OrderHistoryNetworkRequest(OrderHistotyNetworkRequestBuilder builder) {
        super(builder.uri, builder.method);
    }

    public static class OrderHistotyNetworkRequestBuilder extends RequestBuilder {

        public OrderHistotyNetworkRequestBuilder() {
            super(URI.GET_ORDER_HISTORY, Method.GET);
        }

        public OrderHistoryNetworkRequest build() {
            if(isValidRequest())
                return new OrderHistoryNetworkRequest(this);
            else
                return null;
        }

        @Override
        protected boolean isValidRequest() {
            return true;
        }
    }
}
