/*
 * Fetches order data over the network for the details screen and hands each outcome to a callback.
 * Every method follows the same path. It gets a MutableLiveData from the NetworkHelper client and
 * observes it without a lifecycle owner. It detaches on the first emitted value, then calls either
 * the success or the failure callback based on isSuccessFull, with the response's local message on
 * failure. Only getOrderDetail changes the data on the way, flagging items that carry savings. The
 * rating operations are inherited from OrderRatingModel.
 */
package com.evtato.ecomm.ui.orders.order_details.models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.beans.OrderItem;
import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.CancelExistingOrderRequest;
import com.evtato.ecomm.platformutil.network.request.CancelRefundInfoRequest;
import com.evtato.ecomm.platformutil.network.request.CancelRefundInfoResponse;
import com.evtato.ecomm.platformutil.network.request.FetchReturnsRequest;
import com.evtato.ecomm.platformutil.network.request.OrderCancelReasonsRequest;
import com.evtato.ecomm.platformutil.network.request.OrderDetailsNetworkRequest;
import com.evtato.ecomm.platformutil.network.request.OrderStatusHistoryRequest;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.FetchReturnsResponse;
import com.evtato.ecomm.platformutil.network.response.OrderResponse;
import com.evtato.ecomm.platformutil.network.response.OrderStatusHistoryResponse;
import com.evtato.ecomm.platformutil.network_callbacks.IFetchReturnsCallback;
import com.evtato.ecomm.platformutil.network_callbacks.IGetOrderDetailsCallback;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.orders.order_rating.models.OrderRatingModel;

public class OrderDetailsModel extends OrderRatingModel implements IOrderDetailsModel {
    @Override
    public void getOrderDetail(String orderId, IGetOrderDetailsCallback orderDetailsCallback) {
        // The request carries only the order id.
        OrderDetailsNetworkRequest request = new OrderDetailsNetworkRequest.OrderDetailsRequestBuilder()
                .setOrderId(orderId)
                .build();

        MutableLiveData<OrderResponse> responseMutableLiveData = NetworkHelper.getClient().getOrderDetails(request);
        // observeForever has no lifecycle owner, so the observer stays registered until it is
        // removed. LiveData also requires this call to be made on the main thread.
        responseMutableLiveData.observeForever(new Observer<OrderResponse>() {
            @Override
            public void onChanged(OrderResponse orderResponse) {
                // The observer removes itself before doing anything else. This means only the
                // first emitted value is handled and the observer is not left attached; any later
                // value posted to the same LiveData is ignored.
                responseMutableLiveData.removeObserver(this);
                // Exactly one callback fires per response: success when isSuccessFull is true,
                // failure otherwise.
                if (orderResponse.isSuccessFull()) {
                    // If the item list is null, the flagging step is skipped, but the details are
                    // still delivered.
                    if (orderResponse.getDetails().getItems() != null) {
                        for (OrderItem item : orderResponse.getDetails().getItems()) {
                            // onOffer is overwritten from savings on every item. For example,
                            // savings 15 sets it to true, while 0 or a negative value sets it to
                            // false.
                            item.onOffer = item.savings > 0;
                        }
                    }
                    // Items are flagged before the callback runs, so receivers already see onOffer
                    // set.
                    orderDetailsCallback.onOrderDetailsReceived(orderResponse.getDetails());
                } else
                    orderDetailsCallback.onOrderDetailsFailed(orderResponse.getLocalMessage());
            }
        });
    }

    @Override
    public void fetchOrderReturns(String parentOrderId, IFetchReturnsCallback fetchReturnsCallback) {
        // The same single-emission pattern as getOrderDetail, keyed by the parent order id.
        FetchReturnsRequest request = new FetchReturnsRequest.FetchReturnsRequestBuilder()
                .setOrderId(parentOrderId)
                .build();
        MutableLiveData<FetchReturnsResponse> responseMutableLiveData = NetworkHelper.getClient().fetchReturns(request);
        responseMutableLiveData.observeForever(new Observer<FetchReturnsResponse>() {
            @Override
            public void onChanged(FetchReturnsResponse fetchReturnsResponse) {
                responseMutableLiveData.removeObserver(this);
                if (fetchReturnsResponse.isSuccessFull()) {
                    // The response's returnedOrders list is passed on as it is, with no per-item
                    // changes.
                    fetchReturnsCallback.onReturnsFetchedSuccessfully(fetchReturnsResponse.returnedOrders);
                } else {
                    fetchReturnsCallback.onReturnsFetchedFailed(fetchReturnsResponse.getLocalMessage());
                }
            }
        });
    }

