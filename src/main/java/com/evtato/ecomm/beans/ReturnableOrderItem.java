/*
 * Wraps an ordered item with the return data Gson reads from JSON: units returned and approved,
 * refund amount, reason, and status text and id. validQuantity picks the unit count that applies,
 * and validAmount prices it with the item's own price. The item field carries no Gson annotations.
 */
package com.evtato.ecomm.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReturnableOrderItem extends BaseBean {

    public OrderItem item ;

    /**
     * Boxed Integers, so an absent JSON value stays null; validQuantity relies on this to tell a
     * missing count from zero.
     */
    @SerializedName("numsUnitApproved")
    @Expose
    public Integer numsUnitApproved;
    @SerializedName("numsUnitReturned")
    @Expose
    public Integer numsUnitReturned;
    @SerializedName("refundAmount")
    @Expose
    public Integer refundAmount;
    @SerializedName("returnReason")
    @Expose
    public String returnReason;
    @SerializedName("returnReasonDescriptionWhenOther")
    @Expose
    public String returnReasonDescriptionWhenOther;
    @SerializedName("returnStatus")
    @Expose
    public String returnStatus;
    @SerializedName("returnStatusId")
    @Expose
    public Integer returnStatusId;

    // approved units take precedence over returned units
    public int validQuantity(){
        int quantity = 0;
        // Returned units, or 0 when none were sent.
        quantity = (numsUnitReturned != null)? numsUnitReturned: 0;
        // A non-null approved count overrides it: returned 3 and approved 2 give 2; returned 3
        // with approved null gives 3; both null give 0.
        quantity = (numsUnitApproved != null)? numsUnitApproved: quantity;
        return quantity;
    }

    public int validAmount() {
        // Needs item to be set, else this throws NullPointerException; with a price of 50 and a
        // valid quantity of 2 it returns 100. refundAmount is not consulted.
        return  item.getPrice() * validQuantity();
    }

    public OrderItem getItem() {
        return item;
    }

    public void setItem(OrderItem item) {
        this.item = item;
    }

    public Integer getNumsUnitApproved() {
        return numsUnitApproved;
    }

    public void setNumsUnitApproved(Integer numsUnitApproved) {
        this.numsUnitApproved = numsUnitApproved;
    }

    public Integer getNumsUnitReturned() {
        return numsUnitReturned;
    }

    public void setNumsUnitReturned(Integer numsUnitReturned) {
        this.numsUnitReturned = numsUnitReturned;
    }

    public Integer getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Integer refundAmount) {
        this.refundAmount = refundAmount;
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

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public Integer getReturnStatusId() {
        return returnStatusId;
    }

    public void setReturnStatusId(Integer returnStatusId) {
        this.returnStatusId = returnStatusId;
    }
}
