/*
 * Drives the product details screen for products whose variants are chosen by a color and size
 * pair. It keeps two variants: selectedVariant, the exact color-and-size match, which is null when
 * that pair does not exist, and selectedColor, a fallback used to show details for the chosen
 * color alone. Every variant change fetches details again, and responses for choices the user has
 * since replaced are discarded. Cart actions and compare do nothing while no exact variant is
 * selected.
 */
package com.evtato.ecomm.ui.product.product_details.presenter.paridhan;

import android.text.TextUtils;

import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.beans.ProductVariant;
import com.evtato.ecomm.beans.ProductVariantDetails;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.ProductDetailResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;
import com.evtato.ecomm.ui.product.product_details.models.DetailsModel;
import com.evtato.ecomm.ui.product.product_details.models.IDetailsModel;
import com.evtato.ecomm.ui.product.product_details.views.IDetailsView;
import com.evtato.ecomm.utils.view_pager_util.beans.CustomTabBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DetailsParidhanPresenter extends EcommPresenter implements IDetailsParidhanPresenter {

    private static final String TAG = "TAG";
    private Product product;
    /**
     * selectedVariant is null whenever the chosen color and size form no variant. selectedColor
     * starts as the initial variant, so a fallback exists once details have first been requested.
     */
    private ProductVariant selectedVariant, selectedColor;

    @Override
    public void registerView(IBaseView view) {
        super.registerView(view);
    }

    private IDetailsView getDetailView() {
        return (IDetailsView) super.getView();
    }

    private IDetailsModel getDetailModel() {
        return (IDetailsModel) super.getModel();
    }
    /*===========================================================================================*/

    //IDetailsParidhanPresenter:
    @Override
    public void getProductDetails(Product product, String productID) {
        Logger.debug(TAG, "getProductDetails");
        this.product = product;
        // initSizeColor runs before the variant lookup and before the callback reads
        // getUniqueSizes.
        product.initSizeColor();
        this.selectedVariant = getVariantByID(productID);
        // Seeding selectedColor here gives changeVariant's fallback path a variant to request even
        // before any color has been picked.
        this.selectedColor = selectedVariant;

        getDetailModel().getProductDetails(productID, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse response) {
                if (getDetailView() == null)
                    return;

                ProductDetailResponse detailResponse = (ProductDetailResponse) response;
                ProductVariantDetails productDetails = detailResponse.getProductDetails();

                selectedVariant.setProductVariantDetail(productDetails);

                int cartCount = UserState.getCartManager().getVariantItemCount(selectedVariant.getProductId());
                // Defaults are selected only when there is more than one size and this variant has
                // no units in the cart. Sizes S and M with a count of 0 give true; a single size,
                // or a count of 2, gives false.
                boolean shouldSelectDefaultColorAndSize = product.getUniqueSizes() != null && product.getUniqueSizes().size() > 1 && cartCount == 0;

                setProductVariantsUI(product, shouldSelectDefaultColorAndSize);
                // The same flag is passed as shouldAnimate, so a default selection and the
                // animated out-of-stock update always go together.
                reloadVariantDetailsUI(selectedVariant, true, true, shouldSelectDefaultColorAndSize);
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse response, Message message) {
                IDetailsView view = getDetailView();

                if (!globalErrorHandling(message, null) && view != null) {
                    view.showMessage(message);
                }
            }
        });
    }

    @Override
    public void addProductCount() {
        Logger.debug(TAG, "addProductCount");
        // This guard is needed because selectedVariant is null after a color and size pair that
        // matches no variant.
        if (selectedVariant == null) {
            Logger.info(TAG, "selectedVariant is null");
            return;
        }

        Logger.info(TAG, "addProductCount:pre count" + UserState.getCartManager().getVariantItemCount(selectedVariant.getProductId()));

        boolean addResult = UserState.getCartManager().addItemInCart(product, selectedVariant);
        UserState.getCartManager().autoSyncTimer(true);

        Logger.info(TAG, "addResult::" + addResult);

        if (addResult) {
            int cartCount = UserState.getCartManager().getVariantItemCount(selectedVariant.getProductId());
            Logger.info(TAG, "addProductCount:post count" + cartCount);
            setCartCountUI(cartCount);
        }
    }

    @Override
    public void decreaseProductCount() {
        Logger.debug(TAG, "decreaseProductCount");
        if (selectedVariant == null) {
            Logger.info(TAG, "selectedVariant is null");
            return;
        }

        int cartCount = UserState.getCartManager().getVariantItemCount(selectedVariant.getProductId());
        Logger.info(TAG, "decreaseProductCount:pre count" + cartCount);
        // A count of 0 skips the cart call entirely. Otherwise the count is re-read after a
        // successful decrease and the counters are redrawn.
        if (cartCount != 0) {
            boolean deleteResult = UserState.getCartManager().decreaseItemCount(selectedVariant.getProductId(), selectedVariant.getStore());
            UserState.getCartManager().autoSyncTimer(true);
            Logger.info(TAG, "deleteResult::" + deleteResult);

            if (deleteResult) {
                cartCount = UserState.getCartManager().getVariantItemCount(selectedVariant.getProductId());
                Logger.info(TAG, "decreaseProductCount:post count" + cartCount);
                setCartCountUI(cartCount);
            }
        }
    }

    /**
     * Resolves the pair to a variant and fetches that variant's details. When the pair has no
     * variant, it fetches the chosen color's details instead. Unlike the single-ID presenter, it
     * always goes to the network rather than reusing loaded details.
     */
    @Override
    public void changeVariant(ProductVariant selectedColor, ProductVariant selectedSize) {
        Logger.debug(TAG, "changeVariant");
        this.selectedColor = selectedColor;
        ProductVariant tmpVariant = product.getVariantBySizeAndColor(selectedColor, selectedSize);

        if (tmpVariant != null) {
            this.selectedVariant = tmpVariant;
        } else {
            this.selectedVariant = null;
        }
        // Falls back to the color variant, so the screen still shows that color's images and text
        // while the size is unavailable; selectedColor must be non-null here.
        ProductVariant productVariant = selectedVariant != null ? selectedVariant : this.selectedColor;

        getDetailModel().getProductDetails(productVariant.getProductInventoryId(), new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse response) {
                // Drops stale responses by comparing the captured variant, by identity, with the
                // one the current selection would request. For example, if the user picks red and
                // then blue, red's late response fails this check and never overwrites blue's
                // images.
                if (getDetailView() == null || productVariant != (selectedVariant != null ? selectedVariant : DetailsParidhanPresenter.this.selectedColor))
                    return;

                ProductDetailResponse detailResponse = (ProductDetailResponse) response;
                productVariant.setProductVariantDetail(detailResponse.getProductDetails());

                // On the fallback path isDisplayed is false, so the view gets no selected variant,
                // shows out of stock without animation and skips the cart counters.
                reloadVariantDetailsUI(productVariant, true, selectedVariant != null, false);
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse response, Message message) {
                IDetailsView view = getDetailView();

                if (!globalErrorHandling(message, null) && view != null) {
                    view.showMessage(message);
                }
            }
        });
    }

    /**
     * Sets the chosen variant on the product before handing the product to the compare view; it
     * does nothing when there is no exact match.
     */
    @Override
    public void moveToCompare() {
        Logger.debug(TAG, "moveToCompare");
        if (selectedVariant == null) {
            Logger.info(TAG, "selectedVariant is null");
            return;
        }

        Logger.debug(TAG, "Inside compare");
        product.setSelectedVariant(selectedVariant);

        getDetailView().moveToCompareView(product);
    }

    @Override
    public Class<? extends IBaseModel> getModelType() {
        return DetailsModel.class;
    }


    /*===========================================================================================*/

    private void setCartCountUI(int cartCount) {
        Logger.info(TAG, "setCartCountUI::" + cartCount);

        //UI changes:
        getDetailView().setModificationUI((cartCount > 0), cartCount);
        // Reads selectedVariant's stock, and every caller reaches this point only while
        // selectedVariant is set. The increase button stays on while the cart count is below that
        // stock.
        getDetailView().enableIncreaseProductButton(cartCount < selectedVariant.getAvailableStock());
        getDetailView().enableDecreaseProductButton(cartCount > 0);
    }

    /**
     * When loadImages is true, images and tabs are rebuilt from productVariant's detail, which
     * must already be set. isDisplayed false marks the combination as unavailable and forces the
     * out-of-stock state. shouldAnimate is only forwarded to setOutOfStock.
     */
    private void reloadVariantDetailsUI(ProductVariant productVariant, boolean loadImages, boolean isDisplayed, boolean shouldAnimate) {
        Logger.debug(TAG, "reloadVariantDetailsUI");
        if (loadImages) {
            List<String> images = productVariant.getProductVariantDetail().getImageUrls();
            getDetailView().setImages(images);

            ArrayList<CustomTabBean> tabBeans = getTabsDesc(productVariant.getProductVariantDetail().getItemDescriptions());
            getDetailView().setTabDesc(tabBeans);
        }

        getDetailView().setVariantSelected(isDisplayed ? productVariant : null);
        getDetailView().setProductDetails(product, productVariant, isDisplayed);

        getDetailView().setOutOfStock(!isDisplayed || productVariant.getAvailableStock() <= 0, shouldAnimate);
        if (isDisplayed && productVariant.getAvailableStock() > 0) {
            // Counts come from selectedVariant rather than productVariant; on both call paths the
            // two are the same object whenever isDisplayed is true.
            int cartCount = UserState.getCartManager().getVariantItemCount(selectedVariant.getProductId());
            setCartCountUI(cartCount);
        }
    }

    private void setProductVariantsUI(Product product, boolean shouldSelectDefaultColorAndSize) {
        Logger.debug(TAG, "setProductVariantsUI");
        getDetailView().setProductVariants(product, shouldSelectDefaultColorAndSize);
    }

    /**
     * Same lookup as the single-ID presenter: a probe holding only the inventory ID is found
     * through indexOf and ProductVariant.equals, and an ID not in the list makes get(-1) throw.
     */
    private ProductVariant getVariantByID(String productId) {
        Logger.debug(TAG, "SelectedVariant ID=" + productId);

        ProductVariant productVariant = new ProductVariant();
        productVariant.setProductInventoryId(productId);

        int indexOfVariant = product.getProductVariantList().indexOf(productVariant);
        return product.getProductVariantList().get(indexOfVariant);
    }

    /**
     * Keeps only description values longer than 10 characters as tabs, in the map's key-set
     * iteration order.
     */
    private ArrayList<CustomTabBean> getTabsDesc(Map<String, String> descMap) {
        Logger.debug("getTabs", "getTabs");
        ArrayList<CustomTabBean> tabBeans = new ArrayList<>();

        Set<String> keys = descMap.keySet();
        for (String key : keys) {
            if (!TextUtils.isEmpty(descMap.get(key)) && descMap.get(key).length() > 10) {
                tabBeans.add(new CustomTabBean(key, descMap.get(key)));
            }
        }

        Logger.debug("getTabs", "tabCount" + tabBeans.size());
        return tabBeans;
    }
}
