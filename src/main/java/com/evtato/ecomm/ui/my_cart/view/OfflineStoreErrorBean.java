package com.evtato.ecomm.ui.my_cart.view;

import com.evtato.ecomm.beans.BaseBean;

import java.util.List;

/**
 * Error detail of a verify-cart refusal because stores are offline (5038): the ids of those
 * stores.
 */
public class OfflineStoreErrorBean extends BaseBean {

    private List<String> storeIDs = null;

    public List<String> getStoreIDs() {
        return storeIDs;
    }
}
