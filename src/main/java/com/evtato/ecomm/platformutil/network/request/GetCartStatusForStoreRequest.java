/*
 * Builds a POST request for URI.GET_CART_FOR_STORE whose body is a GetCartForStoreDto holding a
 * basket map and the current primary store id. The nested SyncCartBuilder creates the DTO up
 * front. addBasketItems and setCurrentPrimaryStoreID write into the DTO and return the builder, so
 * calls can be chained before build.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.platformutil.network.post_beans.GetCartForStoreDto;
import com.evtato.ecomm.platformutil.network.post_beans.ItemDetails;

import java.util.Map;

public class GetCartStatusForStoreRequest extends NetworkRequest {

    private GetCartStatusForStoreRequest(SyncCartBuilder builder){
        super(builder.uri,builder.method);
        setPostData(builder.getCartForStoreDto);
    }

    public static class SyncCartBuilder extends RequestBuilder{

        GetCartForStoreDto getCartForStoreDto = new GetCartForStoreDto();


        public SyncCartBuilder() {
            super(URI.GET_CART_FOR_STORE,Method.POST);
        }

        /**
         * Keys are Strings and values ItemDetails. The whole map goes to setItem and is not merged
         * with earlier calls by this code.
         */
        public SyncCartBuilder addBasketItems(Map<String,ItemDetails> basket){
            getCartForStoreDto.setItem(basket);
            return this;
        }

        public SyncCartBuilder setCurrentPrimaryStoreID(long storeId){
            getCartForStoreDto.setPrimaryStoreID(storeId);
            return this;
        }

        public GetCartStatusForStoreRequest build(){
            // Returns null when the inherited validation rejects the builder.
            if (isValidRequest())
                return new GetCartStatusForStoreRequest(this);
            else
                return null;
        }

        @Override
        protected boolean isValidRequest() {
            if (!super.isValidRequest())
                return false;
            return true;
        }
    }
}
