package com.evtato.ecomm.beans;

/**
 * One reason the user can pick when cancelling an order. Kept Serializable (BaseBean) because the
 * list travels in the cancel dialog's arguments.
 */
public class CancelReason extends BaseBean {
    private String cancelReason;

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
