/*
 * Builds a POST request that sends an address and a primary store id in one
 * VerifyAddressRequestDto body. The builder creates the DTO in its constructor and its setters
 * fill it in any order. build() passes the builder to the constructor, which attaches the DTO as
 * post data, or returns null when validation fails.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.platformutil.network.post_beans.VerifyAddressRequestDto;

public class VerifyAddressRequest extends NetworkRequest {

    private VerifyAddressRequest(VerifyAddressBuilder builder) {
        super(builder.uri, builder.method);
        setPostData(builder.requestDto);
    }

    public static class VerifyAddressBuilder extends RequestBuilder {

        VerifyAddressRequestDto requestDto;

        public VerifyAddressBuilder() {
            super(URI.POST_VERIFY_ADDRESS, Method.POST);
            requestDto = new VerifyAddressRequestDto();
        }

        public VerifyAddressBuilder addAddress(Address address){
            requestDto.setAddress(address);
            return this;
        }

        public VerifyAddressBuilder setStoreId(long storeId){
            requestDto.setPrimaryStoreId(storeId);
            return this;
        }

        public VerifyAddressRequest build() {
            if (isValidRequest()) {
                return new VerifyAddressRequest(this);
            } else {
                return null;
            }
        }

        @Override
        protected boolean isValidRequest() {
            if(!super.isValidRequest())
                return false;

            // Neither the address nor the store id is required, so a bare builder passes whenever
            // the base check does.
            return true;
        }
    }
}
