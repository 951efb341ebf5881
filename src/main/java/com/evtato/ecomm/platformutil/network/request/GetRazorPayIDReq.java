/*
 * Builds a POST request with a JSON Content-Type header and a longer read timeout. Its body is a
 * GetRazorIDRequestBody set through setRequestBody on the nested builder. The builder refuses to
 * build until that body is present.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.platformutil.network.post_beans.GetRazorIDRequestBody;

public class GetRazorPayIDReq extends NetworkRequest {


    private GetRazorPayIDReq(GetRPIDBuilder builder) {
        super(builder.uri, builder.method);
        addHeaderParam("Content-Type", "application/json");
        setPostData(builder.requestBody);
    }

    @Override
    protected int getReadTimeoutInSeconds() {
        // Set to 90, compared with 10 for reads in GetAppVersionRequest.
        return 90;
    }

    public static class GetRPIDBuilder extends RequestBuilder {

        GetRazorIDRequestBody requestBody = null;

        public GetRPIDBuilder() {
            super(URI.GET_RAZOR_PAY_ID, Method.POST);
        }

        public GetRPIDBuilder setRequestBody(GetRazorIDRequestBody body) {
            this.requestBody = body;
            return this;
        }

        public GetRazorPayIDReq build() {
            if (isValidRequest()) {
                return new GetRazorPayIDReq(this);
            }
            return null;
        }

        @Override
        protected boolean isValidRequest() {
            if (!super.isValidRequest())
                return false;

            // A null body fails validation, so build returns null until setRequestBody receives a
            // non-null body.
            return requestBody != null;
        }
    }
}
