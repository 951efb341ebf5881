/*
 * Presenter contract through which the list view asks for the order history.
 */
package com.evtato.ecomm.ui.orders.orders_list.presenters;

import com.evtato.ecomm.ui.middleware.session.presenter.ISessionHandlerPresenter;

public interface IOrdersListPresenter extends ISessionHandlerPresenter {

    void getOrdersList();
}
