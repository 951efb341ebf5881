/*
 * Session-handling presenter for the activity that hosts the order fragments. getModelType tells
 * the base presenter which model class to use. The private getters cast the base view and model to
 * this screen's interfaces, so those casts hold only while the base supplies matching types.
 */
package com.evtato.ecomm.ui.orders.orders_list.presenters;

import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.session.presenter.SessionHandlerPresenter;
import com.evtato.ecomm.ui.orders.orders_list.models.IOrderListParentModel;
import com.evtato.ecomm.ui.orders.orders_list.models.OrderListParentModel;
import com.evtato.ecomm.ui.orders.orders_list.views.IOrderListParentView;

public class OrderListParentPresenter extends SessionHandlerPresenter implements IOrderListParentPresenter {

    private IOrderListParentView getParentView() {
        return (IOrderListParentView) super.getView();
    }

    private IOrderListParentModel getParentModel() {
        return (IOrderListParentModel) super.getModel();
    }

    @Override
    public Class<? extends IBaseModel> getModelType() {
        // The base presenter uses this class to supply the model that getParentModel casts.
        return OrderListParentModel.class;
    }
}
