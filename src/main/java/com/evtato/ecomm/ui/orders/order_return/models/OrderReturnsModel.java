/*
 * Sends return requests through NetworkHelper's client and turns each LiveData result into a
 * single callback. Both methods attach a forever observer and detach it on the first emitted
 * response. They then route that response to onSuccess or onFailure by isSuccessFull, so the
 * presenter gets one call per request.
 */
package com.evtato.ecomm.ui.orders.order_return.models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.ReturnItemsRequest;
import com.evtato.ecomm.platformutil.network.request.ReturnReasonsRequest;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

public class OrderReturnsModel extends EcommModel implements IOrderReturnsModel
{
	@Override
	public void returnItemsRequest( ReturnItemsRequest returnItemsRequest, IBaseModel.IDataCallback iDataCallback )
	{
		MutableLiveData requestLiveData = NetworkHelper.getClient().returnItems( returnItemsRequest );
		requestLiveData.observeForever( new Observer< BaseResponse >()
		{
			@Override
			public void onChanged( BaseResponse response )
			{
				// observeForever is not bound to any lifecycle, so removing the observer here
				// makes it one-shot; without it, every later emission on the same LiveData would
				// reach the callback again.
				requestLiveData.removeObserver( this );
				if( response.isSuccessFull() )
				{
					iDataCallback.onSuccess( response );
				}
				else
				{
					// A failure hands the callback both the response and the local Message taken
					// from it.
					iDataCallback.onFailure( response, response.getLocalMessage() );
				}
			}
		} );
	}

	@Override public void getReturnReasons( ReturnReasonsRequest returnReasonsRequest, IBaseModel.IDataCallback iDataCallback )
	{
		MutableLiveData requestLiveData = NetworkHelper.getClient().getReturnReasons( returnReasonsRequest );
		requestLiveData.observeForever( new Observer< BaseResponse >()
		{
			@Override
			public void onChanged( BaseResponse response )
			{
				// Same one-shot removal as in returnItemsRequest.
				requestLiveData.removeObserver( this );
				if( response.isSuccessFull() )
				{
					iDataCallback.onSuccess( response );
				}
				else
				{
					iDataCallback.onFailure( response, response.getLocalMessage() );
				}
			}
		} );
	}
}
