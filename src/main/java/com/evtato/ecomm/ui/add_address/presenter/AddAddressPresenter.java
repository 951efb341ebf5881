/*
 * Presenter behind the add-address form: it passes save and pin-code-check requests to
 * AddAddressModel and turns the asynchronous results into view calls. Pin-code results are
 * filtered down to the stores that StoreHelper says should show a non-delivery warning. They are
 * then reported through setPinVerification together with an error flag and an optional message.
 * Every result handler rereads the view and skips the view call when it is null.
 */
package com.evtato.ecomm.ui.add_address.presenter;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.GetUndeliverableStores;
import com.evtato.ecomm.platformutil.network_callbacks.IAddAddressNetworkCallBack;
import com.evtato.ecomm.ui.add_address.models.AddAddressModel;
import com.evtato.ecomm.ui.add_address.models.IAddAddressModel;
import com.evtato.ecomm.ui.add_address.views.IAddAddressView;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;
import com.evtato.ecomm.ui.store.StoreHelper;

import java.util.ArrayList;
import java.util.List;

public class AddAddressPresenter extends EcommPresenter implements IAddAddressPresenter {

    private final String TAG = "AddAddressPresenter";

    private IAddAddressView getAddressView(){
        return (IAddAddressView)super.getView();
    }

    private IAddAddressModel getAddressModel(){
        return (IAddAddressModel) super.getModel();
    }

    @Override
    public Class<? extends IBaseModel> getModelType() {
        return AddAddressModel.class;
    }

    @Override
    public void saveAddress(Address address) {
        getAddressModel().saveAddress(address, new IAddAddressNetworkCallBack() {
            @Override
            public void onSuccess(String addressId) {
                IAddAddressView addressView = getAddressView();
                if(addressView != null){
                    addressView.onAddressSavedSuccessfully(addressId);
                }
            }

            @Override
            public void onFailure(Message message) {
                IAddAddressView addressView = getAddressView();
                // Errors handled globally stop here, so the view does not also show them; this
                // check runs even when the view is null.
                if(globalErrorHandling(message,null)) return;

                if(addressView != null){
                    addressView.onAddressSaveFailed(message);
                }
            }
        });

    }

    @Override
    public void verifyPincode(final String pinCode) {
        getAddressModel().verifyPincode(pinCode, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse response) {
                if(getAddressView() == null) return;

                if(response != null) {
                    // The model passes its GetUndeliverableStores response through unchanged,
                    // which is what makes this cast hold.
                    GetUndeliverableStores getUndeliverableStores = (GetUndeliverableStores) response;
                    List<Store> stores = getUndeliverableStores.getUndeliverableStores();
                    // With a non-empty list the view gets error false and only the stores needing
                    // a warning. For example, three returned stores with one flagged produce a
                    // one-element list, and zero flagged produce an empty list rather than null.
                    if(stores != null && stores.size() > 0){
                        List<Store> storesToShowWarning = new ArrayList<>();
                        for(Store store: stores){
                            if(StoreHelper.shouldShowNonDeliveryWarning(store)){
                                storesToShowWarning.add(store);
                            }
                        }
                        getAddressView().setPinVerification(pinCode,false,storesToShowWarning,null);
                    }else {
                        Logger.debug(TAG,"no stores found");
                        getAddressView().setPinVerification(pinCode,false,null,null);
                    }
                }else {
                    Logger.debug(TAG,"no data found");
                    // A success callback with a null response is reported as an error carrying a
                    // data_error message.
                    getAddressView().setPinVerification(pinCode,true,null,new Message(Message.MessageCode.data_error));
                }
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse response, Message errorMessage) {
                Logger.debug(TAG,"failure while verifying pin-code");
                if(getAddressView() == null) return;
                // Failures pass the model's error message to the view with the error flag set.
                getAddressView().setPinVerification(pinCode,true,null,errorMessage);
            }
        });
    }
}
