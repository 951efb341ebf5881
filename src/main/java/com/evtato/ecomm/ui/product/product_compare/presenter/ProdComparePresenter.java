/*
 * Connects the comparison screen to its model. It packs the product, coordinates, pincode and
 * current store into a request bean, asks the model for prices, and forwards the outcome to the
 * attached view. Successful results are cast to the price-in-stores response. Failures go to
 * global error handling first and reach the view only if that handling does not take them.
 */
package com.evtato.ecomm.ui.product.product_compare.presenter;

import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network.request.ProdPriceInStoreReqBean;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.GetProdPriceInStoresResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;
import com.evtato.ecomm.ui.product.product_compare.models.IProdCmpModel;
import com.evtato.ecomm.ui.product.product_compare.models.ProdCmpModel;
import com.evtato.ecomm.ui.product.product_compare.views.IProdCmpView;

public class ProdComparePresenter extends EcommPresenter implements IProdCmpPresenter {

    IProdCmpModel getProdCmpModel(){
        return (IProdCmpModel)getModel();
    }

    IProdCmpView getProdCmpView(){
        return (IProdCmpView) getView();
    }

    @Override
    public Class<? extends IBaseModel> getModelType() {
        // getProdCmpModel casts the model to IProdCmpModel, so the type named here has to
        // implement that interface.
        return ProdCmpModel.class;
    }

    @Override
    public void getProdCompareList(String productId, Double latitude, Double longitude, String pincode, Long currentStoreId) {
        ProdPriceInStoreReqBean priceInStoreReqBean = new ProdPriceInStoreReqBean();
        priceInStoreReqBean.setProductId(productId);
        priceInStoreReqBean.setLatitude(latitude);
        priceInStoreReqBean.setLongitude(longitude);
        priceInStoreReqBean.setCurrentStoreId(currentStoreId);
        priceInStoreReqBean.setPinCode(pincode);
        getProdCmpModel().getProdPriceCmpList(priceInStoreReqBean, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse result) {
                IProdCmpView productCompareView = getProdCmpView();
                // The view may be gone by the time the response arrives; the result is then
                // dropped instead of dereferenced.
                if(productCompareView != null) {
                    productCompareView.getProdCompareListSuccess((GetProdPriceInStoresResponse) result);
                }
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse result, Message message) {
                IProdCmpView productCompareView = getProdCmpView();
                // globalErrorHandling runs even when there is no view. The screen's own failure
                // handler is called only when globalErrorHandling returns false.
                if(!globalErrorHandling(message, null) && productCompareView != null) {
                    productCompareView.getProdCompareFailure(message);
                }
            }
        });
    }
}
