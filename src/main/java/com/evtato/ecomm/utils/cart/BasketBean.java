/*
 * Holds one cart line item as read from JSON by Gson, plus view state such as store details, view
 * type and disable flags. Prices arrive as floats and are read back as rounded ints, while measure
 * quantity and unit fall back to splitting the weight string at its last space when not set
 * directly. The row subclasses reuse it by presetting viewType and store details in their
 * constructors. getCopy gives a deep copy through Java serialization, while clone gives a shallow
 * one.
 */
package com.evtato.ecomm.utils.cart;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.ui.my_cart.adapter.ViewType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class BasketBean extends BaseBean implements Cloneable {

    @Expose
    @SerializedName("productId")
    private String productId;
    @Expose
    @SerializedName("productDivision")
    private String productDivision;
    @Expose
    @SerializedName("productName")
    private String productName;

    @Expose
    @SerializedName("colorDisplayName")
    private String colorDisplayName;

    public String getColorDisplayName() {
        return colorDisplayName;
    }

    public void setColorDisplayName(String colorDisplayName) {
        this.colorDisplayName = colorDisplayName;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    /**
     * The field has a setter but no getter in this class; the blank line does not detach the
     * annotations from it.
     */
    @Expose
    @SerializedName("colorCode")

    private String colorCode;
    /**
     * The JSON key ProductInventoryId lands here; besides Gson's reflective fill, only the
     * two-argument constructor sets it.
     */
    @Expose
    @SerializedName("ProductInventoryId")
    private String variantId;
    @Expose
    @SerializedName("orderedQuantity")
    int orderedQty;
    /**
     * Starts as an empty string, so when the key is absent from the JSON getIntAvailableQuantity
     * yields 0 instead of failing.
     */
    @Expose
    @SerializedName("availableQuantity")
    private String availableQuantity = "";

    @Expose
    @SerializedName("weight")
    private String weight;

    @Expose
    @SerializedName("thumbnailPath")
    private String thumbnailPath;

    /**
     * Prices are kept as floats and rounded only when read, so fractions survive until a getter is
     * called.
     */
    @Expose
    @SerializedName("mrpPrice")
    private float mrpPrice;

    @Expose
    @SerializedName("offerPrice")
    private float offerPrice;

    @Expose
    @SerializedName("savingsOnItem")
    private float savingsOnItem;

    @Expose
    @SerializedName("storeSellPrice")
    private float storeSellPrice;

    @Expose
    @SerializedName("onOffer")
    private boolean isOnOffer;

    @Expose
    @SerializedName("oldSellPrice")
    private float oldSellPrice;

    @Expose
    @SerializedName("savingsInPercentage")
    private double savingsInPercentage;

    private boolean isUnAvailableText = false;
    private String measureQuantity;

    private String unit;

    protected CartStoreDetails cartStoreDetails;
    private boolean isFromAltStore;
    protected ViewType viewType;
    private boolean shouldDisable;

    @Expose
    @SerializedName("veg")
    private boolean isVeg;
    @Expose
    @SerializedName("organic")
    private boolean isOrganic;
    @Expose
    @SerializedName("effectiveWeight")
    private double effectiveWeight;


    @Expose
    @SerializedName("comboOffer")
    private boolean comboOffer;

    //Cash Back
    @Expose
    @SerializedName("cashBack")
    private Double cashBack;

    /**
     * The no-arg constructor lets Gson build instances with field initializers such as
     * availableQuantity applied.
     */
    public BasketBean() {
    }

    /**
     * Used by the row subclasses; every other field keeps its default until a setter runs.
     */
    public BasketBean(String productID, String variantId) {
        this.productId = productID;
        this.variantId = variantId;
    }

    public String getProductDivision() {
        return productDivision;
    }

    public void setProductDivision(String productDivision) {
        this.productDivision = productDivision;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    /**
     * Only a non-empty, digits-only string is parsed: "12" gives 12, while "", null, "-3" or "1.5"
     * give 0; a digit string beyond int range such as "99999999999" makes parseInt throw
     * NumberFormatException.
     */
    public int getIntAvailableQuantity() {
        return !TextUtils.isEmpty(availableQuantity) && TextUtils.isDigitsOnly(availableQuantity) ? Integer.parseInt(availableQuantity) : 0;
    }

    public void setAvailableQuantity(String availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public String getWeight() {
        return weight;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    /**
     * Math.round on a float returns an int rounded half up, so 49.5 gives 50 and 49.4 gives 49;
     * the other price getters round the same way.
     */
    public int getMrpPrice() {
        return Math.round(mrpPrice);
    }

    /**
     * Package-private and int-typed, so values set here have no fraction to round away.
     */
    void setMrpPrice(int mrpPrice) {
        this.mrpPrice = mrpPrice;
    }

    public int getOfferPrice() {
        return Math.round(offerPrice);
    }

    void setOfferPrice(int offerPrice) {
        this.offerPrice = offerPrice;
    }

    public int getSavingsOnItem() {
        return Math.round(savingsOnItem);
    }

    public void setSavingsOnItem(float savingsOnItem) {
        this.savingsOnItem = savingsOnItem;
    }

    public int getStoreSellPrice() {
        return Math.round(storeSellPrice);
    }

    public void setStoreSellPrice(float storeSellPrice) {
        this.storeSellPrice = storeSellPrice;
    }

    public boolean isOnOffer() {
        return isOnOffer;
    }

    public void setOnOffer(boolean onOffer) {
        isOnOffer = onOffer;
    }

    public String getVariantId() {
        return productId;
    }

    public int getOrderedQty() {
        return orderedQty;
    }

    public void setOrderedQty(int qty) {
        this.orderedQty = qty;
    }

    public int getOldSellPrice() {
        return Math.round(oldSellPrice);
    }

    public void setOldSellPrice(float oldSellingPrice) {
        this.oldSellPrice = oldSellingPrice;
    }

    public double getSavingsInPercentage() {
        return savingsInPercentage;
    }

    public void setSavingsInPercentage(double savingsInPercentage) {
        this.savingsInPercentage = savingsInPercentage;
    }

    public boolean isUnAvailableText() {
        return isUnAvailableText;
    }

    public void setUnAvailableText(boolean unAvailableText) {
        isUnAvailableText = unAvailableText;
    }

    /**
     * An explicit measureQuantity wins; otherwise the weight text before its last space is used,
     * so "500 g" gives "500" and "1.5 kg pack" gives "1.5 kg"; a weight with no space gives "".
     */
    public String getMeasureQuantity() {
        if (!TextUtils.isEmpty(measureQuantity)) {
            return measureQuantity;
        }
        if (!TextUtils.isEmpty(weight) && weight.indexOf(32) != -1) {
            return weight.substring(0, weight.lastIndexOf(' '));
        }
        return "";
    }

    public void setMeasureQuantity(String measureQuantity) {
        this.measureQuantity = measureQuantity;
    }

    /**
     * Mirrors getMeasureQuantity: the text after the last space of weight, so "500 g" gives "g"
     * and "1.5 kg pack" gives "pack".
     */
    public String getUnit() {
        if (!TextUtils.isEmpty(unit)) {
            return unit;
        }
        if (!TextUtils.isEmpty(weight) && weight.indexOf(32) != -1) {
            return weight.substring(weight.lastIndexOf(' ') + 1);
        }
        return "";
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public CartStoreDetails getCartStoreDetails() {
        return cartStoreDetails;
    }

    public void setCartStoreDetails(CartStoreDetails cartStoreDetails) {
        this.cartStoreDetails = cartStoreDetails;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    public ViewType getViewType() {
        return viewType;
    }

    public boolean isFromAltStore() {
        return isFromAltStore;
    }

    public void setFromAltStore(boolean fromAltStore) {
        isFromAltStore = fromAltStore;
    }

    public boolean isShouldDisable() {
        return shouldDisable;
    }

    public void setShouldDisable(boolean shouldDisable) {
        this.shouldDisable = shouldDisable;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public boolean isOrganic() {
        return isOrganic;
    }

    public boolean isVeg() {
        return isVeg;
    }

    public double getEffectiveWeight() {
        return effectiveWeight;
    }

    public void setEffectiveWeight(double effectiveWeight) {
        this.effectiveWeight = effectiveWeight;
    }

    /**
     * Object.clone copies the fields one by one, so the clone shares the same CartStoreDetails and
     * other referenced objects with the source.
     */
    @Override
    protected BasketBean clone() throws CloneNotSupportedException {
        return (BasketBean) super.clone();
    }

    /**
     * Writes this object to a byte array and reads it back, giving a copy with its own nested
     * objects; if any object in the graph is not serializable, writeObject throws
     * NotSerializableException.
     */
    public BasketBean getCopy() throws IOException, ClassNotFoundException {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(this);

        ByteArrayInputStream bais = new ByteArrayInputStream(bos.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(bais);
        return (BasketBean) ois.readObject();
    }

    /**
     * Returns null when no store details are attached, while getStoreID returns 0 in the same
     * case.
     */
    public String getStoreIDStr() {
        if (getCartStoreDetails() != null) {
            return String.valueOf(getCartStoreDetails().getStoreId());
        } else {
            return null;
        }
    }

    public long getStoreID() {
        if (getCartStoreDetails() != null) {
            return getCartStoreDetails().getStoreId();
        } else {
            return 0;
        }
    }

    public Double getCashBack() {
        return cashBack;
    }

    /**
     * Math.round on a Double returns a long, so 12.5 becomes "13" and 12.4 becomes "12"; a null
     * cash back gives null, not "0".
     */
    public String getCashBackStr() {
        return cashBack != null ? String.valueOf(Math.round(cashBack)) : null;
    }

    public void setCashBack(Double cashBack) {
        this.cashBack = cashBack;
    }
}
