/*
 * Models one entry in an order's status history as Gson reads or writes it: who changed it, a
 * description, the status text, a source id and the time of the update. Each field's
 * @SerializedName fixes its JSON key to the field name, and @Expose keeps the field included when
 * Gson handles only exposed fields. The getters and setters do no checking.
 */
package com.evtato.ecomm.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderStatusHistoryInfoList {

    @SerializedName("changedBy")
    @Expose
    private String changedBy;
    @SerializedName("generalDescription")
    @Expose
    private String generalDescription;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("sourceId")
    @Expose
    private String sourceId;
    /**
     * A primitive long, so a JSON entry without updateTimestamp leaves it at 0 rather than null;
     * the time unit is whatever the JSON carries.
     */
    @SerializedName("updateTimestamp")
    @Expose
    private long updateTimestamp;

    /**
     * 
     * @return
     *     The orderStatus
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * 
     * @param orderStatus
     *     The orderStatus
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * 
     * @return
     *     The updateTimestamp
     */
    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    /**
     * 
     * @param updateTimestamp
     *     The updateTimestamp
     */
    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    /**
     * 
     * @return
     *     The generalDescription
     */
    public String getGeneralDescription() {
        return generalDescription;
    }

    /**
     * 
     * @param generalDescription
     *     The generalDescription
     */
    public void setGeneralDescription(String generalDescription) {
        this.generalDescription = generalDescription;
    }

    /**
     * 
     * @return
     *     The sourceId
     */
    public String getSourceId() {
        return sourceId;
    }

    /**
     * 
     * @param sourceId
     *     The sourceId
     */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     *
     * @return
     *     The changedBy
     */
    public String getChangedBy() {
        return changedBy;
    }

    /**
     *
     * @param changedBy
     *     The changedBy
     */
    public void setChangedBy(String changedBy) {
        this.changedBy = changedBy;
    }
   
}
