/*
 * Builds a GET request to the token-update endpoint that carries no body; the refresh token
 * travels in a header instead.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.platformutil.auth.AuthHelper;

public class UpdateTokenRequest extends NetworkRequest {

    private static String TAG = UpdateTokenRequest.class.getSimpleName();

    private UpdateTokenRequest(UpdateTokenRequestBuilder builder) {
        super(builder.uri, builder.method);
        // The token is read from the auth client at build() time, not when the request is sent.
        addHeaderParam("Custom-Refresh-Token",AuthHelper.getAuthClient().getRefreshToken());
    }

    public static class UpdateTokenRequestBuilder extends RequestBuilder {

        public UpdateTokenRequestBuilder() {
            super(URI.UPDATE_TOKEN, Method.GET);
        }

        public UpdateTokenRequest build() {
            if (isValidRequest()) {
                return new UpdateTokenRequest(this);
            } else {
                return null;
            }
        }

    }
}
