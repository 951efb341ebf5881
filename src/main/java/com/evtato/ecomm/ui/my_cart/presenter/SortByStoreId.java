/*
 * Orders basket items so that those from the preferred store id come first, then by ascending
 * store id, which keeps each store's items adjacent. The preference applies only while UserState
 * has a current store; otherwise the order is purely by id.
 */
package com.evtato.ecomm.ui.my_cart.presenter;

import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.utils.cart.BasketBean;

import java.util.Comparator;

class SortByStoreId implements Comparator<BasketBean> {
    private long storeIdToComparison = -1;

    SortByStoreId(long storeIdToComparison) {
        this.storeIdToComparison = storeIdToComparison;
    }

    @Override
    public int compare(BasketBean basketBean1, BasketBean basketBean2) {
        // The current store is only checked for presence; the id compared against is always the
        // one given to the constructor.
        Store currentStore = UserState.getStore();

        if (basketBean1 != null && basketBean2 != null && currentStore != null
                && (basketBean1.getCartStoreDetails().getStoreId() == storeIdToComparison)
                != (basketBean2.getCartStoreDetails().getStoreId() == storeIdToComparison)) {
            return basketBean1.getCartStoreDetails().getStoreId() == storeIdToComparison ? -1 : 1;
        } else if (basketBean1 != null && basketBean2 != null) {
            return (Long.compare(basketBean1.getCartStoreDetails().getStoreId(),
                    basketBean2.getCartStoreDetails().getStoreId()));
        } else
            return -1;
    }
}
