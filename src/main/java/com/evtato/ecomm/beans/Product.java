package com.evtato.ecomm.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A product of the store catalogue with its sellable variants. The list screens keep the variant
 * picked on screen in selectedVariant, which travels with the product in Intents and Bundles.
 */
public class Product extends BaseBean {
    @Expose
    @SerializedName("productId")
    private int productId;
    @Expose
    @SerializedName("productName")
    private String productName;
    @Expose
    @SerializedName("productDivision")
    private String productDivision;
    @Expose
    @SerializedName("productVerticals")
    private String productVerticals;
    @Expose
    @SerializedName("productVariantList")
    private ArrayList<ProductVariant> productVariantList;

    private ProductVariant selectedVariant;

    /**
     * Filled by initSizeColor: the first variant of each colour and of each size.
     */
    private List<ProductVariant> uniqueColors = new ArrayList<>();
    private List<ProductVariant> uniqueSizes = new ArrayList<>();

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDivision() {
        return productDivision;
    }

    public String getProductVerticals() {
        return productVerticals;
    }

    public List<ProductVariant> getProductVariantList() {
        return productVariantList;
    }

    public ProductVariant getSelectedVariant() {
        return selectedVariant;
    }

    public void setSelectedVariant(ProductVariant selectedVariant) {
        this.selectedVariant = selectedVariant;
    }

    public List<ProductVariant> getUniqueColors() {
        return uniqueColors;
    }

    public List<ProductVariant> getUniqueSizes() {
        return uniqueSizes;
    }

    /**
     * Groups the variants by colour (code and display name) and by size (quantity), ignoring
     * case. Each variant gets the variants of its colour as available sizes and the variants of
     * its size as available colours.
     */
    public void initSizeColor() {
        uniqueColors = new ArrayList<>();
        uniqueSizes = new ArrayList<>();
        for (ProductVariant variant : productVariantList) {
            List<ProductVariant> sameColor = new ArrayList<>();
            List<ProductVariant> sameSize = new ArrayList<>();
            for (ProductVariant other : productVariantList) {
                if (isSameColor(variant, other)) {
                    sameColor.add(other);
                }
                if (isSameSize(variant, other)) {
                    sameSize.add(other);
                }
            }
            variant.setAvailableSizes(sameColor);
            variant.setAvailableColors(sameSize);
            if (sameColor.get(0) == variant) {
                uniqueColors.add(variant);
            }
            if (sameSize.get(0) == variant) {
                uniqueSizes.add(variant);
            }
        }
    }

    /**
     * The variant in the colour of color and the size of size, or null when there is none.
     */
    public ProductVariant getVariantBySizeAndColor(ProductVariant color, ProductVariant size) {
        for (ProductVariant variant : productVariantList) {
            if (isSameColor(variant, color) && isSameSize(variant, size)) {
                return variant;
            }
        }
        return null;
    }

    private static boolean isSameColor(ProductVariant one, ProductVariant other) {
        return one.getColorCode().equalsIgnoreCase(other.getColorCode())
                && one.getColorDisplayName().equalsIgnoreCase(other.getColorDisplayName());
    }

    private static boolean isSameSize(ProductVariant one, ProductVariant other) {
        return one.getQuantity().equalsIgnoreCase(other.getQuantity());
    }
}
