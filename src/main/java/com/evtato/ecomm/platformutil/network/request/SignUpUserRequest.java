/*
 * Builds the sign-up POST. The SignUpUserDTO given to addUserInfo becomes the body. A JSON
 * Content-Type header is added after the base constructor has written the timeout and extras
 * headers.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.platformutil.network.post_beans.SignUpUserDTO;

public class SignUpUserRequest extends NetworkRequest{
    private SignUpUserRequest(SignUpUserRequestBuilder builder)
    {
        super(builder.uri, builder.method);
        addHeaderParam("Content-Type", "application/json");
        setPostData(builder.signUpUserDTO);
    }

    private static String TAG = "SignUpUserRequest";

    public static class SignUpUserRequestBuilder extends RequestBuilder
    {

        SignUpUserDTO signUpUserDTO;

        public SignUpUserRequestBuilder()
        {
            super(URI.SIGN_UP, Method.POST);
        }

        public SignUpUserRequestBuilder addUserInfo(SignUpUserDTO signUpUserDTO) {
            this.signUpUserDTO = signUpUserDTO;
            return this;
        }

        public SignUpUserRequest build() {
            if (isValidRequest())
                return new SignUpUserRequest(this);
            else
                return null;
        }

        /**
         * With a constant endpoint and method the base check passes, so build returns null only
         * when no non-null DTO has been supplied.
         */
        @Override
        protected boolean isValidRequest() {
            if(super.isValidRequest())
                return signUpUserDTO != null;
            else
                return true;
        }
    }
}
