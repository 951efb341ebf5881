/*
 * Builds a POST request for URI.GET_BASKET_SUMMARY that sends a VerifyCartRequestDto as its body.
 * The nested builder fills the DTO with address, primary store id and device id through chained
 * setters. build then passes the DTO to the request, whose constructor calls setPostData with it.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.platformutil.network.post_beans.VerifyCartRequestDto;

public class GetBasketSummaryRequest extends NetworkRequest {

    GetBasketSummaryRequest(GetBasketSummaryBuilder builder){
        super(builder.uri, builder.method);
        setPostData(builder.requestDto);
    }

    public static class GetBasketSummaryBuilder extends RequestBuilder{

        /**
         * Created eagerly with the builder, so setters never meet a null DTO and an untouched
         * builder still posts a default DTO.
         */
        VerifyCartRequestDto requestDto = new VerifyCartRequestDto();

        public GetBasketSummaryBuilder withCartId(String CartId) {
            return this;
        }


        public GetBasketSummaryBuilder() {
            super(URI.GET_BASKET_SUMMARY, Method.POST);
        }

        public GetBasketSummaryBuilder addAddress(Address address)
        {

            requestDto.setAddress(address);
            return this;
        }

        public GetBasketSummaryBuilder withStoreId(long storeId)
        {

            // The store id is a long stored in the DTO's primary store field; each call overwrites
            // the earlier value.
            requestDto.setPrimaryStoreId(storeId);
            return this;
        }

        public GetBasketSummaryBuilder withDeviceId(String DeviceId)
        {

            requestDto.setDeviceId(DeviceId);
            return this;
        }

        public GetBasketSummaryRequest build(){
            // A failed inherited check yields null instead of a request.
            if(isValidRequest()) {
                return new GetBasketSummaryRequest(this);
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
