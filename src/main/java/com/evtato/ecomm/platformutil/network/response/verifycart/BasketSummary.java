/*
 * Gson model of one basket's money totals, weight, split flag and cash back; amounts are stored as
 * fractional numbers and handed out rounded to whole ints, and the weight as formatted text.
 */
package com.evtato.ecomm.platformutil.network.response.verifycart;

import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.utils.FormatUtil;

public class BasketSummary {

    @SerializedName("amountToBePaid")
    private float amountToBePaid;
    @SerializedName("totalMrp")
    private float totalMrp;
    @SerializedName("deliveryCharge")
    private float deliveryCharge;
    @SerializedName("totalDiscount")
    private float totalDiscount;
    /**
     * Held as a double, unlike the float totals above, so its getter has to narrow a long to int.
     */
    @SerializedName("freeDeliveryAmount")
    private double freeDeliveryAmount;

    @SerializedName("totalEffectiveWeight")
    private double totalEffectiveWeight;

    @SerializedName("doesNeedSplit")
    private boolean doesNeedSplit;

    @SerializedName("totalCashBack")
    private Double totalCashBack;

    /**
     * Math.round(float) already returns int and rounds half up: 99.5 gives 100, and NaN gives 0.
     */
    public int getTotalMrp() {
        return Math.round(totalMrp);
    }


    public int getDeliveryCharge() {
        return Math.round(deliveryCharge);
    }


    public int getTotalDiscount() {
        return Math.round(totalDiscount);
    }


    public int getAmountToBePaid() {
        return Math.round(amountToBePaid);
    }

    public int getFreeDeliveryAmount() {
        // Math.round(double) returns long, and the cast keeps only the low 32 bits, so values past
        // the int range wrap.
        return (int) Math.round(freeDeliveryAmount);
    }

    public void setTotalMrp(float totalMrp) {
        this.totalMrp = totalMrp;
    }

    public void setDeliveryCharge(float deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setTotalDiscount(float totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setAmountToBePaid(float amountToBePaid) {
        this.amountToBePaid = amountToBePaid;
    }

    public void setFreeDeliveryAmount(double freeDeliveryAmount) {
        this.freeDeliveryAmount = freeDeliveryAmount;
    }

    public String getTotalEffectiveWeight() {
        String effectiveWeight = FormatUtil.getFormattedWeight(totalEffectiveWeight);
        // Weight formatting is left to FormatUtil; a null result is replaced by an empty string,
        // so this getter never returns null.
        return  effectiveWeight==null ? "" : effectiveWeight;
    }

    public void setTotalEffectiveWeight(double totalEffectiveWeight) {
        this.totalEffectiveWeight = totalEffectiveWeight;
    }

    public boolean isDoesNeedSplit() {
        return doesNeedSplit;
    }

    public String getTotalCashBack() {
        // Returns null for a missing, zero or negative cash back, and otherwise the rounded whole
        // amount as text, e.g. 12.6 gives "13".
        return totalCashBack!=null && totalCashBack>0.0D ? String.valueOf(Math.round(totalCashBack)) : null;
    }

    public void setTotalCashBack(Double totalCashBack) {
        this.totalCashBack = totalCashBack;
    }
}
