/*
 * Builds the POST that starts a return. The OrderReturn passed to setReturnsOrder is stored as the
 * body, with no headers beyond those the base constructor adds.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.beans.OrderReturn;

public class ReturnItemsRequest extends NetworkRequest {

    private ReturnItemsRequest(ReturnItemsRequestBuilder builder) {
        super(builder.uri, builder.method);
        setPostData(builder.orderReturn);
    }

    public static class ReturnItemsRequestBuilder extends RequestBuilder {

        OrderReturn orderReturn;

        public ReturnItemsRequestBuilder() {
            super(URI.RETURN_ITEMS_REQUEST, Method.POST);
        }

        public ReturnItemsRequestBuilder setReturnsOrder(OrderReturn orderReturn) {
            this.orderReturn = orderReturn;
            return this;
        }

        public ReturnItemsRequest build() {
            if(isValidRequest())
                return new ReturnItemsRequest(this);
            else
                return null;
        }

        /**
         * uri and method are fixed non-null constants, so this reduces to a null check on
         * orderReturn, and build returns null when it is missing.
         */
        @Override
        protected boolean isValidRequest() {
            if(super.isValidRequest())
                return orderReturn != null;
            else
                return true;
        }
    }
}
