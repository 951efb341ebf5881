/*
 * Builds a POST request that sends a PaymentRequestBody with a Content-Type of application/json
 * and a 90-second read timeout. The builder only stores the body. build() returns null when the
 * body is missing, and otherwise the constructor sets the header and the post data.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.platformutil.network.post_beans.PaymentRequestBody;

public class VerifyPaymentRequest extends NetworkRequest {

    private static String TAG = VerifyPaymentRequest.class.getSimpleName();

    private VerifyPaymentRequest(PaymentBuilder builder) {
        super(builder.uri, builder.method);
        addHeaderParam("Content-Type","application/json");
        setPostData(builder.paymentInfo);
    }

    @Override
    protected int getReadTimeoutInSeconds() {
        // Overrides the read timeout for this call alone; the value is in seconds.
        return 90;
    }

    public static class PaymentBuilder extends RequestBuilder {

        PaymentRequestBody paymentInfo;

        public PaymentBuilder() {
            super(URI.POST_VERIFY_PAYMENT, Method.POST);
        }

        public PaymentBuilder addPaymentInfo(PaymentRequestBody info){
            this.paymentInfo = info;
            return this;
        }

        public VerifyPaymentRequest build() {
            if (isValidRequest()) {
                return new VerifyPaymentRequest(this);
            } else {
                return null;
            }
        }

        @Override
        protected boolean isValidRequest() {
            if(!super.isValidRequest())
                return false;

            // A payment body is mandatory; without one, build() yields null instead of an empty
            // payment call.
            return paymentInfo != null;
        }
    }
}
