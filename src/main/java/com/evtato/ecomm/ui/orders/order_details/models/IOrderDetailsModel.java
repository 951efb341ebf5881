/*
 * Declares the data operations behind an order's detail screen: loading details, returns, cancel
 * reasons, status history and cancel refund info, and submitting a cancellation. Each method takes
 * an order id or a prepared request plus a callback, and returns nothing, so results arrive later
 * through the callback. The interface extends the rating model interface, so an implementation
 * must also supply the rating operations.
 */
package com.evtato.ecomm.ui.orders.order_details.models;

import com.evtato.ecomm.platformutil.network.request.CancelExistingOrderRequest;
import com.evtato.ecomm.platformutil.network.request.CancelRefundInfoRequest;
import com.evtato.ecomm.platformutil.network.request.OrderCancelReasonsRequest;
import com.evtato.ecomm.platformutil.network_callbacks.IFetchReturnsCallback;
import com.evtato.ecomm.platformutil.network_callbacks.IGetOrderDetailsCallback;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.orders.order_rating.models.IOrderRatingModel;

public interface IOrderDetailsModel extends IOrderRatingModel {
    void getOrderDetail(String orderId, IGetOrderDetailsCallback orderDetailsCallback);

    void fetchOrderReturns(String parentOrderId, IFetchReturnsCallback fetchReturnsCallback);

    void getOrderCancelReasons(OrderCancelReasonsRequest reasonsRequest, IBaseModel.IDataCallback dataCallback);

    void submitCancelOrder(CancelExistingOrderRequest cancelExistingOrderRequest, IBaseModel.IDataCallback iDataCallback);

    void getOrderStatusHistory(String orderId, IBaseModel.IDataCallback iDataCallback);

    void getOrderCancelRefundInfo(CancelRefundInfoRequest infoRequest, IBaseModel.IDataCallback callback);
}
