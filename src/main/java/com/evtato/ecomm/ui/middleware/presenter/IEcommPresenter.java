/*
 * Operations a screen presenter adds to IBasePresenter: loading the saved address, app version and
 * API keys, pinging the server, and handling global and cart sync errors.
 */
package com.evtato.ecomm.ui.middleware.presenter;

import android.os.Bundle;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;

public  interface IEcommPresenter extends IBasePresenter {
    void initUserAddress();
    void getAppVersion();
     boolean globalErrorHandling(Message errorMessage,Bundle bundle);
    void getAPIKeys();
    void pingServer(IBaseModel.IDataCallback dataCallback);
    void handleSyncError(Message errorMessage);
}
