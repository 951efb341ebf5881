/*
 * POST to the ORDER_CANCEL_SUBMIT endpoint carrying a CancelExistingOrderReqBody as JSON, with a
 * 90-second read timeout. Its builder returns null instead of a request when the base check fails
 * or no body was set.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.platformutil.network.post_beans.CancelExistingOrderReqBody;

public class CancelExistingOrderRequest extends NetworkRequest {

    private CancelExistingOrderRequest(CancelOrderBuilder builder){
        super(builder.uri, builder.method);
        addHeaderParam("Content-Type", "application/json");
        setPostData(builder.requestBody);
    }

    /**
     * Applies 90 seconds to this request only. Other requests keep whatever the base class
     * supplies.
     */
    @Override
    protected int getReadTimeoutInSeconds() {
        return 90;
    }

    /**
     * Shares its simple name with CancelOrderRequest.CancelOrderBuilder, so references must
     * qualify it with the outer class to reach the right endpoint.
     */
    public static class CancelOrderBuilder extends RequestBuilder{

        CancelExistingOrderReqBody requestBody = null;

        public CancelOrderBuilder(){
            super(URI.ORDER_CANCEL_SUBMIT, Method.POST);
        }

        public CancelOrderBuilder setRequestBody(CancelExistingOrderReqBody requestBody){
            this.requestBody = requestBody;
            return this;
        }

        public CancelExistingOrderRequest build(){
            if (!isValidRequest()){
                return null;
            }
            return new CancelExistingOrderRequest(this);
        }

        /**
         * Base rules are checked first, then the body must be non-null, so the constructor is
         * never handed a null body.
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
