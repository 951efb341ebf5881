/*
 * Builds the POST that saves an address; the Address set on the builder becomes the body, sent
 * with a JSON Content-Type header.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.beans.Address;

public class SaveAddressRequest extends NetworkRequest{

    private SaveAddressRequest(SaveAddressBuilder builder)
    {
        super(builder.uri, builder.method);
        addHeaderParam("Content-Type", "application/json");
        setPostData(builder.address);
    }

    public static class SaveAddressBuilder extends RequestBuilder {

        Address address;

        public SaveAddressBuilder() {
            super(URI.SAVE_ADDRESS, Method.POST);
        }

        public SaveAddressBuilder setAddress(Address address) {
            this.address = address;
            return this;
        }

        public SaveAddressRequest build() {
            if(isValidRequest()) {
                return new SaveAddressRequest(this);
            } else {
                return null;
            }
        }

        /**
         * The base check succeeds here, so validity comes down to the address: build yields null
         * unless setAddress received a non-null Address.
         */
        @Override
        protected boolean isValidRequest() {
            if(super.isValidRequest())
                return address != null;
            else
                return true;
        }
    }
}
