/*
 * Serves the product list screen by sending each request to the product model and passing the
 * asynchronous result back to the registered IProductView. Success callbacks cast the generic
 * BaseResponse to the concrete response type before handing it over. Failure callbacks first offer
 * the message to globalErrorHandling and notify the view only when that returns false. The view is
 * read again when each callback runs and is skipped when null, so a result that arrives with no
 * view registered updates nothing. The in-stock and out-of-stock variants set a filter on the
 * request and then reuse the plain product path.
 */
package com.evtato.ecomm.ui.product.product_list.presenter;

import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network.request.ProductRequestBean;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.GetCategoriesResponse;
import com.evtato.ecomm.platformutil.network.response.GetProductsResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;
import com.evtato.ecomm.ui.product.product_list.models.IProductModel;
import com.evtato.ecomm.ui.product.product_list.models.ProductModel;
import com.evtato.ecomm.ui.product.product_list.views.IProductView;

public class ProductListPresenter extends EcommPresenter implements IProductListPresenter {

    /**
     * The cast succeeds only while the model held by the base class implements IProductModel;
     * getModelType names ProductModel as that model's class.
     */
    IProductModel getProductModel() {
        return (IProductModel) super.getModel();
    }

    IProductView getProductView() {
        return (IProductView) super.getView();
    }

    @Override
    public Class<? extends IBaseModel> getModelType() {
        return ProductModel.class;
    }

    @Override
    public void getCategoriesList(long storeUniqueId, String displayStoreType) {
        getProductModel().getProductCategories(storeUniqueId, displayStoreType, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse data) {
                // The view is looked up when the result arrives, not when the request is sent, so
                // a null view at that point simply drops the categories.
                IProductView view = getProductView();
                if (view != null) {
                    GetCategoriesResponse response = (GetCategoriesResponse) data;
                    view.getCategoriesSuccess(response.getCategoriesList());
                }
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse data, Message message) {
                IProductView view = getProductView();
                // globalErrorHandling runs first, so it sees every failure even with no view
                // registered; a true result means it handled the message, and the view is not
                // told.
                if (!globalErrorHandling(message,null) && view != null) {
                    view.getCategoriesFailure(message);
                }
            }
        });
    }
    /**
     * Overload for callers that supply their own callback: the result goes straight to that
     * callback and never reaches the view dispatch above.
     */
    protected void getCategoriesList(long storeUniqueId, String displayStoreType, IBaseModel.IDataCallback callback){
        getProductModel().getProductCategories(storeUniqueId, displayStoreType,callback);
    }

    @Override
    public void getProductsList(ProductRequestBean bean) {
        getProductModel().getProductList(bean, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse data) {
                // A null response is dropped, so in that case the view gets neither
                // getProductsSuccess nor getProductsFailure.
                if (data != null) {
                    IProductView productView = getProductView();
                    if (productView != null) {
                        productView.getProductsSuccess((GetProductsResponse) data);
                    }
                }

            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse data, Message message) {
                // Same order as for categories: a failure handled globally never reaches
                // getProductsFailure.
                if (!globalErrorHandling(message,null)) {
                    if (getProductView() != null) {
                        getProductView().getProductsFailure(message);
                    }
                }
            }
        });
    }

    @Override
    public void getInStockProductsList(ProductRequestBean bean) {
        // Changes the caller's bean in place, so the in-stock filter stays set on it after this
        // call returns.
        bean.setInStockFilter();
        getProductsList(bean);
    }

    @Override
    public void getOutOfStockProductsList(ProductRequestBean bean) {
        // Also changes the caller's bean in place before the shared product request.
        bean.setOutOfStockFilter();
        getProductsList(bean);
    }

    @Override
    public void handleSyncError(Message message) {
        super.handleSyncError(message);
    }

    @Override
    public void registerView(IBaseView view) {
        super.registerView(view);
    }

}
