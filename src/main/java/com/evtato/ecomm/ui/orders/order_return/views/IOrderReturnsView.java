/*
 * Callbacks the presenter uses to report to the order-return screen. There is a success and a
 * failure for submitting the return, and the same pair for loading return reasons; each failure
 * carries a Message.
 */
package com.evtato.ecomm.ui.orders.order_return.views;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network.response.ReturnItemResponse;
import com.evtato.ecomm.platformutil.network.response.ReturnReasonsResponse;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

public interface IOrderReturnsView extends IEcommView
{
	void onOrderReturnSuccess( ReturnItemResponse returnItemResponse );

	void onOrderReturnFailure( Message message );

	void onReturnReasonsSuccess( ReturnReasonsResponse returnReasonsResponse );

	void onReturnReasonsFailure( Message message );

}
