/*
 * Builds the sign-out GET, which has no body or parameters. The inherited check passes for its
 * fixed endpoint and method, so build returns a request.
 */
package com.evtato.ecomm.platformutil.network.request;

public class SignOutRequest extends NetworkRequest {

    private SignOutRequest(SignOutRequestBuilder builder) {
        super(builder.uri, builder.method);
    }

    private static String TAG = SignOutRequest.class.getSimpleName();

    public static class SignOutRequestBuilder extends RequestBuilder {

        public SignOutRequestBuilder() {
            super(URI.SIGN_OUT, Method.GET);
        }

        public SignOutRequest build() {
            if (isValidRequest())
                return new SignOutRequest(this);
            else
                return null;
        }
    }
}
