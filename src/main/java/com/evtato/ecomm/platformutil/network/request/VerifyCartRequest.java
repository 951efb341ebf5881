/*
 * Builds a POST request that sends an address and a primary store id in a VerifyCartRequestDto
 * body, with a 300-second read timeout. The builder fills a DTO created in its constructor.
 * build() wraps that DTO in the request, or returns null when validation fails.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.platformutil.network.post_beans.VerifyCartRequestDto;

public class VerifyCartRequest extends NetworkRequest {

    private VerifyCartRequest(VerifyCartBuilder builder) {
        super(builder.uri, builder.method);
        setPostData(builder.requestDto);
    }
    @Override
    protected int getReadTimeoutInSeconds() {
        // Five minutes, well above the 90 seconds used for payment verification, so a slow cart
        // check is not cut off early.
        return 300;
    }

    public static class VerifyCartBuilder extends RequestBuilder {

        VerifyCartRequestDto requestDto;

        public VerifyCartBuilder() {
            super(URI.POST_VERIFY_CART, Method.POST);
            requestDto = new VerifyCartRequestDto();
        }

        public VerifyCartBuilder addAddress(Address address){
            requestDto.setAddress(address);
            return this;
        }

        public VerifyCartBuilder setStoreId(long storeId){
            requestDto.setPrimaryStoreId(storeId);
            return this;
        }

        // The cart id is currently not sent with the request.
        public VerifyCartBuilder setCartId(String cartId) {
            return this;
        }

        public VerifyCartRequest build() {
            if (isValidRequest()) {
                return new VerifyCartRequest(this);
            } else {
                return null;
            }
        }

        @Override
        protected boolean isValidRequest() {
            if(!super.isValidRequest())
                return false;

            // No address or store id is required, so validation rests only on the base check.
            return true;
        }
    }
}
