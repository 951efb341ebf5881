/*
 * Declares the product screen's two data requests, categories by store id and name and products by
 * a request bean, each reporting its result through an IDataCallback.
 */
package com.evtato.ecomm.ui.product.product_list.models;

import com.evtato.ecomm.platformutil.network.request.ProductRequestBean;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IProductModel extends IEcommModel {

    void getProductCategories(long storeId, String name, IBaseModel.IDataCallback onDataCallback);

    void getProductList(ProductRequestBean productListBean, IBaseModel.IDataCallback onDataCallback);
}
