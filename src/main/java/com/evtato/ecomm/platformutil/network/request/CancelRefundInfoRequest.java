/*
 * GET request for an order's cancel and refund details, with the order id appended through
 * setQueryPath and a 90-second read timeout. build() returns null only when the base check fails.
 */
package com.evtato.ecomm.platformutil.network.request;

public class CancelRefundInfoRequest extends NetworkRequest {

    private CancelRefundInfoRequest(CancelRefundInfoBuilder builder){
        super(builder.uri, builder.method);
        // orderID is never validated, so a null id reaches setQueryPath if setOrderID was not
        // called.
        setQueryPath(builder.orderID);
    }

    @Override
    protected int getReadTimeoutInSeconds() {
        return 90;
    }

    public static class CancelRefundInfoBuilder extends RequestBuilder{

        String orderID;

        public CancelRefundInfoBuilder(){
            super(URI.ORDER_CANCEL_REFUND, Method.GET);
        }

        public CancelRefundInfoBuilder setOrderID(String orderID){
            this.orderID = orderID;
            return this;
        }

        public CancelRefundInfoRequest build(){
            if (!isValidRequest()){
                return null;
            }
            return new CancelRefundInfoRequest(this);
        }

        /**
         * Adds nothing to the base rules, so the order id is optional as far as the builder is
         * concerned.
         */
        @Override
        protected boolean isValidRequest() {
            if ( !super.isValidRequest()){
                return false;
            }
            return true;
        }
    }
}
