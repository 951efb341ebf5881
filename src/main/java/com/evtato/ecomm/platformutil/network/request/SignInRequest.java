/*
 * Builds the sign-in POST whose body is the SignInDTO passed to addInfo. Unlike the sign-up and
 * OTP requests, it adds no Content-Type header of its own.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.platformutil.network.post_beans.SignInDTO;

public class SignInRequest extends NetworkRequest {

    private SignInRequest(SignInRequestBuilder builder) {
        super(builder.uri, builder.method);
        setPostData(builder.signInDto);
    }

    private static String TAG = "SignInUser";

    public static class SignInRequestBuilder extends RequestBuilder {

        SignInDTO signInDto;

        public SignInRequestBuilder() {
            super(URI.SIGN_IN, Method.POST);
        }

        public SignInRequestBuilder addInfo(SignInDTO signInDto) {
            this.signInDto = signInDto;
            return this;
        }

        public SignInRequest build() {
            if (isValidRequest())
                return new SignInRequest(this);
            else
                return null;
        }

        /**
         * The endpoint and method are non-null constants, so the result is whether a DTO was
         * supplied; without one, build returns null.
         */
        @Override
        protected boolean isValidRequest() {
            if (super.isValidRequest()) {
                return signInDto != null ;
            } else {
                return true;
            }
        }
    }

}
