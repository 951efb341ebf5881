/*
 * DELETE request that removes one saved address by putting the address id into the query path.
 * build() returns null when the address or its id is missing.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.beans.Address;

public class DeleteAddressRequest extends NetworkRequest {

    DeleteAddressRequest(DeleteAddressRequestBuilder builder){
        super(builder.uri, builder.method);
        // By the time this runs, the builder's check guarantees that the address and its id are
        // non-null.
        setQueryPath(builder.address.getId());
    }

    public static class DeleteAddressRequestBuilder extends RequestBuilder{

        private Address address;

        public DeleteAddressRequestBuilder() {
            super(URI.DELETE_ADDRESS, Method.DELETE);
        }

        public DeleteAddressRequestBuilder setAddress(Address address){
            this.address = address;
            return this;
        }

        public DeleteAddressRequest build(){
            if (!isValidRequest()){
                return null;
            }
            return new DeleteAddressRequest(this);
        }

        /**
         * Checks only the address and its id, without the base validation that other builders run
         * first.
         */
        @Override
        protected boolean isValidRequest(){
            return address != null && address.getId() != null;
        }
    }
}
