/*
 * Builds a POST request for URI.GET_BASKET_ITEMS whose body is a VerifyCartRequestDto. The builder
 * fills the DTO through chained setters for address, primary store id and device id. The request
 * constructor hands the DTO to setPostData.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.platformutil.network.post_beans.VerifyCartRequestDto;

public class GetBasketItemRequest extends NetworkRequest {

    GetBasketItemRequest(GetBasketItemBuilder builder){
        super(builder.uri, builder.method);
        setPostData(builder.requestDto);
    }

    public static class GetBasketItemBuilder extends RequestBuilder{

        /**
         * Created when the builder is created, so a request built without any setter still carries
         * a DTO with its default field values.
         */
        VerifyCartRequestDto requestDto = new VerifyCartRequestDto();

        public GetBasketItemBuilder withCartId(String CartId) {
            return this;
        }


        public GetBasketItemBuilder() {
            super(URI.GET_BASKET_ITEMS, Method.POST);
        }

        public GetBasketItemBuilder addAddress(Address address)
        {

            // Writes straight into the shared DTO and returns the builder so calls can be chained
            // in any order before build.
            requestDto.setAddress(address);
            return this;
        }

        public GetBasketItemBuilder withStoreId(long storeId)
        {

            requestDto.setPrimaryStoreId(storeId);
            return this;
        }

        public GetBasketItemBuilder withDeviceId(String DeviceId)
        {

            requestDto.setDeviceId(DeviceId);
            return this;
        }

        public GetBasketItemRequest build(){
            // Returns null when the inherited validation fails, so callers must check for null.
            if(isValidRequest()) {
                return new GetBasketItemRequest(this);
            }
            return null;
        }

        @Override
        protected boolean isValidRequest() {
            if(!super.isValidRequest())
                return false;

            return true;
        }
    }
}
