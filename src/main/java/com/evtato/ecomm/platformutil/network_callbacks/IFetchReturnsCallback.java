/*
 * Callback that delivers a list of OrderBean records on success, or a Message on failure, each
 * through its own method.
 */
package com.evtato.ecomm.platformutil.network_callbacks;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.OrderBean;

import java.util.List;

public interface IFetchReturnsCallback {
    void onReturnsFetchedSuccessfully(List<OrderBean> orderBeans);
    void onReturnsFetchedFailed(Message message);
}
