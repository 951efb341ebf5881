/*
 * Builds the GET for return reasons. build relies on the inherited check, which passes for the
 * fixed endpoint and method, so a request is always returned.
 */
package com.evtato.ecomm.platformutil.network.request;

public class ReturnReasonsRequest extends NetworkRequest {

    private ReturnReasonsRequest(ReturnReasonsRequestBuilder builder) {
        super(builder.uri, builder.method);
    }

    public static class ReturnReasonsRequestBuilder extends RequestBuilder {

        String categoryId;

        public ReturnReasonsRequestBuilder() {
            super(URI.RETURN_REASONS_REQUEST, Method.GET);
        }

        public ReturnReasonsRequestBuilder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public ReturnReasonsRequest build() {
            if(isValidRequest())
                return new ReturnReasonsRequest(this);
            else
                return null;
        }
    }
}
