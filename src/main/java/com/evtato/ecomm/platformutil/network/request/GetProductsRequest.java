/*
 * Builds a POST request for URI.GET_PRODUCTS with a caller-supplied ProductRequestBean as its
 * body, set through fromProductBean before build.
 */
package com.evtato.ecomm.platformutil.network.request;

public class GetProductsRequest extends NetworkRequest {

    private static String TAG = "GetProductsRequest";


    GetProductsRequest(GetProductsBuilder builder) {
        super(builder.uri, builder.method);
        // The builder never checks bean, so a request built without fromProductBean passes null to
        // setPostData.
        setPostData(builder.bean);

    }

    public static class GetProductsBuilder extends RequestBuilder {
        ProductRequestBean bean;

        public GetProductsBuilder() {
            super(URI.GET_PRODUCTS, Method.POST);
        }

        public GetProductsBuilder fromProductBean(ProductRequestBean bean) {
            this.bean = bean;
            return this;
        }


        public GetProductsRequest build() {
            // The inherited check alone decides; a failure gives null.
            if (isValidRequest())
            {
                    return new GetProductsRequest(this);
            } else
                return null;
        }

        @Override
        protected boolean isValidRequest() {
            if (!super.isValidRequest())
                return false;
            return true;
        }
    }

        
    }
