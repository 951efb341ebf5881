/*
 * Describes one item within a return request: which item, how many units go back, the reason with
 * free text for the other case, and the item's name.
 */
package com.evtato.ecomm.beans;

public class ReturnItem extends BaseBean {
    /**
     * The order id lives on OrderReturn, whose item list holds these entries, so an item is read
     * within that request.
     */
    private String itemId;
    /**
     * A primitive int, so it reads 0 until set; no range is enforced.
     */
    private int numsUnitReturned;
    private String returnReason;
    private String returnReasonDescriptionWhenOther;
    private String itemName;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getNumsUnitReturned() {
        return numsUnitReturned;
    }

    public void setNumsUnitReturned(int numsUnitReturned) {
        this.numsUnitReturned = numsUnitReturned;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getReturnReasonDescriptionWhenOther() {
        return returnReasonDescriptionWhenOther;
    }

    public void setReturnReasonDescriptionWhenOther(String returnReasonDescriptionWhenOther) {
        this.returnReasonDescriptionWhenOther = returnReasonDescriptionWhenOther;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
