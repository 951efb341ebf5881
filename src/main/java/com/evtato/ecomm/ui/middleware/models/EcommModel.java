/*
 * Fetches user info, saved addresses, stores near a location, the app version, wallet data and API
 * keys from the server, and checks whether the server can be reached. Each network method builds a
 * request with its builder and gets a MutableLiveData from NetworkHelper's client. It observes
 * that LiveData forever and removes the observer on the first change, so the caller's callback
 * runs at most once per call. Success or failure is decided by isSuccessFull on the response, and
 * failures pass on the response's local message. The user's name and number are written to
 * UserState. Fetched addresses are appended to the shared UserSavedAddressList, which later
 * address requests read before going to the network.
 */
package com.evtato.ecomm.ui.middleware.models;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.app.EcommApp;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Location;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.auth.ICommonAuthCallback;
import com.evtato.ecomm.platformutil.auth.IGetUserAttrCallBack;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.GetAPIKeysRequest;
import com.evtato.ecomm.platformutil.network.request.GetAddressListRequest;
import com.evtato.ecomm.platformutil.network.request.GetAppVersionRequest;
import com.evtato.ecomm.platformutil.network.request.GetStoresRequest;
import com.evtato.ecomm.platformutil.network.request.GetUserInfoRequest;
import com.evtato.ecomm.platformutil.network.request.GetWalletRequest;
import com.evtato.ecomm.platformutil.network.response.AddressListResponse;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.GetUserInfoResponse;
import com.evtato.ecomm.platformutil.network_callbacks.IGetAddressNetworkCallback;
import com.evtato.ecomm.ui.base.activity.models.BaseModel;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.addressList.UserSavedAddressList;

import java.util.List;

public class EcommModel extends BaseModel implements IEcommModel {
    private final String TAG=EcommModel.class.getSimpleName();

    public EcommModel() {
        super();
    }


    @Override
    public void getUserInfo(final ICommonAuthCallback authCallback) {
        // The server is skipped only when a name is stored and the stored number is empty. Every
        // other state, including both being set, goes to the server.
        if(!TextUtils.isEmpty(UserState.getUserName()) && TextUtils.isEmpty(UserState.getUserNumber()))
            authCallback.onSuccess();
        else
            getUserInfoFromServer(authCallback);
    }

  /**
   * Requests the profile and joins first and last name into one display name. It stores that name
   * with the mobile number in UserState and then reports success. On failure nothing is stored.
   */
  private void getUserInfoFromServer(final ICommonAuthCallback authCallback) {
      final GetUserInfoRequest getUserInfoRequest =new GetUserInfoRequest.GetUserInfoBuilder().build();
      final MutableLiveData<? extends BaseResponse> getUserRequestLiveData=NetworkHelper.getClient().getUserInfo(getUserInfoRequest);
      getUserRequestLiveData.observeForever(new Observer<BaseResponse>() {
          @Override
          public void onChanged(BaseResponse baseResponse) {
              // Removing the observer first makes this a one-shot listener. observeForever has no
              // lifecycle to detach it, so without this line it would stay registered and run
              // again on any later value.
              getUserRequestLiveData.removeObserver(this);
              if(baseResponse.isSuccessFull()) {
                  // A successful getUserInfo response is cast to GetUserInfoResponse; any other
                  // type would throw a ClassCastException here.
                  GetUserInfoResponse getUserInfoResponse= (GetUserInfoResponse) baseResponse;
                  Logger.info(TAG,"received User Number"+getUserInfoResponse.getMobileNumber());
                  String userFirstName=getUserInfoResponse.getFirstName();
                  Logger.info(TAG,"received User FirstName"+userFirstName);
                  String userLastName=getUserInfoResponse.getLastName();
                  Logger.info(TAG,"received User LastName"+userLastName);

                  // The last name is used only when a first name exists. First "X" and last "Y"
                  // give "X Y", first "X" with no last name gives "X", and an empty first name
                  // gives an empty string even when a last name is present.
                  StringBuilder userName=new StringBuilder();
                  if(!TextUtils.isEmpty(userFirstName)) {
                      userName.append(userFirstName);
                     if(!TextUtils.isEmpty(userLastName)){
                            userName.append(" ").append(userLastName);
                     }
                  }
                  // Stored before onSuccess so the callback can already read the new values from
                  // UserState.
                  saveUserInfo(userName.toString(),getUserInfoResponse.getMobileNumber());
                  authCallback.onSuccess();
              }else{
                  authCallback.onFailure(baseResponse.getLocalMessage());
              }
          }
      });
  }

    private void saveUserInfo(String userName,String userNumber) {
      UserState.setUserNumber(userNumber);
      UserState.setUserName(userName);
    }

    @Override
    public void initUserId(IGetUserAttrCallBack lifeCycleAuthCallback) {

    }

