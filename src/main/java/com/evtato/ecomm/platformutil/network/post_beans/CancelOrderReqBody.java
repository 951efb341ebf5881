/*
 * Holds the JSON body for an order cancellation. Gson writes each field under its @SerializedName
 * key, so renaming a Java field leaves the wire format unchanged, but editing a key string changes
 * what the server receives.
 */
package com.evtato.ecomm.platformutil.network.post_beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.BaseBean;

public class CancelOrderReqBody extends BaseBean {

    @SerializedName("cancelReason")
    @Expose
    private String cancelReason;
    @SerializedName("orderID")
    @Expose
    private String orderID;
    /**
     * Sent alongside orderID. Nothing here makes the two exclusive, so a body may carry both,
     * either or neither.
     */
    @SerializedName("multiOrderId")
    @Expose
    private String multiOrderId;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getMultiOrderId() {
        return multiOrderId;
    }

    public void setMultiOrderId(String multiOrderId) {
        this.multiOrderId = multiOrderId;
    }
}
