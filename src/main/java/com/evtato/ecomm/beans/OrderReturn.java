/*
 * Holds a return request for one order: the order id, an order-level reason with free text for the
 * other-reason case, who asked for the return, and the list of items to send back.
 */
package com.evtato.ecomm.beans;

import java.util.ArrayList;

public class OrderReturn extends BaseBean {
    private String orderId;
    private String returnReason;
    private String returnReasonDescWhenOther;
    private String returnRequestor;

    /**
     * Package-private and null until setItemListToBeReturned runs; the setter keeps the caller's
     * list itself, so later changes to that list show through the getter.
     */
    ArrayList<ReturnItem> itemListToBeReturned;

    public ArrayList<ReturnItem> getItemListToBeReturned() {
        return itemListToBeReturned;
    }

    public void setItemListToBeReturned(ArrayList<ReturnItem> itemListToBeReturned) {
        this.itemListToBeReturned = itemListToBeReturned;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getReturnReasonDescWhenOther() {
        return returnReasonDescWhenOther;
    }

    public void setReturnReasonDescWhenOther(String returnReasonDescWhenOther) {
        this.returnReasonDescWhenOther = returnReasonDescWhenOther;
    }

    public String getReturnRequestor() {
        return returnRequestor;
    }

    public void setReturnRequestor(String returnRequestor) {
        this.returnRequestor = returnRequestor;
    }
}
