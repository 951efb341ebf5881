/*
 * Builds rating requests, passes them to the model and forwards the results to the registered
 * view. getModelType names OrderRatingModel, which the base presenter uses to supply the model
 * that getRatingModel casts; getOrderRatingView casts the registered view. On failure,
 * globalErrorHandling is tried first, and the view's failure method runs only when it returns
 * false. Every callback checks that a view is registered, so a response that arrives with no view
 * is dropped.
 */
package com.evtato.ecomm.ui.orders.order_rating.presenters;

import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.OrderRating;
import com.evtato.ecomm.platformutil.network.request.GetOrderRatingRequest;
import com.evtato.ecomm.platformutil.network.request.SubmitOrderRatingRequest;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.GetOrderRatingResponse;
import com.evtato.ecomm.platformutil.network.response.SubmitOrderRatingResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;
import com.evtato.ecomm.ui.orders.order_rating.models.IOrderRatingModel;
import com.evtato.ecomm.ui.orders.order_rating.models.OrderRatingModel;
import com.evtato.ecomm.ui.orders.order_rating.views.IOrderRatingView;

public class OrderRatingPresenter extends EcommPresenter implements IOrderRatingPresenter {
    @Override
    public void registerView(IBaseView view) {
        super.registerView(view);
    }

    @Override
    public Class<? extends IBaseModel> getModelType() {
        return OrderRatingModel.class;
    }

    public IOrderRatingView getOrderRatingView() {
        // Throws ClassCastException if the registered view does not implement IOrderRatingView.
        return (IOrderRatingView) getView();
    }

    public IOrderRatingModel getRatingModel() {
        return (IOrderRatingModel) getModel();
    }

    @Override
    public void submitOrderRating(OrderRating orderRating) {
        // The request carries the whole OrderRating object, set through its builder.
        SubmitOrderRatingRequest request = new SubmitOrderRatingRequest.OrderRatingRequestBuilder()
                .setOrderRating(orderRating)
                .build();

        getRatingModel().submitOrderRatingRequest(request, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse resp) {
                if (getOrderRatingView() != null) {
                    // This cast assumes the response delivered for a submit call is a
                    // SubmitOrderRatingResponse; any other type fails here with
                    // ClassCastException.
                    getOrderRatingView().onSubmitOrderRatingSuccess((SubmitOrderRatingResponse) resp);
                }
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse resp, Message message) {
                // When globalErrorHandling returns true, the view gets no failure callback for
                // this request.
                if (!globalErrorHandling(message, null)) {
                    if (getOrderRatingView() != null) {
                        getOrderRatingView().onSubmitOrderRatingFailure(message);
                    }
                }
            }
        });
    }

    @Override
    public void getOrderRating(String orderId, String itemNumber) {
        // itemNumber is sent as the request's item id.
        GetOrderRatingRequest request = new GetOrderRatingRequest.GetOrderRatingRequestBuilder().setOrderId(orderId).setItemId(itemNumber).build();

        getRatingModel().getOrderRatingRequest(request, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse resp) {
                if (getOrderRatingView() != null) {
                    // As on submit, this cast assumes the response delivered for this call is a
                    // GetOrderRatingResponse.
                    getOrderRatingView().onGetOrderRatingSuccess((GetOrderRatingResponse) resp);
                }
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse resp, Message message) {
                if (!globalErrorHandling(message, null)) {
                    if (getOrderRatingView() != null) {
                        getOrderRatingView().onGetOrderRatingFailure(message);
                    }
                }
            }
        });
    }
}
