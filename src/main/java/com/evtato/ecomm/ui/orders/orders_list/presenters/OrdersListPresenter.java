/*
 * Connects the orders list view to OrdersListModel. getOrdersList asks the model for the history.
 * A successful result goes straight to the view. A failure is first offered to the session-level
 * global error handling, and the view hears of it only if that handling declines it.
 */
package com.evtato.ecomm.ui.orders.orders_list.presenters;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.OrderBean;
import com.evtato.ecomm.platformutil.network_callbacks.IGetOrderHistoryCallback;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.session.presenter.SessionHandlerPresenter;
import com.evtato.ecomm.ui.orders.orders_list.models.IOrdersListModel;
import com.evtato.ecomm.ui.orders.orders_list.models.OrdersListModel;
import com.evtato.ecomm.ui.orders.orders_list.views.IOrdersListView;

import java.util.List;

public class OrdersListPresenter extends SessionHandlerPresenter implements IOrdersListPresenter {

    IOrdersListView getListView() {
        return (IOrdersListView) super.getView();
    }

    IOrdersListModel getListModel() {
        return (IOrdersListModel) super.getModel();
    }

    @Override
    public Class<? extends IBaseModel> getModelType() {
        // This class must implement IOrdersListModel, or the cast in getListModel fails.
        return OrdersListModel.class;
    }

    @Override
    public void getOrdersList() {
        getListModel().getOrdersList(new IGetOrderHistoryCallback() {
            @Override
            public void onRecievedOrdersHistory(List<OrderBean> orders) {
                IOrdersListView iListView = getListView();
                // The view is read when the result arrives and may be gone by then, so a missing
                // view simply drops the result.
                if (iListView != null) iListView.onOrdersListReceived(orders);
            }

            @Override
            public void onOrderHistoryFailed(Message message) {
                IOrdersListView iListView = getListView();
                // The view is told only when globalErrorHandling returns false and a view is still
                // attached.
                if (!globalErrorHandling(message, null) && iListView != null) {
                    iListView.onOrdersListReceivingFailed(message);
                }
            }
        });
    }
}
