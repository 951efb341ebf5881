/*
 * Carries a category's id, display name and division from the server JSON. equals and hashCode
 * both fold case, so categories whose ids differ only in case match in lists and collapse in hash
 * sets and maps.
 */
package com.evtato.ecomm.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product category of a store, shown as a tab. Categories are equal when their category ids
 * are equal, ignoring case.
 */
public class CategoryProduct extends BaseBean {
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("categoryDisplayName")
    private String categoryDisplayName;
    @Expose
    @SerializedName("productDivision")
    private String productDivision;

    public CategoryProduct() {
    }

    public CategoryProduct(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryDisplayName() {
        return categoryDisplayName;
    }

    public String getProductDivision() {
        return productDivision;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof CategoryProduct)) {
            return false;
        }
        String other = ((CategoryProduct) o).category;
        return category == null ? other == null : category.equalsIgnoreCase(other);
    }

    @Override
    public int hashCode() {
        if (category == null) {
            // A null id hashes to 0, which fits equals treating two null ids as equal.
            return 0;
        }
        int h = 0;
        for (int i = 0; i < category.length(); ) {
            int c = category.codePointAt(i);
            // Each code point is folded upper then lower, so "Dairy" and "DAIRY" give the same
            // hash, as equals requires.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(c));
            i += Character.charCount(c);
        }
        return h;
    }
}
