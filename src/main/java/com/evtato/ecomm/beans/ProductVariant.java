/*
 * Models one sellable variant of a product, mostly filled from JSON by Gson: ids, display text,
 * prices, stock, cashback, offer and diet flags, dates and an optional alternative store. Several
 * getters shape raw values for display: strings fall back to placeholders, double prices are
 * truncated to ints and cashback is rounded to text. Equality rests on the inventory id alone.
 * getStore chooses the store the variant is bought from, preferring the alternative store over the
 * one held in UserState.
 */
package com.evtato.ecomm.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.utils.cart.CartStoreDetails;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductVariant extends BaseBean {
    private static final String TAG = ProductVariant.class.getSimpleName();

    @SerializedName("colorDisplayName")
    @Expose
    private String colorDisplayName;
    @SerializedName("colorCode")
    @Expose
    private String colorCode;
    @SerializedName("productDivision")
    @Expose
    private String productDivision;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("productInventoryId")
    @Expose
    private String productInventoryId;
    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;
    /**
     * Quantity is text, not a number; getQuantity turns null into an empty string and toString
     * joins it with the unit.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("marketRetailPrice")
    @Expose
    private double mrpPrice;
    @SerializedName("price")
    @Expose
    private double offerPrice;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("savings")
    @Expose
    private double savingsAmount;
    @SerializedName("savingsInPercentage")
    @Expose
    private Double savingsInPercentage;
    @SerializedName("availableStock")
    @Expose
    private int availableStock;
    @SerializedName("cashBack")
    @Expose
    private Double cashBack;

    @SerializedName("effectiveWeight")
    @Expose
    private double effectiveWeight;

    @SerializedName("alternativeStore")
    @Expose
    private AltStore alternativeStore;

    @SerializedName("onOffer")
    @Expose
    private boolean isOnOffer;

    @SerializedName("combo")
    @Expose
    private boolean isCombo;

    @SerializedName("veg")
    @Expose
    private boolean isVeg;

    @SerializedName("organic")
    @Expose
    private boolean isOrganic;

    @SerializedName("mfgDate")
    @Expose
    private Date mfgDate;

    @SerializedName("bestBefore")
    @Expose
    private Date shelfDate;

    private ProductVariantDetails productVariantDetails;

    /**
     * Both lists start empty so callers can iterate without a null check, but their setters store
     * whatever list they are given, null included.
     */
    private List<ProductVariant> availableColors= new ArrayList<>();
    private List<ProductVariant> availableSizes= new ArrayList<>();

    public String getProductDivision() {
        return productDivision;
    }

    public void setProductDivision(String productDivision) {
        this.productDivision = productDivision;
    }

    public String getColorCode() {
        // With no colour code, one is built from the inventory id and stored back, so later calls
        // return the same value: inventory id 123 gives NA_123, and a null id gives NA_null.
        if (colorCode == null) {
            // fall back to a code derived from the inventory id
            this.colorCode = "NA_" + this.productInventoryId;
        } else {
            return this.colorCode;
        }
        return this.colorCode;
    }

    public String getColorDisplayName() {
        // A missing display name is replaced by NA and stored, so the field is never null after
        // this getter has run.
        if (colorDisplayName == null) {
            // just in case name is null return "NA"
            this.colorDisplayName = "NA";
        } else {
            return this.colorDisplayName;
        }
        return this.colorDisplayName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductInventoryId() {
        return productInventoryId;
    }

    public void setProductInventoryId(String productInventoryId) {
        this.productInventoryId = productInventoryId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getQuantity() {
        return quantity == null ? "" : quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public int getMrpPrice() {
        // Truncates the stored double: an MRP of 120.5 reads as 120; getOfferPrice and
        // getSavingsAmount below do the same.
        return ((int) mrpPrice);
    }

    public void setMrpPrice(double mrpPrice) {
        this.mrpPrice = mrpPrice;
    }

    public int getOfferPrice() {
        return ((int) offerPrice);
    }

    public void setOfferPrice(double offerPrice) {
        this.offerPrice = offerPrice;
    }

    public boolean isOnOffer() {
        return isOnOffer;
    }

    public void setOnOffer(boolean isOnOffer) {
        this.isOnOffer = isOnOffer;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getSavingsAmount() {
        return ((int) savingsAmount);
    }

    public void setSavingsAmount(double savingsAmount) {
        this.savingsAmount = savingsAmount;
    }

    public Double getSavingsInPercentage() {
        return savingsInPercentage;
    }

    public void setSavingsInPercentage(Double savingsInPercentage) {
        this.savingsInPercentage = savingsInPercentage;
    }

    public int getAvailableStock() {
        return availableStock;
    }

    public void setAvailableStock(int availableStock) {
        this.availableStock = availableStock;
    }

    @Override
    public String toString() {
        // Builds the label from the null-safe getters: quantity 500 and unit g give "500 g", and
        // both null give a single space.
        return this.getQuantity() + " " +this.getUnit();
    }

    public ProductVariantDetails getProductVariantDetail() {
        return productVariantDetails;
    }

    public void setProductVariantDetail(ProductVariantDetails productVariantDetails) {
        this.productVariantDetails = productVariantDetails;
    }

    public boolean isVeg() {
        return isVeg;
    }

    public void setVeg(boolean veg) {
        isVeg = veg;
    }

    public boolean isOrganic() {
        return isOrganic;
    }

    public void setOrganic(boolean organic) {
        isOrganic = organic;
    }

    public Date getMfgDate() {
        return mfgDate;
    }

    public void setMfgDate(Date mfgDate) {
        this.mfgDate = mfgDate;
    }

    public Date getShelfDate() {
        return shelfDate;
    }

    public void setShelfDate(Date shelfDate) {
        this.shelfDate = shelfDate;
    }

    public boolean isCombo() {
        return isCombo;
    }

    public void setCombo(boolean combo) {
        isCombo = combo;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) returns false without a separate check.
        if (!(o instanceof ProductVariant)) {
            return false;
        }
        ProductVariant productVariant = ((ProductVariant)o);
        // Two variants match when their inventory ids are equal or both null; price, colour and
        // the other fields are not compared.
        return this.productInventoryId == null ? productVariant.productInventoryId == null
                : this.productInventoryId.equals(productVariant.productInventoryId);
    }

    public AltStore getAlternativeStore() {
        return alternativeStore;
    }

    public double getEffectiveWeight() {
        return effectiveWeight;
    }

    public CartStoreDetails getStore() {
        // Stays null when there is neither an alternative store nor a store in UserState, so
        // callers must handle a null result.
        CartStoreDetails storeDetails = null;
        if (alternativeStore != null) {
            alternativeStore.getId();
            // The alternative store wins and is tagged with a fixed store-type code; otherwise the
            // user's current store supplies its own id, type and display name.
            storeDetails = new CartStoreDetails(alternativeStore.getId(), "PWH", alternativeStore.getName());
        } else if (UserState.getStore() != null) {
            Store store = UserState.getStore();
            storeDetails = new CartStoreDetails(store.getStoreId(), store.getStoreType(), store.getDisplayName());
        }
        return storeDetails;
    }

    public Double getCashBack() {
        return cashBack;
    }

    public String getCashBackStr() {
        // Only a positive cashback yields text; Math.round rounds half up, so 12.5 gives "13" and
        // 12.4 gives "12", while null, 0 or a negative value give null.
        if (cashBack != null && cashBack > 0) {
            return String.valueOf(Math.round(cashBack));
        }
        return null;
    }

    public List<ProductVariant> getAvailableColors() {
        return availableColors;
    }

    public void setAvailableColors(List<ProductVariant> availableColors) {
        this.availableColors = availableColors;
    }

    public List<ProductVariant> getAvailableSizes() {
        return availableSizes;
    }

    public void setAvailableSizes(List<ProductVariant> availableSizes) {
        this.availableSizes = availableSizes;
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with equals on the inventory id, since equal objects must
        // share a hash code.
        return 0;
    }
}
