/*
 * Declares the callbacks a product details screen gives its presenter: images and description
 * tabs, the variant list, cart quantity controls, stock and price state, navigation to comparison,
 * and messages.
 */
package com.evtato.ecomm.ui.product.product_details.views;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.beans.ProductVariant;
import com.evtato.ecomm.ui.middleware.views.IEcommView;
import com.evtato.ecomm.utils.view_pager_util.beans.CustomTabBean;

import java.util.List;

public interface IDetailsView extends IEcommView {

    void setImages(List<String> imageUrl);
    void setTabDesc(List<CustomTabBean> mArrayCustomTab);

    /**
     * DetailFragment builds its variant adapter from the product here and ignores the boolean.
     */
    void setProductVariants(Product product, boolean hasVariantChanged);
    void setModificationUI(boolean isModificationRequire, int productQty);
    void setOutOfStock(boolean isOutOfStock, boolean isAltStoreAvailable);
    void setProductDetails(Product product, ProductVariant productVarient, boolean variantChanged);

    /**
     * DetailFragment leaves the three-argument overload empty and renders the screen from this
     * two-argument form.
     */
    void setProductDetails(Product product, ProductVariant variant);
    void setVariantSelected(ProductVariant productVarient);

    void setEnableAddButton(boolean enabled);
    void enableIncreaseProductButton(boolean enabled);
    void enableDecreaseProductButton(boolean enabled);
    void moveToCompareView(Product product);
    void showMessage(Message message);
}
