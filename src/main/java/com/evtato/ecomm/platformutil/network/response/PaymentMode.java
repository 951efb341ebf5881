/*
 * Payment mode bean identified by name, with an optional limit; equality and hashing use the name
 * alone, so two modes with different limits count as the same in sets and maps.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.BaseBean;

public class PaymentMode extends BaseBean implements Cloneable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("limit")
    private Double limit;

    public PaymentMode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Rounds the stored limit to the nearest whole number, for example 499.5 becomes 500 and 499.4
     * becomes 499; a missing limit gives null.
     */
    public Long getLimit() {
        if (limit != null) {
            return Math.round(limit);
        }
        return null;
    }

    public void setLimit(Double limit) {
        this.limit = limit;
    }

    @Override
    public boolean equals(Object paymentMode) {
        if (paymentMode instanceof PaymentMode) {
            return ((PaymentMode) paymentMode).name.equals(this.name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
