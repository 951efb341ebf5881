/*
 * Builds a POST request for the sign-in verification endpoint, carrying a VerifySignInDTO as its
 * body with an application/json Content-Type header. The builder holds the DTO, and build()
 * returns null unless the base check passes and the DTO was set.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.platformutil.network.post_beans.VerifySignInDTO;

public class VerifySignInRequest extends NetworkRequest {

    private static String TAG = "ValidateOtpRequest";

    private VerifySignInRequest(VerifySignInRequestBuilder builder) {
        super(builder.uri, builder.method);
        addHeaderParam("Content-Type", "application/json");
        setPostData(builder.validateOTPDto);
    }

    public static class VerifySignInRequestBuilder extends RequestBuilder {

        VerifySignInDTO validateOTPDto;

        public VerifySignInRequestBuilder() {
            super(URI.VERIFY_SIGN_IN, Method.POST);
        }

        public VerifySignInRequestBuilder addInfo(VerifySignInDTO validateOTPDto) {
            this.validateOTPDto = validateOTPDto;
            return this;
        }

        public VerifySignInRequest build() {
            if (isValidRequest()) {
                return new VerifySignInRequest(this);
            } else {
                return null;
            }
        }

        @Override
        protected boolean isValidRequest() {
            // The && short-circuits, so the DTO is checked only after the base check passes; if
            // either check fails, build() returns null.
            return super.isValidRequest() && validateOTPDto != null;
        }
    }


}
