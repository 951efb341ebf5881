/*
 * Presenter actions for the color-and-size details screen: load details, change the selected
 * variant's cart count, pick a variant from a color and a size, and open comparison.
 */
package com.evtato.ecomm.ui.product.product_details.presenter.paridhan;

import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.beans.ProductVariant;
import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface IDetailsParidhanPresenter extends IEcommPresenter {

    void getProductDetails(Product product, String productID);

    void addProductCount();

    void decreaseProductCount();

    void changeVariant(ProductVariant color, ProductVariant size);

    void moveToCompare();
}
