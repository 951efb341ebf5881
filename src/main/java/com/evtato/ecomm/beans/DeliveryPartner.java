/*
 * Plain JSON holder for a delivery partner on an order: company and partner contacts, vehicle,
 * tracking number and link, partner id, a position and a free-form string map. It implements
 * Serializable directly instead of extending BaseBean, with the same effect for serialization.
 */
package com.evtato.ecomm.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class DeliveryPartner  implements Serializable {
    @SerializedName("deliveryCompany")
    @Expose
    public String deliveryCompany;

    @SerializedName("deliveryCompanyPhone")
    @Expose
    public String deliveryCompanyPhone;

    @SerializedName("deliveryPartnerName")
    @Expose
    public String deliveryPartnerName;

    @SerializedName("deliveryPartnerPhone")
    @Expose
    public String deliveryPartnerPhone;

    @SerializedName("deliveryPartnerVehicle")
    @Expose
    public String deliveryPartnerVehicle;

    @SerializedName("orderTrackingNumber")
    @Expose
    public String orderTrackingNumber;

    @SerializedName("orderTrackingURL")
    @Expose
    public String orderTrackingURL;

    @SerializedName("deliveryPartnerID")
    @Expose
    public String deliveryPartnerID;

    @SerializedName("partnerPosition")
    @Expose
    public LatLongPosition partnerPosition;

    /**
     * Extra key-value details beyond the named fields.
     */
    @SerializedName("otherInfo")
    @Expose
    public HashMap<String,String> otherInfo;
}
