/*
 * Checks whether the server can be reached and tells the error screen view. pingServer passes a
 * callback to the inherited ping: success reports isConnection(true), and failure reports
 * isConnection(false). getModelType names ErrorScreenModel as the model for the base presenter.
 */
package com.evtato.ecomm.ui.error_screen.presenter;

import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.error_screen.models.ErrorScreenModel;
import com.evtato.ecomm.ui.error_screen.models.IErrorScreenModel;
import com.evtato.ecomm.ui.error_screen.views.IErrorScreenView;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;

public class ErrorScreenPresenter extends EcommPresenter implements IErrorScreenPresenter {

    @Override
    public void registerView(IBaseView view) {
        super.registerView(view);
    }

    /**
     * Throws ClassCastException if the registered view does not implement IErrorScreenView.
     */
    private IErrorScreenView getErrorScreenView() {
        return (IErrorScreenView) getView();
    }

    private IErrorScreenModel getErrorScreenModel() {
        return (IErrorScreenModel) getModel();
    }

    @Override
    public void pingServer() {
        super.pingServer(new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse response) {
                // getView can be null by the time the response arrives; the result is then
                // dropped.
                if (null != getView())
                    getErrorScreenView().isConnection(true);
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse response, Message errorMessage) {
                if (null != getView())
                    getErrorScreenView().isConnection(false);
            }
        });
    }

    @Override
    public Class<? extends IBaseModel> getModelType() {
        return ErrorScreenModel.class;
    }
}
