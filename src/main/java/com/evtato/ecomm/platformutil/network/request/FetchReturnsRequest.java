/*
 * GET request for the returns of one order, sending the id as the "orderId" parameter. build()
 * returns null until setOrderId has been given a non-null id.
 */
package com.evtato.ecomm.platformutil.network.request;

public class FetchReturnsRequest extends NetworkRequest {

    FetchReturnsRequest(FetchReturnsRequestBuilder builder){
        super(builder.uri, builder.method);
        // The literal equals Constants.QP_ORDER_ID.
        addParam("orderId", builder.orderId);
    }

    public static class FetchReturnsRequestBuilder extends RequestBuilder{

        private String orderId;

        public FetchReturnsRequestBuilder() {
            super(URI.FETCH_RETURNS, Method.GET);
        }

        public FetchReturnsRequest build(){
            if (!isValidRequest()){
                return null;
            }
            return new FetchReturnsRequest(this);
        }

        /**
         * Checks only the order id, without calling the base validation.
         */
        @Override
        protected boolean isValidRequest() {
            return orderId != null;
        }

        public FetchReturnsRequestBuilder setOrderId(String orderId){
            this.orderId = orderId;
            return this;
        }
    }
}
