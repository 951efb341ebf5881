/*
 * Builds a GET request for URI.GET_PAYMENT_MODES that carries storeId and isMultiOrder. Both are
 * converted to strings and put directly into the map returned by getParams.
 */
package com.evtato.ecomm.platformutil.network.request;

public class GetPaymentModesRequest extends NetworkRequest {

    GetPaymentModesRequest(GetPaymentModeBuilder builder)
    {
        super(builder.uri,builder.method);
        // Unset primitives default to 0 and false, so an untouched builder sends "0" and "false";
        // setStoreID(42) with setIsMultiOrder(true) sends "42" and "true".
        getParams().put("storeId",String.valueOf(builder.storeId));
        getParams().put("isMultiOrder",String.valueOf(builder.isMultiOrder));
    }
    public static class GetPaymentModeBuilder extends RequestBuilder
    {

        long storeId;
        boolean isMultiOrder;

        public GetPaymentModeBuilder() {
            super(URI.GET_PAYMENT_MODES, Method.GET);
        }
        public GetPaymentModeBuilder setStoreID(long storeId)
        {
            this.storeId = storeId;
            return this;
        }
        public GetPaymentModeBuilder setIsMultiOrder(boolean isMultiOrder){
            this.isMultiOrder = isMultiOrder;
            return this;
        }


        public GetPaymentModesRequest build() {


            // Null is returned when validation fails.
            if(isValidRequest())
            {
                return new GetPaymentModesRequest(this);
            }
            return null;
        }

        @Override
        protected boolean isValidRequest() {
            if(!super.isValidRequest())
                return false;

            return true;
        }
    }
}
