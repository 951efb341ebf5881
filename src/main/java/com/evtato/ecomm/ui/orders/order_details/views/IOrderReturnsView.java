/*
 * A returns view that adds nothing to IFetchReturnsCallback's methods.
 */
package com.evtato.ecomm.ui.orders.order_details.views;

import com.evtato.ecomm.platformutil.network_callbacks.IFetchReturnsCallback;

public interface IOrderReturnsView extends IFetchReturnsCallback {

}
