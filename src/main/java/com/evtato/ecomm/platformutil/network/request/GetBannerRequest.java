/*
 * Builds a parameterless GET request for URI.GET_BANNERS; the builder's validation returns true,
 * so build always gives a request rather than null.
 */
package com.evtato.ecomm.platformutil.network.request;

public class GetBannerRequest extends NetworkRequest {
    GetBannerRequest(GetBannerRequestBuilder builder) {
        super(builder.uri, builder.method);
    }

    public static class GetBannerRequestBuilder extends RequestBuilder {

        public GetBannerRequestBuilder() {
            super(URI.GET_BANNERS, Method.GET);
        }

        public GetBannerRequest build() {
            if (isValidRequest())
                return new GetBannerRequest(this);
            else
                return null;
        }

        @Override
        protected boolean isValidRequest() {
            return true;
        }
    }
}
