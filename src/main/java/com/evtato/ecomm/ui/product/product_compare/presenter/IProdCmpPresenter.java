/*
 * Declares the presenter entry point the comparison screen calls to request store prices for one
 * product at a location.
 */
package com.evtato.ecomm.ui.product.product_compare.presenter;

import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface IProdCmpPresenter extends IEcommPresenter {

    void getProdCompareList(String productId, Double latitude, Double longitude, String pincode, Long currentStoreId);
}
