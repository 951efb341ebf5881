/*
 * Presenter for the support screen that only links the screen to SupportModel and leaves view
 * registration to EcommPresenter.
 */
package com.evtato.ecomm.ui.support.presentor;

import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;
import com.evtato.ecomm.ui.support.model.SupportModel;

public class SupportPresenter extends EcommPresenter implements ISupportPresenter {


    @Override
    public void registerView(IBaseView view) {
        super.registerView(view);
    }

    /**
     * Reports SupportModel as this presenter's model type.
     */
    @Override
    public Class<? extends IBaseModel> getModelType() {
        return SupportModel.class;
    }
}
