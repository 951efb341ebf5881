/*
 * Presenter between OrderReturnActivity and OrderReturnsModel. getModelType names the model class,
 * and each action builds its request with a builder and hands it to the model. The callback result
 * is forwarded to the registered view as a typed success or a Message failure. Failures are passed
 * to globalErrorHandling first, and the view hears of them only when that returns false.
 */
package com.evtato.ecomm.ui.orders.order_return.presenters;

import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.OrderReturn;
import com.evtato.ecomm.platformutil.network.request.ReturnItemsRequest;
import com.evtato.ecomm.platformutil.network.request.ReturnReasonsRequest;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.ReturnItemResponse;
import com.evtato.ecomm.platformutil.network.response.ReturnReasonsResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;
import com.evtato.ecomm.ui.orders.order_return.models.IOrderReturnsModel;
import com.evtato.ecomm.ui.orders.order_return.models.OrderReturnsModel;
import com.evtato.ecomm.ui.orders.order_return.views.IOrderReturnsView;

public class OrderReturnPresenter extends EcommPresenter implements IOrderReturnsPresenter
{
	@Override public void registerView( IBaseView returnsView )
	{
		super.registerView( returnsView );
	}

	/**
	 * OrderReturnsModel implements IOrderReturnsModel, which matches the cast in getReturnsModel.
	 */
	@Override public Class< ? extends IBaseModel > getModelType()
	{
		return OrderReturnsModel.class;
	}

	public IOrderReturnsView getReturnsView()
	{
		return ( IOrderReturnsView ) getView();
	}

	public IOrderReturnsModel getReturnsModel()
	{
		return ( IOrderReturnsModel ) getModel();
	}

	@Override
	public void submitReturnRequest( OrderReturn orderReturn )
	{
		ReturnItemsRequest returnItemsRequest = new ReturnItemsRequest.ReturnItemsRequestBuilder()
				.setReturnsOrder( orderReturn )
				.build();
		getReturnsModel().returnItemsRequest( returnItemsRequest, new IBaseModel.IDataCallback()
		{
			@Override public <T extends BaseBean> void onSuccess( BaseResponse object )
			{
				// The null check skips the view update when no view is registered by the time the
				// asynchronous response arrives.
				if( getReturnsView() != null )
				{
					// The cast assumes the returnItems call answers with a ReturnItemResponse; any
					// other BaseResponse subtype would throw ClassCastException here.
					getReturnsView().onOrderReturnSuccess( ( ReturnItemResponse ) object );
				}
			}

			@Override public <T extends BaseBean> void onFailure( BaseResponse object, Message message )
			{
				if( !globalErrorHandling( message, null ) )
				{
					if( getReturnsView() != null )
					{
						getReturnsView().onOrderReturnFailure( message );
					}
				}
			}
		} );
	}

	@Override
	public void getReturnReasons( String categoryId )
	{
		// categoryId is passed to the builder unchanged; OrderReturnActivity calls this with a
		// fixed literal.
		ReturnReasonsRequest returnReasonsRequest = new ReturnReasonsRequest.ReturnReasonsRequestBuilder().setCategoryId( categoryId ).build();
		getReturnsModel().getReturnReasons( returnReasonsRequest, new IBaseModel.IDataCallback()
		{
			@Override public <T extends BaseBean> void onSuccess( BaseResponse object )
			{
				if( getReturnsView() != null )
				{
					// Same cast rule as above: the reasons call must answer with a
					// ReturnReasonsResponse.
					getReturnsView().onReturnReasonsSuccess( ( ReturnReasonsResponse ) object );
				}
			}

			@Override public <T extends BaseBean> void onFailure( BaseResponse object, Message message )
			{
				if( !globalErrorHandling( message, null ) )
				{
					if( getReturnsView() != null )
					{
						getReturnsView().onReturnReasonsFailure( message );
					}
				}
			}
		} );
	}
}
