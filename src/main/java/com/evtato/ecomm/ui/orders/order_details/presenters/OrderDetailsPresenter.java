/*
 * Turns each request from the order details screen into a call on the order details model, then
 * routes the asynchronous result back to the view. On success, the response is cast to its
 * concrete type and passed to the view if one is present. On failure, the message goes first to
 * globalErrorHandling. When that returns true, the view is not told at all. The single base view
 * is cast to a different interface per operation: details, returns or cancel. The attached view
 * must therefore implement whichever interface an operation uses.
 */
package com.evtato.ecomm.ui.orders.order_details.presenters;

import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.OrderBean;
import com.evtato.ecomm.platformutil.network.post_beans.CancelExistingOrderReqBody;
import com.evtato.ecomm.platformutil.network.request.CancelExistingOrderRequest;
import com.evtato.ecomm.platformutil.network.request.CancelRefundInfoRequest;
import com.evtato.ecomm.platformutil.network.request.CancelRefundInfoResponse;
import com.evtato.ecomm.platformutil.network.request.OrderCancelReasonsRequest;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.OrderCancelReasonsResponse;
import com.evtato.ecomm.platformutil.network.response.OrderStatusHistoryResponse;
import com.evtato.ecomm.platformutil.network.response.payment.CancelOrderResponse;
import com.evtato.ecomm.platformutil.network_callbacks.IFetchReturnsCallback;
import com.evtato.ecomm.platformutil.network_callbacks.IGetOrderDetailsCallback;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.orders.order_details.models.IOrderDetailsModel;
import com.evtato.ecomm.ui.orders.order_details.models.OrderDetailsModel;
import com.evtato.ecomm.ui.orders.order_details.views.IOrderCancelView;
import com.evtato.ecomm.ui.orders.order_details.views.IOrderDetailsView;
import com.evtato.ecomm.ui.orders.order_details.views.IOrderReturnsView;
import com.evtato.ecomm.ui.orders.order_rating.presenters.OrderRatingPresenter;

import java.util.List;

public class OrderDetailsPresenter extends OrderRatingPresenter implements IOrderDetailsPresenter {
    /**
     * The base view is cast on every call. A null view casts to null, so the null checks below
     * still work. A view that does not implement IOrderDetailsView throws ClassCastException here.
     */
    IOrderDetailsView getDetailsView() {
        return (IOrderDetailsView) super.getView();
    }

    IOrderDetailsModel getDetailsModel() {
        return (IOrderDetailsModel) super.getModel();
    }

    /**
     * The same base view, viewed through the returns interface and subject to the same cast rule.
     */
    IOrderReturnsView getReturnsView() {
        return (IOrderReturnsView) super.getView();
    }

    /**
     * The same base view, viewed through the cancel interface, used by the cancellation, reasons
     * and refund flows.
     */
    IOrderCancelView getOrderCancelView() {
        return (IOrderCancelView) super.getView();
    }

    /**
     * Names OrderDetailsModel as the model class. getDetailsModel casts the base model to its
     * interface.
     */
    @Override
    public Class<? extends IBaseModel> getModelType() {
        return OrderDetailsModel.class;
    }

    @Override
    public void getOrderDetails(String orderId) {
        getDetailsModel().getOrderDetail(orderId, new IGetOrderDetailsCallback() {
            @Override
            public void onOrderDetailsReceived(OrderBean orderBean) {
                // The view is read again when the result arrives and may be null by then; in that
                // case the call is skipped.
                if (getDetailsView() != null)
                    getDetailsView().onOrderDetailsReceived(orderBean);
            }

            @Override
            public void onOrderDetailsFailed(Message message) {
                // A true result means the error was handled centrally. Returning early keeps the
                // view from reporting the same error a second time.
                if (globalErrorHandling(message, null))
                    return;
                if (getDetailsView() != null)
                    getDetailsView().onOrderDetailsFailed(message);
            }
        });
    }

    @Override
    public void getOrderStatusHistory(String orderId) {
        getDetailsModel().getOrderStatusHistory(orderId, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse response) {
                if (getDetailsView() != null)
                    getDetailsView().onOrderStatusHistoryReceived((OrderStatusHistoryResponse) response);
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse response, Message message) {
                if (globalErrorHandling(message, null))
                    return;
                if (getDetailsView() != null)
                    getDetailsView().onOrderStatusHistoryFailed(message);
            }
        });
    }

    @Override
    public void fetchOrderReturns(String parentOrderId) {
        getDetailsModel().fetchOrderReturns(parentOrderId, new IFetchReturnsCallback() {
            @Override
            public void onReturnsFetchedSuccessfully(List<OrderBean> orderBeans) {
                if (getReturnsView() != null)
                    getReturnsView().onReturnsFetchedSuccessfully(orderBeans);
            }

            @Override
            public void onReturnsFetchedFailed(Message message) {
                // The same rule applies: globally handled errors never reach the returns view.
                if (globalErrorHandling(message, null))
                    return;
                if (getReturnsView() != null)
                    getReturnsView().onReturnsFetchedFailed(message);
            }
        });
    }

    @Override
    public void submitExistingOrder(String orderId, String cancelReason) {
        // The body carries the reason and the order id, and the request below wraps it.
        CancelExistingOrderReqBody requestBody = new CancelExistingOrderReqBody();
        requestBody.setCancelReason(cancelReason);
        requestBody.setOrderID(orderId);

        CancelExistingOrderRequest cancelRequest = new CancelExistingOrderRequest.CancelOrderBuilder()
                .setRequestBody(requestBody)
                .build();
        getDetailsModel().submitCancelOrder(cancelRequest, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse response) {
                if (getOrderCancelView() != null)
                    getOrderCancelView().onOrderCancelSuccess((CancelOrderResponse) response);
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse response, Message message) {
                if (globalErrorHandling(message, null))
                    return;
                if (getOrderCancelView() != null)
                    getOrderCancelView().onOrderCancelFailure(message);
            }
        });
    }

    @Override
    public void getOrderCancelReasons() {
        // The reasons request is built with no parameters.
        OrderCancelReasonsRequest reasonsRequest = new OrderCancelReasonsRequest.OrderCancelReasonsRequestBuilder().build();
        getDetailsModel().getOrderCancelReasons(reasonsRequest, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse response) {
                if (getOrderCancelView() != null)
                    getOrderCancelView().onOrderCancelReasonsSuccess((OrderCancelReasonsResponse) response);
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse response, Message message) {
                if (globalErrorHandling(message, null))
                    return;
                // A failure here goes to the same onOrderCancelFailure as a failed cancellation
                // submission.
                if (getOrderCancelView() != null)
                    getOrderCancelView().onOrderCancelFailure(message);
            }
        });
    }

    @Override
    public void getOrderCancelRefundInfo(String orderId) {
        // The refund info request carries only the order id.
        CancelRefundInfoRequest infoRequest = new CancelRefundInfoRequest.CancelRefundInfoBuilder()
                .setOrderID(orderId).build();

        getDetailsModel().getOrderCancelRefundInfo(infoRequest, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse response) {
                if (getOrderCancelView() != null)
                    getOrderCancelView().cancelRefundSuccess((CancelRefundInfoResponse) response);
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse response, Message message) {
                // Globally handled errors return before cancelRefundFailure is called.
                if (globalErrorHandling(message, null))
                    return;
                if (getOrderCancelView() != null)
                    getOrderCancelView().cancelRefundFailure(message);
            }
        });
    }
}
