/*
 * Connects the store screen to its model by naming StoreModelImpl as the model type and forwarding
 * nearby-store lookups to it. It then turns the callback outcome into view updates. Casts on the
 * inherited getModel and getView give typed access to the store model and map view.
 */
package com.evtato.ecomm.ui.store.presenter;

import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Location;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.GetStoresResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;
import com.evtato.ecomm.ui.store.models.IStoreModel;
import com.evtato.ecomm.ui.store.models.StoreModelImpl;
import com.evtato.ecomm.ui.store.views.IStoreMapView;

public class StorePresenterImpl extends EcommPresenter implements IStorePresenter {

    IStoreModel getStoreModel() {
        return (IStoreModel) getModel();
    }

    IStoreMapView getStoreView() {
        return (IStoreMapView) getView();
    }

    @Override
    public Class<? extends IBaseModel> getModelType() {
        return StoreModelImpl.class;
    }

    @Override
    public void getStoresNearBy(Location currentLocation, int pin) {
        getStoreModel().getStoresNearBy(currentLocation, pin, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse baseResponse) {
                // The cast assumes the model delivers a GetStoresResponse on success; any other
                // response type would throw ClassCastException here.
                GetStoresResponse storesResponse = (GetStoresResponse) baseResponse;

                // The view is checked for null because the response arrives later and getView may
                // return null by then.
                if (getStoreView() != null)
                    getStoreView().updateStores(storesResponse.getStores());
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse baseResponse, Message message) {
                // Global error handling gets the first chance; only when it reports that it did
                // not handle the message is the view told of the failure.
                if (!globalErrorHandling(message, null)) {
                    if (getStoreView() != null)
                        getStoreView().onUpdateStoresFailed();
                }
            }
        });
    }
}
