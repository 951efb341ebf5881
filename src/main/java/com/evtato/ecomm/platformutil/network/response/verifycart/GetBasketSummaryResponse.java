/*
 * Gson model of the basket totals for the whole cart plus a map of per-store BasketSummary values
 * keyed by string; totals are stored as fractional numbers and handed out rounded to ints.
 */
package com.evtato.ecomm.platformutil.network.response.verifycart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;

import java.util.Map;

public class GetBasketSummaryResponse extends BaseResponse {

    @Expose
    @SerializedName("storeWiseSummary")
    private Map<String, BasketSummary> storeWiseSummary;

    @Expose
    @SerializedName("totalMrp")
    private float totalMrp;
    @Expose
    @SerializedName("deliveryCharge")
    private float deliveryCharge;
    @Expose
    @SerializedName("totalDiscount")
    private float totalDiscount;
    @Expose
    @SerializedName("amountToBePaid")
    private float amountToBePaid;

    @Expose
    @SerializedName("freeDeliveryAmount")
    private double freeDeliveryAmount;

    public int getTotalMrp() {
        // Rounds half up: 59.5 gives 60 and 59.4 gives 59.
        return  Math.round(totalMrp);
    }

    /**
     * The int is widened to float, which holds whole numbers exactly only up to 16777216, so
     * 16777217 is stored as 16777216.
     */
    public void setTotalMrp(int totalMrp) {
        this.totalMrp = totalMrp;
    }

    public int getDeliveryCharge() {
        return Math.round(deliveryCharge);
    }

    public void setDeliveryCharge(int deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public int getTotalDiscount() {
        return  Math.round(totalDiscount);
    }

    public void setTotalDiscount(int totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public int getAmountToBePaid() {
        return  Math.round(amountToBePaid);
    }

    public void setAmountToBePaid(int amountToBePaid) {
        this.amountToBePaid = amountToBePaid;
    }

    public int getFreeDeliveryAmount() {
        // Math.round on the double yields a long, and the int cast wraps amounts beyond the int
        // range.
        return (int) Math.round(freeDeliveryAmount);
    }

    public void setFreeDeliveryAmount(double freeDeliveryAmount) {
        this.freeDeliveryAmount = freeDeliveryAmount;
    }

    public Map<String, BasketSummary> getStoreWiseSummary() {
        return storeWiseSummary;
    }

    public void setStoreWiseSummary(Map<String, BasketSummary> storeWiseSummary) {
        this.storeWiseSummary = storeWiseSummary;
    }
}
