/*
 * Response wrapping one ProductVariantDetails under productDetails, read and replaced through its
 * getter and setter and null until filled.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.evtato.ecomm.beans.ProductVariantDetails;

public class ProductDetailResponse extends BaseResponse {
    private ProductVariantDetails productDetails;

    public ProductVariantDetails getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(ProductVariantDetails productDetails) {
        this.productDetails = productDetails;
    }
}
