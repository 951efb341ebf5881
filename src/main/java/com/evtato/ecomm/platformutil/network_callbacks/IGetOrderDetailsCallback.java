/*
 * Callback for a single order lookup, returning one OrderBean on success or a Message on failure.
 */
package com.evtato.ecomm.platformutil.network_callbacks;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.OrderBean;

public interface IGetOrderDetailsCallback {
    void onOrderDetailsReceived(OrderBean orderBean);
    void onOrderDetailsFailed(Message message);
}
