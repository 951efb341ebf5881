/*
 * Turns the LiveData returned by the network client into a one-time callback for each rating
 * request. Each method observes the LiveData with observeForever and removes its observer as soon
 * as the first response arrives. It then sends the response to onSuccess or onFailure, depending
 * on isSuccessFull. The two methods differ only in which client call they make.
 */
package com.evtato.ecomm.ui.orders.order_rating.models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.GetOrderRatingRequest;
import com.evtato.ecomm.platformutil.network.request.SubmitOrderRatingRequest;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

public class OrderRatingModel extends EcommModel implements IOrderRatingModel {


    @Override
    public void submitOrderRatingRequest(SubmitOrderRatingRequest request, final IBaseModel.IDataCallback dataCallback) {
        // observeForever needs no lifecycle owner, so the observer stays registered until it is
        // removed. LiveData requires this call to be made on the main thread.
        final MutableLiveData responseLiveData = NetworkHelper.getClient().submitOrderRating(request);
        responseLiveData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse response) {
                // Removing the observer before dispatching means each request produces at most one
                // callback, even if the LiveData emits again later.
                responseLiveData.removeObserver(this);
                if (response.isSuccessFull()){
                    dataCallback.onSuccess(response);
                }else{
                    // On failure, the response's local message is passed on as the failure
                    // message.
                    dataCallback.onFailure(response, response.getLocalMessage());
                }
            }
        });
    }

    @Override
    public void getOrderRatingRequest(GetOrderRatingRequest request, final IBaseModel.IDataCallback dataCallback) {
        final MutableLiveData responseLiveData = NetworkHelper.getClient().getOrderRating(request);
        responseLiveData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse response) {
                responseLiveData.removeObserver(this);
                if (response.isSuccessFull()){
                    dataCallback.onSuccess(response);
                }else{
                    dataCallback.onFailure(response, response.getLocalMessage());
                }
            }
        });
    }
}
