/*
 * Builds a GET request for URI.GET_APP_VERSION with a JSON Content-Type header and its own timeout
 * values. It uses 5 for write and 10 each for connect and read, in seconds going by the method
 * names. The nested builder adds no checks beyond the inherited ones.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.platformutil.network.post_beans.GetRazorIDRequestBody;

public class GetAppVersionRequest extends NetworkRequest {

    private GetAppVersionRequest(GetAppVersionRequestBuilder builder) {
        super(builder.uri, builder.method);
        addHeaderParam("Content-Type", "application/json");
    }

    @Override
    protected int getWriteTimeoutInSeconds() {
        return 5;
    }

    @Override
    protected int getConnectTimeoutInSeconds() {
        return 10;
    }

    @Override
    protected int getReadTimeoutInSeconds() {
        return 10;
    }


    public static class GetAppVersionRequestBuilder extends NetworkRequest.RequestBuilder {

        GetRazorIDRequestBody requestBody = null;

        public GetAppVersionRequestBuilder() {
            super(URI.GET_APP_VERSION, Method.GET);
        }

        public GetAppVersionRequest build() {
            // Returns null when validation fails, so callers must check the result before sending
            // it.
            if (isValidRequest()) {
                return new GetAppVersionRequest(this);
            }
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
