/*
 * A cart row tagged UNAVAILABLE_ITEM_VIEW that takes no store details, so getStoreID gives 0 until
 * details are set; addressPin starts null.
 */
package com.evtato.ecomm.utils.cart;

import com.evtato.ecomm.ui.my_cart.adapter.ViewType;

public class UnavailableItemBasketBean extends BasketBean {

    private String addressPin;

    public UnavailableItemBasketBean(String productID, String variantId) {
        super(productID, variantId);
        this.viewType = ViewType.UNAVAILABLE_ITEM_VIEW;
    }

    public String getAddressPin() {
        return addressPin;
    }

    public void setAddressPin(String addressPin) {
        this.addressPin = addressPin;
    }

}
