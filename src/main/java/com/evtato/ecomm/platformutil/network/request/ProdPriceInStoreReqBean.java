/*
 * Request bean that is filled field by field through setters and has no getters.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.beans.BaseBean;

/**
 * Compare-prices payload: the product, where the user is, and the store the user is in.
 */
public class ProdPriceInStoreReqBean extends BaseBean {

    private String productId;
    /**
     * latitude, longitude and currentStoreId are boxed types, so each stays null until it is set
     * instead of reading as 0 like a primitive would.
     */
    private Double latitude;
    private Double longitude;
    private Long currentStoreId;
    private String pinCode;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setCurrentStoreId(Long currentStoreId) {
        this.currentStoreId = currentStoreId;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }
}
