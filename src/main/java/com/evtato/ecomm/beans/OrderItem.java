/*
 * Holds one line of an order as Gson decodes it: product identity, unit count, per-unit price and
 * retail price, savings, cashback and return data. Several getters turn per-unit values into line
 * totals by multiplying by numUnitsAdded. remainingDays is not read from JSON; setRemainingDays
 * computes it from a delivery date the caller passes, and OrderBean.hasReturnableItems reads it
 * back, so that call must come first.
 */
package com.evtato.ecomm.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.utils.DateTimeUtil;

import java.util.Date;

public class OrderItem extends BaseBean {
    @Expose
    @SerializedName("productName")
    public String productName;
    @Expose
    @SerializedName("productInventoryId")
    public String productInventoryId;
    @Expose
    @SerializedName("quantity")
    public String quantity;
    /**
     * The unit count that the line totals below multiply by.
     */
    @Expose
    @SerializedName("numUnitsAdded")
    public int numUnitsAdded;
    /**
     * Per-unit value; getSavings returns it times numUnitsAdded.
     */
    @Expose
    @SerializedName("savings")
    public int savings;
    @Expose
    @SerializedName("savingsInPercentage")
    public int savingsInPercentage;
    @Expose
    @SerializedName("unit")
    public String unit;
    @Expose
    @SerializedName("availablityString")
    public String availablityString;

    @Expose
    @SerializedName("onOffer")
    public boolean onOffer;

    @Expose
    @SerializedName("cashBack")
    private Double cashback;

    @Expose
    @SerializedName("colorDisplayName")
    private String colorDisplayName;

    @Expose
    @SerializedName("productDivision")
    private String productDivision;

    public String getProductDivision() {
        return productDivision;
    }

    /**
     * Replaces a null with "NA" and stores it, so later reads and any later serialization see
     * "NA".
     */
    public String getColorDisplayName() {
        if (colorDisplayName == null) {
            colorDisplayName = "NA";
        }
        return colorDisplayName;
    }

    /**
     * Integer math: price 45 with 3 units gives 135.
     */
    public int totalSoldPrice() {
        return price * numUnitsAdded;
    }

    public int totalMarketSoldPrice() {
        return marketRetailPrice * numUnitsAdded;
    }

    @Expose
    @SerializedName("price")
    public int price;

    @Expose
    @SerializedName("marketRetailPrice")
    public int marketRetailPrice;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProductInventoryId() {
        return productInventoryId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Savings of 10 with 3 units gives 30, while setSavings stores the per-unit figure.
     */
    public int getSavings() {
        return numUnitsAdded * savings;
    }

    public void setSavings(int savings) {
        this.savings = savings;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getReturnableNumUnits() {
        return returnableNumUnits;
    }

    @Expose
    @SerializedName("appliedCashBack")
    private Double appliedCashBack;

    @Expose
    @SerializedName("returnableNumUnits")
    private int returnableNumUnits;

    @Expose
    @SerializedName("returnDays")
    private int returnDays;

    /**
     * Has no JSON key; 0 until setRemainingDays runs.
     */
    private int remainingDays;

    public int getRemainingDays() {
        return remainingDays;
    }

    /**
     * Same steps as OrderBean.daysRemainingForReturn, but with this item's returnDays: returnDays
     * 10 and daysFromDate 4 give 6. A null date, or a null from any step, stores 0, and a window
     * that has passed stores a negative number.
     */
    public void setRemainingDays(String deliveryDate) {
        if (deliveryDate != null) {
            Date orderDate = DateTimeUtil.dateFromString(deliveryDate, DateTimeUtil.DateFormat.UTC.getValue());
            if (orderDate != null) {
                Date calculatedDate = DateTimeUtil.getCalculatedDate(orderDate, 1);
                if (calculatedDate != null) {
                    int days = (returnDays - DateTimeUtil.daysFromDate(calculatedDate));
                    remainingDays = days;
                    return;
                }
            }
        }
        remainingDays = 0;
    }

    /**
     * Per-unit cashback times units, rounded half up: 2.5 with 3 units is 7.5 and gives "8". Null
     * when absent, zero or negative.
     */
    public String getAppliedCashBack() {
        return appliedCashBack != null && appliedCashBack > 0 ? String.valueOf(Math.round(appliedCashBack * numUnitsAdded)) : null;
    }
}
