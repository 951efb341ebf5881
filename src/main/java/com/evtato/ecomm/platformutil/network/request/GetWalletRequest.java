/*
 * Builds a parameterless GET request for URI.GET_WALLET, with build returning null whenever the
 * inherited validation fails.
 */
package com.evtato.ecomm.platformutil.network.request;

public class GetWalletRequest extends NetworkRequest {

    private static String TAG = GetWalletRequest.class.getSimpleName();

    private GetWalletRequest(GetWalletRequestBuilder builder){
        super(builder.uri, builder.method);
    }

    public static class GetWalletRequestBuilder extends RequestBuilder{

        public GetWalletRequestBuilder() {
            super(URI.GET_WALLET, Method.GET);
        }

        public GetWalletRequest build(){
            if(isValidRequest()) {
                return new GetWalletRequest(this);
            }
            return null;
        }
    }
}
