/*
 * Actions the order-return screen asks of its presenter: submit a filled OrderReturn, or load
 * return reasons for a category id.
 */
package com.evtato.ecomm.ui.orders.order_return.presenters;

import com.evtato.ecomm.beans.OrderReturn;
import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface IOrderReturnsPresenter extends IEcommPresenter
{
	void submitReturnRequest( OrderReturn orderReturn );

	void getReturnReasons( String categoryId );
}
