/*
 * A cart row tagged UNABLE_TO_DELIEVER_VIEW and bound to one store's details. The constructor
 * leaves the pin unset, so it stays null until setPinUnableToDeliverTo is called.
 */
package com.evtato.ecomm.utils.cart;

import com.evtato.ecomm.ui.my_cart.adapter.ViewType;

public class UnableToDeliverBasketBean extends BasketBean {
    private String pinUnableToDeliverTo;

    public UnableToDeliverBasketBean(String productID, String variantId, CartStoreDetails cartStoreDetails) {
        super(productID, variantId);
        this.cartStoreDetails = cartStoreDetails;
        this.viewType = ViewType.UNABLE_TO_DELIEVER_VIEW;
    }

    public String getPinUnableToDeliverTo() {
        return pinUnableToDeliverTo;
    }

    public void setPinUnableToDeliverTo(String pinUnableToDeliverTo) {
        this.pinUnableToDeliverTo = pinUnableToDeliverTo;
    }
}
