/*
 * Callbacks a product list view gets from its presenter: categories loaded or failed, and products
 * loaded or failed, each failure carrying its Message.
 */
package com.evtato.ecomm.ui.product.product_list.views;

import com.evtato.ecomm.beans.CategoryProduct;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network.response.GetProductsResponse;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

import java.util.List;

public interface IProductView extends IEcommView {
    void getCategoriesSuccess(List<CategoryProduct> categoryProducts);
    void getCategoriesFailure(Message message);
    void getProductsSuccess(GetProductsResponse response);
    void getProductsFailure(Message message);


}
