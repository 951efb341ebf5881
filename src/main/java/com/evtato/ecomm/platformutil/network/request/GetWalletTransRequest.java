/*
 * Builds a GET request for URI.GET_WALLET_TRANSACTIONS that sends a page parameter set through the
 * builder's setPage.
 */
package com.evtato.ecomm.platformutil.network.request;

public class GetWalletTransRequest extends NetworkRequest {

    private static String TAG = "GetWalletTransRequest";

    private GetWalletTransRequest(GetWalletTransBuilder builder){
        super(builder.uri, builder.method);
        // page is an int that defaults to 0, so a builder never given setPage requests page 0,
        // while setPage(3) sends page 3.
        addParam("page", builder.page);
    }

    public static class GetWalletTransBuilder extends RequestBuilder{


        private int page;

        public GetWalletTransBuilder() {
            super(URI.GET_WALLET_TRANSACTIONS, Method.GET);
        }

        public GetWalletTransBuilder setPage(int page){
            this.page = page;

            return this;
        }

        public GetWalletTransRequest build(){
            // Returns null when the inherited validation fails.
            if(isValidRequest()) {
                return new GetWalletTransRequest(this);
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
