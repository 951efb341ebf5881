/*
 * View contract implemented by the activity that hosts the order fragments.
 */
package com.evtato.ecomm.ui.orders.orders_list.views;

import com.evtato.ecomm.ui.middleware.views.IEcommView;

public interface IOrderListParentView extends IEcommView {
}
