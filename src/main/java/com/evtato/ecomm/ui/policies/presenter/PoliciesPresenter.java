/*
 * Presenter for the policies screen: it registers views exactly as EcommPresenter does and reports
 * PoliciesModel as its model type.
 */
package com.evtato.ecomm.ui.policies.presenter;

import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;
import com.evtato.ecomm.ui.policies.models.PoliciesModel;

public class PoliciesPresenter extends EcommPresenter implements IPoliciesPresenter {

    @Override
    public void registerView(IBaseView basePresenterView) {
        super.registerView(basePresenterView);
    }

    /**
     * Hands back the model class itself, not an instance of it.
     */
    @Override
    public Class<? extends IBaseModel> getModelType() {
        return PoliciesModel.class;
    }
}