    @Override
    public void getAddressList(final IGetAddressNetworkCallback networkCallback) {
        // The shared saved list acts as a cache: any non-empty list is returned at once and the
        // server is not asked.
        final List<Address> addressListFromLocal=UserSavedAddressList.getSavedAddressList().getAddressList();
        if(addressListFromLocal!=null && addressListFromLocal.size()>0){
            networkCallback.onReceivedAddressesSuccessfully(addressListFromLocal);
        }else {
            GetAddressListRequest getAddressListRequest = new GetAddressListRequest.GetAddressListRequestBuilder().build();
            // This LiveData is typed as AddressListResponse rather than a wildcard, so
            // getAddresses can be called without a cast.
            final MutableLiveData<AddressListResponse> addressListResponseMutableLiveData = NetworkHelper.getClient().getAddressList(getAddressListRequest);
            addressListResponseMutableLiveData.observeForever(new Observer<AddressListResponse>() {
                @Override
                public void onChanged(AddressListResponse baseResponse) {
                    addressListResponseMutableLiveData.removeObserver(this);
                    if (baseResponse.isSuccessFull()) {
                        // Addresses are appended only when the response carries a list, but the
                        // callback still receives the raw value, which may be null.
                        if(baseResponse.getAddresses()!=null){
                            UserSavedAddressList.getSavedAddressList().addAddress(baseResponse.getAddresses());
                        }
                        networkCallback.onReceivedAddressesSuccessfully(baseResponse.getAddresses());
                    } else {
                        networkCallback.onReceivingAddressFailed(baseResponse.getLocalMessage());
                    }
                }
            });
        }
    }
    @Override
    public void getStoresByLocation(Location location, final IBaseModel.IDataCallback dataCallback) {
        Logger.debug(TAG, "lat::" + location.getLat());
        Logger.debug(TAG, "lon::" + location.getLang());
        Logger.debug(TAG, "lat::" + location.getLocationNickName());

        // Both the location and its pin code feed the store request. The response is handed to the
        // callback unchanged, so the caller must cast it to the concrete type.
        GetStoresRequest getStoresRequest=new GetStoresRequest.GetStoresBuilder().fromLocationAndPin(location,location.getPinCode()).build();
        final MutableLiveData<? extends BaseResponse> storeResponseLiveData = NetworkHelper.getClient().getStores(getStoresRequest);
        storeResponseLiveData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                storeResponseLiveData.removeObserver(this);
                if (baseResponse.isSuccessFull()) {
                    dataCallback.onSuccess(baseResponse);
                } else {
                    dataCallback.onFailure(baseResponse,baseResponse.getLocalMessage());
                }
            }
        });
    }



    @Override
    public void getAppVersion(final IBaseModel.IDataCallback dataCallback) {
        GetAppVersionRequest getAppVersionRequest=new GetAppVersionRequest.GetAppVersionRequestBuilder().build();
        final MutableLiveData<? extends BaseResponse> appVersionResponseLiveData = NetworkHelper.getClient().getAppVersion(getAppVersionRequest);
        appVersionResponseLiveData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                appVersionResponseLiveData.removeObserver(this);
                if (baseResponse.isSuccessFull()) {
                    dataCallback.onSuccess(baseResponse);
                } else {
                    dataCallback.onFailure(baseResponse,baseResponse.getLocalMessage());
                }
            }
        });
    }

    @Override
    public void getWalletInfo(final IBaseModel.IDataCallback dataCallback) {
        GetWalletRequest getWalletRequest=new GetWalletRequest.GetWalletRequestBuilder().build();
        final MutableLiveData<? extends BaseResponse> walletLiveData = NetworkHelper.getClient().getWalletInfo(getWalletRequest);
        walletLiveData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                walletLiveData.removeObserver(this);
                if (baseResponse.isSuccessFull()) {
                    dataCallback.onSuccess(baseResponse);
                } else {
                    dataCallback.onFailure(baseResponse,baseResponse.getLocalMessage());
                }
            }
        });
    }

    @Override
    public void getAPIKeys(final IDataCallback dataCallback) {

        // The key request is always built for the CUSTOM_DEV app mode. On success the whole
        // response goes to the caller, which picks out the individual keys.
        GetAPIKeysRequest getAPIKeysRequest=new GetAPIKeysRequest.GetAPIKeysRequestBuilder().forAppMode(GetAPIKeysRequest.GetAPIKeysRequestBuilder.AppMode.CUSTOM_DEV).build();
        final MutableLiveData<? extends BaseResponse> apiKeyMutableLiveData = NetworkHelper.getClient().getAPIKeysRequest(getAPIKeysRequest);
        apiKeyMutableLiveData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                apiKeyMutableLiveData.removeObserver(this);
                if (baseResponse.isSuccessFull()) {
                    dataCallback.onSuccess(baseResponse);
                } else {
                    dataCallback.onFailure(baseResponse,baseResponse.getLocalMessage());
                }
            }
        });
    }

    @Override
    public void pingServer(final IDataCallback dataCallback) {
        // Connectivity is checked locally first, so an offline device fails at once with a
        // connection_error message and no request is sent.
        if(AppUtils.getInstance().isNetworkAvailable(EcommApp.getAppContext())){
                    // The app version endpoint serves only as a reachability probe; its content is
                    // ignored.
                    GetAppVersionRequest getAppVersionRequest=new GetAppVersionRequest.GetAppVersionRequestBuilder().build();
                    final MutableLiveData<? extends BaseResponse> appVersionResponseLiveData = NetworkHelper.getClient().getAppVersion(getAppVersionRequest);
                    appVersionResponseLiveData.observeForever(new Observer<BaseResponse>() {
                        @Override
                        public void onChanged(BaseResponse baseResponse) {
                            appVersionResponseLiveData.removeObserver(this);
                            if (baseResponse.isSuccessFull()) {
                                Logger.debug(TAG,"ping server success");
                                // Both outcomes pass a null response, so callers of pingServer get
                                // only success or failure plus a message, never version data.
                                dataCallback.onSuccess(null);
                            } else {
                                Logger.debug(TAG,"ping server failed");
                                dataCallback.onFailure(null,baseResponse.getLocalMessage());
                            }
                        }
                    });
        }else{
            Logger.debug(TAG,"No internet");
            dataCallback.onFailure(null,new Message(Message.MessageCode.connection_error));
        }
    }


}
