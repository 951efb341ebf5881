/*
 * Builds a GET for the store/deliveryChargePolicy endpoint, passing the string from setStoreTypes
 * as the query parameter storetype.
 */
package com.evtato.ecomm.platformutil.network.request;

public class StoreTypeInfoRequest extends NetworkRequest {

    StoreTypeInfoRequest(StoreTypeInfoRequestBuilder builder) {
        super(builder.uri, builder.method);
        addParam("storetype", builder.storeTypes);
    }

    public static class StoreTypeInfoRequestBuilder extends RequestBuilder {

        String storeTypes;

        public StoreTypeInfoRequestBuilder() {
            super(URI.STORETYPEINFO, Method.GET);
        }

        public StoreTypeInfoRequestBuilder setStoreTypes(String storeTypes) {
            this.storeTypes = storeTypes;
            return this;
        }

        public StoreTypeInfoRequest build() {
            if(isValidRequest())
                return new StoreTypeInfoRequest(this);
            else
                return null;
        }

        /**
         * The check always passes, so build never returns null. If setStoreTypes was never called,
         * storetype is put into the params map with a null value.
         */
        @Override
        protected boolean isValidRequest() {
            return true;
        }
    }
}
