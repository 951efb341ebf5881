/*
 * Drives the product details screen for products picked by a single variant ID. getProductDetails
 * stores the product and its selected variant and asks the model for that variant's details. On
 * success it attaches the details and pushes variants, images, description tabs, stock state and
 * cart counters to the view. The cart actions change the shared cart manager and then recompute
 * the counter UI from the new count. getProductDetails must run first, because every other action
 * reads the product and selectedVariant it sets.
 */
package com.evtato.ecomm.ui.product.product_details.presenter;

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
import com.evtato.ecomm.ui.product.bean.Color;
import com.evtato.ecomm.ui.product.bean.Size;
import com.evtato.ecomm.ui.product.product_details.models.DetailsModel;
import com.evtato.ecomm.ui.product.product_details.models.IDetailsModel;
import com.evtato.ecomm.ui.product.product_details.views.IDetailsView;
import com.evtato.ecomm.utils.view_pager_util.beans.CustomTabBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DetailsPresenter extends EcommPresenter implements IDetailsPresenter {

    private static final String TAG = "TAG";
    private List<Color> allColors;
    private List<Size> allSizes;
    private Product product;
    /**
     * The variant whose stock and cart count the screen shows; changeVariant replaces it and every
     * cart action reads it.
     */
    private ProductVariant selectedVariant;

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

    //IDetailsPresenter:
    @Override
    public void getProductDetails(Product product, String productID) {
        // The variant is resolved before the request goes out. The callback later attaches the
        // response to whatever selectedVariant holds when it runs.
        this.product = product;
        this.selectedVariant = getVariantByID(productID);

        getDetailModel().getProductDetails(productID, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse response) {
                // A null view means the screen has detached, so the response is dropped without
                // touching any UI.
                if (getDetailView() == null)
                    return;

                ProductDetailResponse detailResponse = (ProductDetailResponse) response;
                ProductVariantDetails productDetails = detailResponse.getProductDetails();

                selectedVariant.setProductVariantDetail(productDetails);

                setProductVariant(product);
                reloadVariantUI(selectedVariant, true);
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse response, Message message) {
                IDetailsView view = getDetailView();

                // The message is shown locally only when globalErrorHandling returns false and a
                // view is still attached.
                if (!globalErrorHandling(message, null) && view != null) {
                    view.showMessage(message);
                }
            }
        });
    }

    /**
     * Adds one unit of the selected variant through the cart manager. Counters update only when
     * the add reports success, and they re-read the count from the cart manager rather than
     * incrementing locally.
     */
    @Override
    public void addProductCount() {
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

    /**
     * A count of 0 skips the cart call entirely. Otherwise the count is re-read after a successful
     * decrease and the counters are redrawn.
     */
    @Override
    public void decreaseProductCount() {
        int cartCount = UserState.getCartManager().getVariantItemCount(selectedVariant.getProductId());
        Logger.info(TAG, "decreaseProductCount:pre count" + cartCount);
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
     * Swaps the selected variant without a network call. The previous variant's detail object is
     * copied onto the new one and loadImages is false, so images and tabs stay as they were and
     * only the variant-level views refresh.
     */
    @Override
    public void changeVariant(String selectedVariantID) {
        ProductVariant selectedVariant = getVariantByID(selectedVariantID);
        selectedVariant.setProductVariantDetail(this.selectedVariant.getProductVariantDetail());
        this.selectedVariant = selectedVariant;
        reloadVariantUI(selectedVariant, false);
    }

    @Override
    public void moveToCompare() {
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
        // Increase stays enabled while the cart holds fewer units than the available stock: with
        // stock 3, a cart count of 3 disables it and a count of 2 keeps it on. Decrease and the
        // modification UI are on for any count above 0.
        Logger.info(TAG, "cartCount::" + cartCount);

        //UI changes:
        getDetailView().setModificationUI((cartCount > 0), cartCount);
        getDetailView().enableIncreaseProductButton(cartCount < selectedVariant.getAvailableStock());
        getDetailView().enableDecreaseProductButton(cartCount > 0);
    }

    /**
     * When loadImages is true, the image pager and description tabs are rebuilt from the variant's
     * detail, which must already be set. Out-of-stock is shown for stock of 0 or less, and cart
     * counters refresh only for variants that have stock.
     */
    private void reloadVariantUI(ProductVariant selectedVariant, boolean loadImages) {
        if (loadImages) {
            List<String> images = selectedVariant.getProductVariantDetail().getImageUrls();
            getDetailView().setImages(images);

            ArrayList<CustomTabBean> tabBeans = getTabsDesc(selectedVariant.getProductVariantDetail().getItemDescriptions());
            getDetailView().setTabDesc(tabBeans);
        }

        getDetailView().setVariantSelected(selectedVariant);
        getDetailView().setProductDetails(product, selectedVariant);

        getDetailView().setOutOfStock(selectedVariant.getAvailableStock() <= 0, false);
        if (selectedVariant.getAvailableStock() > 0) {
            int cartCount = UserState.getCartManager().getVariantItemCount(this.selectedVariant.getProductId());
            setCartCountUI(cartCount);
        }
    }

    /**
     * Passes false for the flag that the color-and-size presenter names
     * shouldSelectDefaultColorAndSize.
     */
    private void setProductVariant(Product product) {
        getDetailView().setProductVariants(product, false);
    }

    /**
     * Finds the variant by building a probe that carries only the inventory ID and passing it to
     * indexOf, which depends on ProductVariant.equals matching on that ID. The ID must belong to a
     * listed variant: if indexOf returns -1, get(-1) throws IndexOutOfBoundsException.
     */
    private ProductVariant getVariantByID(String productId) {
        Logger.debug(TAG, "SelectedVariant ID=" + productId);

        ProductVariant productVariant = new ProductVariant();
        productVariant.setProductInventoryId(productId);

        int indexOfVariant = product.getProductVariantList().indexOf(productVariant);
        return product.getProductVariantList().get(indexOfVariant);
    }

    /**
     * Turns description entries into tabs, keeping only values longer than 10 characters. For
     * example, "Cotton" (6 characters) is dropped, while a 40-character text becomes a tab titled
     * by its key. Tab order follows the map's key-set iteration order.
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
