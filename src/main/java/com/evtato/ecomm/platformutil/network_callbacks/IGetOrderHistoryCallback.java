/*
 * Callback that delivers a list of OrderBean entries for order history, or a Message when the
 * request fails.
 */
package com.evtato.ecomm.platformutil.network_callbacks;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.OrderBean;

import java.util.List;

public interface IGetOrderHistoryCallback {
    void onRecievedOrdersHistory(List<OrderBean> orderBeans);
    void onOrderHistoryFailed(Message message);
}
