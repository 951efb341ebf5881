/*
 * Presenter actions for the details screen: load a product's details, change the selected
 * variant's cart count, switch variant by ID, and open comparison.
 */
package com.evtato.ecomm.ui.product.product_details.presenter;

import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface IDetailsPresenter extends IEcommPresenter {

    void getProductDetails(Product product, String productID);

    void addProductCount();

    void decreaseProductCount();

    void changeVariant(String selectedVariantID);

    void moveToCompare();
}
