/*
 * Builds a POST request that sends the basket items and primary store id together in one
 * SyncCartDto body. The builder creates the DTO up front and its setters write straight into it,
 * so they may be called in any order; the constructor then attaches that same DTO as post data.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.platformutil.network.post_beans.ItemDetails;
import com.evtato.ecomm.platformutil.network.post_beans.SyncCartDto;

import java.util.Map;

public class SyncCartRequest extends NetworkRequest{

    private SyncCartRequest(SyncCartBuilder builder) {
        super(builder.uri, builder.method);
        setPostData(builder.syncCartDto);
    }
    public static class SyncCartBuilder extends RequestBuilder{
        SyncCartDto syncCartDto;

        public SyncCartBuilder() {
            super(URI.POST_UPDATE_BASKET, Method.POST);
            // Created here so that addBasketItems and setPrimaryStoreID never write into a null
            // DTO.
            syncCartDto = new SyncCartDto();
        }

        public SyncCartBuilder addBasketItems(Map<String, ItemDetails> items){
            syncCartDto.setItem(items);
            return this;
        }


        public SyncCartBuilder setPrimaryStoreID(long storeId){
            syncCartDto.setPrimaryStoreId(storeId);
            return this;
        }

        public SyncCartRequest build(){
            if(isValidRequest())
                return new SyncCartRequest(this);
            else{
                return null;
            }
        }

        @Override
        protected boolean isValidRequest() {
            if(!super.isValidRequest())
                return false;

            // No DTO field is checked, so a builder with no items or store id set still builds
            // whenever the base check passes.
            return true;
        }
    }
}