    @Override
    public void getOrderCancelReasons(OrderCancelReasonsRequest reasonsRequest, IBaseModel.IDataCallback dataCallback) {
        // The LiveData is held as a raw type, so the emitted value is handed on as a BaseResponse.
        // The presenter casts it to the concrete response type.
        MutableLiveData requestLiveData =
                NetworkHelper.getClient().getOrderCancelReasons(reasonsRequest);
        requestLiveData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse orderCancelReasonsResponse) {
                requestLiveData.removeObserver(this);
                if (orderCancelReasonsResponse.isSuccessFull()) {
                    // The whole response goes to onSuccess. On failure the callback receives both
                    // the response and its local message.
                    dataCallback.onSuccess(orderCancelReasonsResponse);
                } else {
                    dataCallback.onFailure(orderCancelReasonsResponse, orderCancelReasonsResponse.getLocalMessage());
                }
            }
        });
    }

    @Override
    public void submitCancelOrder(CancelExistingOrderRequest cancelExistingOrderRequest, IBaseModel.IDataCallback iDataCallback) {
        // The caller builds the cancel request; this method only sends it and reports the outcome.
        MutableLiveData requestLiveData = NetworkHelper.getClient().cancelExistingOrder(cancelExistingOrderRequest);
        requestLiveData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse cancelOrderResponse) {
                requestLiveData.removeObserver(this);
                if (cancelOrderResponse.isSuccessFull())
                    iDataCallback.onSuccess(cancelOrderResponse);
                else
                    iDataCallback.onFailure(cancelOrderResponse, cancelOrderResponse.getLocalMessage());
            }
        });
    }

    @Override
    public void getOrderStatusHistory(String orderId, IBaseModel.IDataCallback iDataCallback) {
        // The history request is built from the order id alone.
        OrderStatusHistoryRequest orderStatusHistoryRequest = new OrderStatusHistoryRequest.OrderStatusHistoryRequestBuilder()
                .setOrderId(orderId).build();

        MutableLiveData<OrderStatusHistoryResponse> responseMutableLiveData =
                NetworkHelper.getClient().getOrderStatusHistory(orderStatusHistoryRequest);
        responseMutableLiveData.observeForever(new Observer<OrderStatusHistoryResponse>() {
            @Override
            public void onChanged(OrderStatusHistoryResponse orderStatusHistoryResponse) {
                responseMutableLiveData.removeObserver(this);
                if (orderStatusHistoryResponse.isSuccessFull()) {
                    iDataCallback.onSuccess(orderStatusHistoryResponse);
                } else {
                    iDataCallback.onFailure(orderStatusHistoryResponse,
                            orderStatusHistoryResponse.getLocalMessage());
                }
            }
        });
    }

    @Override
    public void getOrderCancelRefundInfo(CancelRefundInfoRequest infoRequest, IBaseModel.IDataCallback callback) {
        // The caller's request is passed through unchanged to the refund status call.
        MutableLiveData<CancelRefundInfoResponse> responseMutableLiveData = NetworkHelper.getClient().getCancelOrderRefundStatus(infoRequest);
        responseMutableLiveData.observeForever(new Observer<CancelRefundInfoResponse>() {
            @Override
            public void onChanged(CancelRefundInfoResponse infoResponse) {
                responseMutableLiveData.removeObserver(this);
                if (infoResponse.isSuccessFull()) {
                    callback.onSuccess(infoResponse);
                } else {
                    callback.onFailure(infoResponse, infoResponse.getLocalMessage());
                }
            }
        });
    }
}
