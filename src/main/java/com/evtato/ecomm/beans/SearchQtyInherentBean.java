package com.evtato.ecomm.beans;

/**
 * count times the quantity named by combination (a key of the quantity mapping).
 */
public class SearchQtyInherentBean extends BaseBean {
    private String combination;
    private int count;

    public String getCombination() {
        return combination;
    }

    public int getCount() {
        return count;
    }
}
