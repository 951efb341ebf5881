/*
 * A summary row bound to one store's details and marked with the SUMMARY view type.
 */
package com.evtato.ecomm.utils.cart;

import com.evtato.ecomm.ui.my_cart.adapter.ViewType;

public class SummaryItemBasketBean extends BasketBean {
    public SummaryItemBasketBean(String productID, String variantId, CartStoreDetails cartStoreDetails) {
        super(productID, variantId);
        this.cartStoreDetails = cartStoreDetails;
        this.viewType = ViewType.SUMMARY;
    }
}
