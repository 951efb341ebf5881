/*
 * Carries a payment record as Gson reads it from JSON, on top of whatever BaseBean provides. Its
 * getters and setters only copy the five fields in and out.
 */
package com.evtato.ecomm.platformutil.network.response.verifycart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.BaseBean;

public class PaymentInfo extends BaseBean {

    /**
     * amount is a boxed Integer, so it is null when the key is missing, and the JSON value must be
     * a whole number. The string fields are likewise null when absent, never empty by default.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("pgOrderId")
    @Expose
    private String pgOrderId;
    @SerializedName("pgname")
    @Expose
    private String pgname;
    @SerializedName("pgtxId")
    @Expose
    private String pgtxId;
    @SerializedName("status")
    @Expose
    private String status;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getPgOrderId() {
        return pgOrderId;
    }

    public void setPgOrderId(String pgOrderId) {
        this.pgOrderId = pgOrderId;
    }

    public String getPgname() {
        return pgname;
    }

    public void setPgname(String pgname) {
        this.pgname = pgname;
    }

    public String getPgtxId() {
        return pgtxId;
    }

    public void setPgtxId(String pgtxId) {
        this.pgtxId = pgtxId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
