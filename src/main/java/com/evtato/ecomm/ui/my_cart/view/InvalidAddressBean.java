package com.evtato.ecomm.ui.my_cart.view;

import com.evtato.ecomm.beans.BaseBean;

import java.util.List;

/**
 * Holds store IDs and a range kept as text for an invalid-address case. Both stay null until set.
 */
public class InvalidAddressBean extends BaseBean  {



    /**
     * Store Ids
     */
    private List<Integer> storeIDs = null;

    /**
     * Range
     */
    private String range;

    /**
     * @return The storeIDs
     */
    public List<Integer> getStoreIDs() {
        return storeIDs;
    }

    /**
     * @param storeIDs The storeIDs
     */
    public void setStoreIDs(List<Integer> storeIDs) {
        this.storeIDs = storeIDs;
    }

    /**
     * @return The range
     */
    public String getRange() {
        return range;
    }

    /**
     * @param range The range
     */
    public void setRange(String range) {
        this.range = range;
    }
}
