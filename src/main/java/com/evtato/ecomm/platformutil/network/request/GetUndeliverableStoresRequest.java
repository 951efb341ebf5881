/*
 * Builds a GET request for URI.VERIFY_PIN_CODE carrying a pinCode parameter set through
 * setPinCode. Its nested builder has the same simple name as the one in GetAddressListRequest but
 * is a separate class.
 */
package com.evtato.ecomm.platformutil.network.request;

public class GetUndeliverableStoresRequest extends NetworkRequest {


    private GetUndeliverableStoresRequest(GetAddressListRequestBuilder builder){
        super(builder.uri, builder.method);
        addParam("pinCode", String.valueOf(builder.pinCode));
    }

    public static class GetAddressListRequestBuilder extends NetworkRequest.RequestBuilder{
        private String pinCode;

        public GetAddressListRequestBuilder() {
            super(URI.VERIFY_PIN_CODE, Method.GET);
        }

        public GetAddressListRequestBuilder setPinCode(String pinCode){
            this.pinCode = pinCode;
            return this;
        }

        public GetUndeliverableStoresRequest build(){
            if(isValidRequest()) {
                GetUndeliverableStoresRequest request = new GetUndeliverableStoresRequest(this);
                return request;
            }
            return null;
        }

        @Override
        protected boolean isValidRequest() {
            // Returns true without consulting the base check, so build here never returns null.
            return true;
        }
    }
}
