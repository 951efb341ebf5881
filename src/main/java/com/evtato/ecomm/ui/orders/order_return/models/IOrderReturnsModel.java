/*
 * Contract for the order-return model. One call submits the items being returned and one fetches
 * return reasons, and each answers asynchronously through an IBaseModel.IDataCallback.
 */
package com.evtato.ecomm.ui.orders.order_return.models;

import com.evtato.ecomm.platformutil.network.request.ReturnItemsRequest;
import com.evtato.ecomm.platformutil.network.request.ReturnReasonsRequest;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IOrderReturnsModel extends IEcommModel
{
	void returnItemsRequest( ReturnItemsRequest returnItemsRequest, IBaseModel.IDataCallback iDataCallback );

	void getReturnReasons( ReturnReasonsRequest returnReasonsRequest, IBaseModel.IDataCallback iDataCallback );
}
