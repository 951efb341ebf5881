/*
 * Declares the model contract for loading a product's prices across stores, with the outcome
 * delivered asynchronously through a data callback.
 */
package com.evtato.ecomm.ui.product.product_compare.models;

import com.evtato.ecomm.platformutil.network.request.ProdPriceInStoreReqBean;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IProdCmpModel extends IEcommModel {

    void getProdPriceCmpList(ProdPriceInStoreReqBean priceInStoreReqBean, IBaseModel.IDataCallback callback);
}
