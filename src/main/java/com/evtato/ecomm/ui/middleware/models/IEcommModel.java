package com.evtato.ecomm.ui.middleware.models;

import com.evtato.ecomm.beans.Location;
import com.evtato.ecomm.platformutil.auth.ICommonAuthCallback;
import com.evtato.ecomm.platformutil.auth.IGetUserAttrCallBack;
import com.evtato.ecomm.platformutil.network_callbacks.IGetAddressNetworkCallback;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;

public interface IEcommModel extends IBaseModel {
    /**
     * Makes sure the user's name and number are available, fetching them from the server if needed
     * @param ecommCommonAuthCallback notified through {@code onSuccess()} or
     *                                {@code onFailure(Message)}
     */
    void getUserInfo(ICommonAuthCallback ecommCommonAuthCallback);
    void initUserId(IGetUserAttrCallBack lifeCycleAuthCallback);
    /**
     * Returns the locally saved addresses when there are any; otherwise fetches them and caches a
     * non-null result.
     */
    void getAddressList(IGetAddressNetworkCallback networkCallback);
    void getStoresByLocation(Location location, IDataCallback storeCallback);
    void getAppVersion(IDataCallback dataCallback);
    void getWalletInfo(final IDataCallback dataCallback);
    void getAPIKeys(IDataCallback dataCallback);
    /**
     * Reports reachability only: success passes a null response, and nothing is sent while
     * offline.
     */
    void pingServer(final IDataCallback dataCallback);
}
