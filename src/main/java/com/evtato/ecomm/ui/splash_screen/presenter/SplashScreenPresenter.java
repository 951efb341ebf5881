/*
 * Splash screen presenter that turns the result of a server ping into a yes/no answer for the
 * view. pingServer hands a callback to the inherited pingServer. Success reports true and failure
 * reports false through ISplashScreenView.isConnection. Either result is dropped when no view is
 * registered. The view is the registered IBaseView cast to ISplashScreenView.
 */
package com.evtato.ecomm.ui.splash_screen.presenter;

import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;
import com.evtato.ecomm.ui.splash_screen.models.ISplashScreenModel;
import com.evtato.ecomm.ui.splash_screen.models.SplashScreenModel;
import com.evtato.ecomm.ui.splash_screen.views.ISplashScreenView;

public class SplashScreenPresenter extends EcommPresenter implements ISplashScreenPresenter {

    public SplashScreenPresenter() {
        super();
    }

    @Override
    public void registerView(IBaseView iBaseView) {
        super.registerView(iBaseView);
    }

    /**
     * Casts the registered view, so the view must implement ISplashScreenView or this throws
     * ClassCastException.
     */
    private ISplashScreenView getSplashScreenView() {
        return (ISplashScreenView) super.getView();
    }

    private ISplashScreenModel getSplashScreenModel() {
        return (ISplashScreenModel) super.getModel();
    }

    /**
     * Names SplashScreenModel as the model class this presenter works with.
     */
    @Override
    public Class<? extends IBaseModel> getModelType() {
        return SplashScreenModel.class;
    }

    @Override
    public void pingServer() {
        // Checks reachability through the inherited pingServer and reduces its two callback
        // outcomes to a single boolean for the view.
        super.pingServer(new IBaseModel.IDataCallback(){

            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse response) {
                // A null view means none is registered when the reply arrives, so the result is
                // dropped instead of calling into a missing view.
                if (getView() != null) {
                    getSplashScreenView().isConnection(true);
                }
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse response, Message message) {
                // Same guard as on success: with no registered view the failure is not reported.
                if (getView() != null) {
                    getSplashScreenView().isConnection(false);
                }
            }
        });
    }
}
