/*
 * Shared presenter base for screens backed by the ecomm model: it asks the model for data and
 * routes errors to the view. It keeps the values it needs, such as the minimum supported app
 * version and API keys, in PreferencesHelper. Each call obtains the model with getModel and casts
 * it to EcommModel, so the bound model must be that class. The isErrorScreenVisible flag lets only
 * the first global error reach the view until setErrorScreenVisible(false) clears it. Cart sync
 * errors enter the same path, tagged with a CART_SYNC source bundle.
 */
package com.evtato.ecomm.ui.middleware.presenter;

import android.os.Bundle;

import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.GetAPIKeysResponse;
import com.evtato.ecomm.platformutil.network.response.GetAppVersionResponse;
import com.evtato.ecomm.platformutil.network_callbacks.IGetAddressNetworkCallback;
import com.evtato.ecomm.platformutil.sharedpref.PreferencesHelper;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.presenter.BasePresenter;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.middleware.models.EcommModel;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;
import com.evtato.ecomm.ui.middleware.views.IEcommView;
import com.evtato.ecomm.utils.IConstants;

import java.util.List;

public abstract class EcommPresenter extends BasePresenter implements IEcommPresenter {
    private final static String TAG=EcommPresenter.class.getSimpleName();
    /**
     * While true, later global errors are still reported as handled but are not passed to the
     * view.
     */
    private boolean isErrorScreenVisible=false;

    @Override
    public void registerView(IBaseView view) {
        super.registerView(view);

    }


    @Override
    public Class<? extends IBaseModel> getModelType() {
        return IEcommModel.class;
    }

    @Override
    public void initUserAddress() {
        // Only the address id is cached. The full address is looked up by that id in the list the
        // model returns, and that list may come from the saved list without a request.
        final String addressID =UserState.getAddressID();
        if(addressID!=null && !addressID.isEmpty() ){
            Logger.debug(TAG,"got address id saved :"+addressID);
            // This probe object carries only the id. indexOf compares list items with equals, so
            // finding a match depends on how Address defines equality.
            final Address cachedAddressID = new Address();
            cachedAddressID.setId(addressID);
            ((EcommModel)getModel()).getAddressList(new IGetAddressNetworkCallback() {
                @Override
                public void onReceivedAddressesSuccessfully(List<Address> addressList) {
                    // The result is only logged; no state is updated from the found address.
                    if(addressList != null && addressList.size()>0 && addressList.indexOf(cachedAddressID)!=-1){
                        Address address=addressList.get(addressList.indexOf(cachedAddressID));
                        Logger.debug(TAG,"got saved address"+address.displaySmallString());
                        if(address != null){
                            Logger.debug(TAG,"saveAddress details found ::"+address.getId());
                        }else{
                            Logger.debug(TAG,"saveAddress details not found in list ");
                        }
                    }else {
                        Logger.error(TAG,"no address found in response");
                    }
                }

                @Override
                public void onReceivingAddressFailed(Message message) {
                    Logger.error(TAG,"error while fetching address:"+message.getMessageCode());
                }
            });

        }else{
            Logger.error(TAG,"no saved address");
        }
    }

    @Override
    public void getAppVersion() {
        ((EcommModel) getModel()).getAppVersion(new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse baseResponseObject) {
                Logger.debug(TAG,"onSuccess");
                // A missing response or minimum version is only logged. Any value already stored
                // in preferences is left as is, and the failure branch below never clears it.
                GetAppVersionResponse getAppVersionResponse= (GetAppVersionResponse) baseResponseObject;
                if(getAppVersionResponse==null || getAppVersionResponse.getAndroidAppMinVersion()==null){
                    Logger.debug(TAG,"no version found");

                }else{
                    Logger.debug(TAG,"version::"+getAppVersionResponse.getAndroidAppMinVersion());
                    if(getAppVersionResponse.getAndroidAppMinVersion() != null){
                        PreferencesHelper.getInstance().setPreferenceValue("app_min_support_version",getAppVersionResponse.getAndroidAppMinVersion());
                    }
                }
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse errorResponse, Message message) {
                Logger.debug(TAG,"onFailure");
            }
        });
    }

    /**
     * Synchronized so that two errors arriving together cannot both see the flag as false and both
     * open the error screen.
     */
    @Override
    public synchronized boolean globalErrorHandling(Message errorMessage, Bundle errorData) {
        // Any global error returns true, even when the view is missing or inactive or an error
        // screen is already shown. Non-global errors return false so the caller handles them.
        if(errorMessage.isGlobalError()){
            if(getView()!=null && getView().isActive() && !isErrorScreenVisible){
                isErrorScreenVisible=true;
                ((IEcommView)getView()).onGlobalError(errorMessage,errorData);
            }else{
                Logger.error(TAG,"globalErrorHandling:view null");
            }
            return true;
        }
        return false;
    }

    @Override
    public void getAPIKeys() {

        ((EcommModel) getModel()).getAPIKeys(new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse baseResponseObject) {
                Logger.debug(TAG,"onSuccess");
                // Each key is written only when present, so a key missing from the response keeps
                // its earlier stored value.
                GetAPIKeysResponse apiKeysResponse=(GetAPIKeysResponse) baseResponseObject;
                    if(apiKeysResponse==null){
                        Logger.debug(TAG,"no version found");
                    }else{
                        if(apiKeysResponse.isSuccessFull()) {
                            Logger.debug(TAG, "GetAPIKeys success");
                            if(apiKeysResponse.getMapApiKey()!=null){
                                PreferencesHelper.getInstance().setPreferenceValue("map_api_key",apiKeysResponse.getMapApiKey());
                            }
                            if(apiKeysResponse.getRazorPayApiKey()!=null){
                                PreferencesHelper.getInstance().setPreferenceValue("razorpay_api_key",apiKeysResponse.getRazorPayApiKey());
                            }
                            if(apiKeysResponse.getPlaceApiKey()!=null){
                                PreferencesHelper.getInstance().setPreferenceValue("places_api_key",apiKeysResponse.getPlaceApiKey());
                            }
                        }
                        }
                    }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse errorResponse, Message message) {
                Logger.debug(TAG,"onFailure");
            }
        });
    }


    @Override
    public void pingServer(IBaseModel.IDataCallback dataCallback) {
        ((EcommModel)getModel()).pingServer(dataCallback);
    }

    /**
     * With no active view, globalErrorHandling is never reached. With an active view, a non-global
     * error is only logged.
     */
    @Override
    public void handleSyncError(Message errorMessage) {
        Logger.debug(TAG,"cart sync failed");
        if(getView()!=null && getView().isActive() && !globalErrorHandling(errorMessage,getCartSyncFailedSourceBundle())){
            Logger.debug(TAG,"cart sync failed due to some error::"+ errorMessage.getMessageCode());
        }
    }

    /**
     * Protected so subclasses can supply other error data. The default marks the error with
     * CART_SYNC under the key "source".
     */
    protected Bundle getCartSyncFailedSourceBundle(){
        Bundle retryBundle=new Bundle();
        retryBundle.putSerializable("source",IConstants.RetryActions.CART_SYNC);
        return retryBundle;
    }

    /**
     * Until this resets the flag to false, no later global error reaches the view.
     */
    public void setErrorScreenVisible(boolean errorScreenVisible) {
        this.isErrorScreenVisible = errorScreenVisible;
    }
}
