/*
 * Ties the cart activity's presenter to MyCartModelImpl as its model type; all other behaviour
 * comes from SessionHandlerPresenter.
 */
package com.evtato.ecomm.ui.my_cart.presenter;

import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.session.presenter.SessionHandlerPresenter;
import com.evtato.ecomm.ui.my_cart.model.MyCartModelImpl;

public class CartActivityPresenterImpl extends SessionHandlerPresenter implements
        ICartActivityPresenter {
    @Override
    public Class<? extends IBaseModel> getModelType() {
        return MyCartModelImpl.class;
    }
}
