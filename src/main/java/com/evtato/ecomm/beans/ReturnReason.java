package com.evtato.ecomm.beans;

/**
 * One reason the user can pick when returning an item, with the row it was picked from in the
 * reasons list.
 */
public class ReturnReason extends BaseBean {
    private String returnReason;
    private boolean selected;
    private int position;

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
