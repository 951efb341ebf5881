/*
 * A header row with view type HEADER_UNAVAILABLE and an int count kept apart from orderedQty; it
 * carries no store details.
 */
package com.evtato.ecomm.utils.cart;

import com.evtato.ecomm.ui.my_cart.adapter.ViewType;

public class HeaderUnavailableBasketBean extends BasketBean {
    private int count;

    public HeaderUnavailableBasketBean(String productID, String variantId, int count) {
        super(productID, variantId);
        this.count = count;
        this.viewType = ViewType.HEADER_UNAVAILABLE;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
