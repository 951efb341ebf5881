/*
 * Presenter contract for the activity that hosts the order screens; it adds no methods.
 */
package com.evtato.ecomm.ui.orders.orders_list.presenters;

import com.evtato.ecomm.ui.middleware.session.presenter.ISessionHandlerPresenter;

public interface IOrderListParentPresenter extends ISessionHandlerPresenter {
}
