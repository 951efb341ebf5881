/*
 * A cart-list header row carrying one store's details, marked with the HEADER_STORE view type.
 */
package com.evtato.ecomm.utils.cart;

import com.evtato.ecomm.ui.my_cart.adapter.ViewType;

public class HeaderStoreBasketBean extends BasketBean {
    public HeaderStoreBasketBean(String productID, String variantId, CartStoreDetails cartStoreDetails) {
        super(productID, variantId);
        this.cartStoreDetails = cartStoreDetails;
        this.viewType = ViewType.HEADER_STORE;
    }

}
