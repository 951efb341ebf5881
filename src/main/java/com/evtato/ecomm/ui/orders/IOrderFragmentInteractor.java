/*
 * A single callback that passes an order whose status changed, with its list position.
 */
package com.evtato.ecomm.ui.orders;

import com.evtato.ecomm.beans.OrderBean;

public interface IOrderFragmentInteractor {
    void onOrderStatusChangedCallBack(OrderBean orderBean, int position);
}
