/*
 * DELETE request that clears a cart, passing the cart id as the "cartId" parameter. Its validation
 * always passes, so build() never returns null, even when no cart id was set.
 */
package com.evtato.ecomm.platformutil.network.request;

public class ClearCartRequest extends NetworkRequest{

    /**
     * Package-private, so code outside this package can only create it through the builder.
     */
    ClearCartRequest(ClearCartRequestBuilder builder){
        super(builder.uri, builder.method);
        addParam("cartId", builder.cartId);
    }

    public static class ClearCartRequestBuilder extends RequestBuilder{

        String cartId;

        public ClearCartRequestBuilder() {
            super(URI.CLEAR_CART, Method.DELETE);
        }

        public ClearCartRequestBuilder withCartId(String carId){
            this.cartId = carId;
            return this;
        }

        public ClearCartRequest build(){
            if (!isValidRequest()){
                return null;
            }
            return new ClearCartRequest(this);
        }

        @Override
        protected boolean isValidRequest() {
            return true;
        }
    }

}
