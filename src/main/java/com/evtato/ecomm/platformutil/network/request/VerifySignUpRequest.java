/*
 * Builds a POST request to the sign-up verification endpoint whose body is a UserDTO sent with an
 * application/json Content-Type header. The user info must be supplied through addUserInfo before
 * build(), which otherwise returns null instead of a request.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.platformutil.network.post_beans.UserDTO;

public class VerifySignUpRequest extends NetworkRequest {
    private static String TAG = "ValidateOtpRequest";

    private VerifySignUpRequest(VerifySignUpRequestBuilder builder) {
        super(builder.uri, builder.method);
        addHeaderParam("Content-Type","application/json");
        setPostData(builder.user);
    }

    public static class VerifySignUpRequestBuilder extends RequestBuilder {

        UserDTO user;

        public VerifySignUpRequestBuilder() {
            super(URI.VERIFY_SIGN_UP, Method.POST);
        }

        public VerifySignUpRequestBuilder addUserInfo(UserDTO user){
            this.user = user;
            return this;
        }

        public VerifySignUpRequest build() {
            if (isValidRequest()) {
                return new VerifySignUpRequest(this);
            } else {
                return null;
            }
        }

        @Override
        protected boolean isValidRequest() {
            // A missing UserDTO fails validation, so callers must null-check the result of
            // build().
            return super.isValidRequest() && user != null;
        }
    }
}
