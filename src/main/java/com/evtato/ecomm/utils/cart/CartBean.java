/*
 * Holds a cart id and store id with three maps of basket items, for cart contents, pending sync
 * and sync in progress; clearAll empties all three maps.
 */
package com.evtato.ecomm.utils.cart;

import java.util.HashMap;
import java.util.Map;

public class CartBean {
    /**
     * Cart id of the user
     */
    public String cartId;
    public int storeId;

    public Map<String, BasketBean> itemsInCart = new HashMap<>();
    public Map<String, BasketBean> itemsToBeSyncToCart = new HashMap<>();
    public Map<String, BasketBean> itemsSyncInProgress = new HashMap<>();

    public void clearAll() {
        itemsInCart.clear();
        itemsToBeSyncToCart.clear();
        itemsSyncInProgress.clear();
    }
}
