/*
 * Builds a POST request for URI.GET_PRODUCT_PRICECMP whose body is a ProdPriceInStoreReqBean
 * supplied by the caller through fromBean.
 */
package com.evtato.ecomm.platformutil.network.request;

public class GetProductPriceInStoresRequest extends NetworkRequest {

    GetProductPriceInStoresRequest(GetProductPriceInStoresBuilder builder){
        super(builder.uri, builder.method);
        // bean stays null if fromBean was never called, and validation does not check it, so in
        // that case null is what setPostData receives.
        setPostData(builder.bean);
    }

    public static class GetProductPriceInStoresBuilder extends RequestBuilder{

        ProdPriceInStoreReqBean bean;

        public GetProductPriceInStoresBuilder() {
            super(URI.GET_PRODUCT_PRICECMP, Method.POST);
        }

        public GetProductPriceInStoresBuilder fromBean(ProdPriceInStoreReqBean bean){
            this.bean = bean;
            return this;
        }

        public GetProductPriceInStoresRequest build(){
            // Only the inherited validation can make build return null.
            if(isValidRequest()) {
               return new GetProductPriceInStoresRequest(this);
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
