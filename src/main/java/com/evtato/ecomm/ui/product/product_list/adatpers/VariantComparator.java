/*
 * Orders variants by available stock, highest first, returning -1 when the first has more; equal
 * stock compares as 0, so a stable sort keeps those variants in their existing order.
 */
package com.evtato.ecomm.ui.product.product_list.adatpers;

import com.evtato.ecomm.beans.ProductVariant;

import java.util.Comparator;

class VariantComparator implements Comparator<ProductVariant> {
    @Override
    public int compare(ProductVariant v1, ProductVariant v2) {

        if (v1.getAvailableStock() > v2.getAvailableStock()) {
            return -1;
        } else if (v1.getAvailableStock() < v2.getAvailableStock()) {
            return 1;
        }
        return 0;
    }
}
