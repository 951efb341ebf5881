/*
 * POST to the CANCEL_ORDER endpoint carrying a CancelOrderReqBody as JSON, with a 90-second read
 * timeout. build() returns null when the base check fails or setRequestBody was never given a
 * body, so callers must check for null before sending.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.platformutil.network.post_beans.CancelOrderReqBody;

public class CancelOrderRequest extends NetworkRequest {

    private CancelOrderRequest(CancelOrderBuilder builder){
        super(builder.uri, builder.method);
        addHeaderParam("Content-Type", "application/json");
        setPostData(builder.requestBody);
    }

    /**
     * Applies 90 seconds to this request only, overriding the base class value.
     */
    @Override
    protected int getReadTimeoutInSeconds() {
        return 90;
    }

    public static class CancelOrderBuilder extends RequestBuilder{

        CancelOrderReqBody requestBody = null;

        public CancelOrderBuilder(){
            super(URI.CANCEL_ORDER, Method.POST);
        }

        public CancelOrderBuilder setRequestBody(CancelOrderReqBody requestBody){
            this.requestBody = requestBody;
            return this;
        }

        public CancelOrderRequest build(){
            if (!isValidRequest()){
                return null;
            }
            return new CancelOrderRequest(this);
        }

        /**
         * Requires a non-null body after the base rules pass. An empty CancelOrderReqBody still
         * counts as set.
         */
        @Override
        protected boolean isValidRequest() {
            if ( !super.isValidRequest()){
                return false;
            }
            return (requestBody != null);
        }
    }
}
