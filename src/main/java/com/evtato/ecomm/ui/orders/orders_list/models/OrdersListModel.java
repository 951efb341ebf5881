/*
 * Loads the order history through the network client's LiveData and waits for the first response.
 * It sorts the orders newest first and gives the list, or the failure message, to the callback.
 * The observer removes itself on its first change, so each call handles one response.
 */
package com.evtato.ecomm.ui.orders.orders_list.models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.beans.OrderBean;
import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.OrderHistoryNetworkRequest;
import com.evtato.ecomm.platformutil.network.response.OrderListResponse;
import com.evtato.ecomm.platformutil.network_callbacks.IGetOrderHistoryCallback;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class OrdersListModel  extends EcommModel implements IOrdersListModel {
    @Override
    public void getOrdersList(final IGetOrderHistoryCallback callback) {
        // The builder is used with no fields set.
        OrderHistoryNetworkRequest request=new OrderHistoryNetworkRequest.OrderHistotyNetworkRequestBuilder().build();
        final MutableLiveData liveData= NetworkHelper.getClient().getOrdersHistory(request);
        Observer observer=new Observer<OrderListResponse>() {
            @Override
            public void onChanged(OrderListResponse orderListResponse) {
                // observeForever has no lifecycle owner to detach the observer, so it removes
                // itself here; without this, later emissions would call the callback again.
                liveData.removeObserver(this);
                if (orderListResponse.isSuccessFull()) {
                    // The response's own list is sorted in place and then passed on.
                    List<OrderBean> list=orderListResponse.orders;
                    // sort by order date, then reverse so the newest orders come first
                    Collections.sort(list, new Comparator<OrderBean>() {
                        @Override
                        public int compare(OrderBean bean1, OrderBean t1) {
                            // Example: raw dates Jan 1, Mar 1 and null sort ascending as [null,
                            // Jan 1, Mar 1]. Reversing gives [Mar 1, Jan 1, null].
                            if(bean1.getOrderDate()!=null && t1.getOrderDate()!=null){
                                Date date1=bean1.convertOrderDate(),date2=t1.convertOrderDate();
                                // Dates that fail to convert sort before dates that convert.
                                if(date1 ==null) return date2 ==null ? 0 : -1;
                                if(date2 ==null) return 1;
                                else return date1.compareTo(date2);
                            }
                            // A missing raw date sorts first, like a date that fails to convert.
                            if(bean1.getOrderDate()==null) return t1.getOrderDate()==null ? 0 : -1;
                            return 1;
                        }
                    });
                    // Reversing the ascending order puts the newest orders first and missing or
                    // unconvertible dates last.
                    Collections.reverse(list);
                    callback.onRecievedOrdersHistory(list);
                } else {
                    // On failure the callback gets the response's local message, not an order
                    // list.
                    callback.onOrderHistoryFailed(orderListResponse.getLocalMessage());
                }
            }
        };
        liveData.observeForever(observer);
    }
}
