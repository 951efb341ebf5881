/*
 * Builds the POST that asks for the OTP to be sent again. The ReSendOTPDto given to addUserInfo
 * becomes the body, and the constructor adds an application/json Content-Type header.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.platformutil.network.post_beans.ReSendOTPDto;

public class ResendOtpRequest extends NetworkRequest {
    private ResendOtpRequest(ResendOtpRequestBuilder builder) {
        super(builder.uri, builder.method);
        addHeaderParam("Content-Type", "application/json");
        setPostData(builder.reSendOTPDto);
    }

    private static String TAG = "ResendOtpRequest";

    public static class ResendOtpRequestBuilder extends RequestBuilder {

        ReSendOTPDto reSendOTPDto;

        public ResendOtpRequestBuilder(){
            super(URI.RESEND_OTP, Method.POST);
        }

        public ResendOtpRequestBuilder addUserInfo(ReSendOTPDto reSendOTPDto) {
            this.reSendOTPDto = reSendOTPDto;
            return this;
        }

        public ResendOtpRequest build()
        {
            if (isValidRequest())
                return new ResendOtpRequest(this);
            else
                return null;
        }

        /**
         * The base check passes for the fixed endpoint and method, so the result rests on the DTO:
         * build returns null unless addUserInfo received a non-null value.
         */
        @Override
        protected boolean isValidRequest() {
            if(super.isValidRequest())
                return reSendOTPDto != null;
            else
                return true;
        }
    }
}
