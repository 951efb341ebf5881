/*
 * Declares the presenter calls a product list screen makes: loading a store's categories, loading
 * products for a request, optionally narrowed to in-stock or out-of-stock items, and handling sync
 * errors.
 */
package com.evtato.ecomm.ui.product.product_list.presenter;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network.request.ProductRequestBean;
import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface IProductListPresenter extends IEcommPresenter {
    void getCategoriesList(long storeUniqueId, String storeType);
    void getProductsList(ProductRequestBean bean);
    void getInStockProductsList(ProductRequestBean bean);
    void getOutOfStockProductsList(ProductRequestBean bean);


    @Override
    void handleSyncError(Message message);
}
