/*
 * Builds a parameterless GET request for URI.GET_ADDRESS_ALL through its nested builder.
 */
package com.evtato.ecomm.platformutil.network.request;

public class GetAddressListRequest extends NetworkRequest {
    /**
     * Private, so instances come only from the builder's build method.
     */
    private GetAddressListRequest(GetAddressListRequestBuilder builder){
        super(builder.uri, builder.method);
    }

    public static class GetAddressListRequestBuilder extends NetworkRequest.RequestBuilder{

        public GetAddressListRequestBuilder() {
            super(URI.GET_ADDRESS_ALL, Method.GET);
        }

        public GetAddressListRequest build(){
            if(isValidRequest()) {
                GetAddressListRequest request = new GetAddressListRequest(this);
                return request;
            }
            return null;
        }

        @Override
        protected boolean isValidRequest() {
            return true;
        }
    }
}
