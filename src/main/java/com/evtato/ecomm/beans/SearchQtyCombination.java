/*
 * Holds a fixed quantity combination; no setters, so the values never change after the
 * constructor.
 */
package com.evtato.ecomm.beans;

/**
 * qty packs of volume packSize each, e.g. 2 packs of 500 g.
 */
public class SearchQtyCombination extends BaseBean {
    private int qty;
    /**
     * volume is an int, and packSize holds the text form of the pack.
     */
    private int volume;
    private String packSize;

    public SearchQtyCombination(int qty, int volume, String packSize) {
        this.qty = qty;
        this.volume = volume;
        this.packSize = packSize;
    }

    public int getQty() {
        return qty;
    }

    public int getVolume() {
        return volume;
    }

    public String getPackSize() {
        return packSize;
    }
}
