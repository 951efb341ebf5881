/*
 * Builds a GET request for URI.GET_PRODUCT_DETAILS in which the product id is passed to
 * setQueryPath rather than added as a named parameter.
 */
package com.evtato.ecomm.platformutil.network.request;

import android.text.TextUtils;

public class GetProductDetailsRequest extends NetworkRequest {
    private GetProductDetailsRequest(GetDetailsBuilder builder) {
        super(builder.uri, builder.method);
        setQueryPath(builder.productID);
    }

    public static class GetDetailsBuilder extends RequestBuilder {
        String productID = null;

        public GetDetailsBuilder() {
            super(URI.GET_PRODUCT_DETAILS, Method.GET);
        }

        public GetDetailsBuilder setProductID(String productID) {
            this.productID = productID;
            return this;
        }

        public GetProductDetailsRequest build() {
            if (isValidRequest()) {
                return new GetProductDetailsRequest(this);
            }
            return null;
        }

        @Override
        protected boolean isValidRequest() {
            if (!super.isValidRequest())
                return false;

            // Once the base check passes, a null or empty productID still fails, so build returns
            // null unless setProductID was given a non-empty id.
            return !TextUtils.isEmpty(productID);
        }
    }
}
