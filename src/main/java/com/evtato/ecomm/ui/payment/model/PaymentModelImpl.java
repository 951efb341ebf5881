/*
 * Builds request bodies from a PaymentBean or plain arguments, sends them through NetworkHelper's
 * client, and passes each reply to the caller's IDataCallback. Every method follows the same
 * steps. It builds a request with that request's builder and gets back a MutableLiveData. It
 * observes that LiveData forever. On the first emitted response it detaches the observer and
 * routes the response to onSuccess or onFailure by isSuccessFull. Each call therefore fires its
 * callback once, and a failure carries the response's local message. The class keeps no state of
 * its own between calls.
 */
package com.evtato.ecomm.ui.payment.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.post_beans.CancelOrderReqBody;
import com.evtato.ecomm.platformutil.network.post_beans.GetRazorIDRequestBody;
import com.evtato.ecomm.platformutil.network.post_beans.PaymentRequestBody;
import com.evtato.ecomm.platformutil.network.request.CancelOrderRequest;
import com.evtato.ecomm.platformutil.network.request.GetPaymentModesRequest;
import com.evtato.ecomm.platformutil.network.request.GetRazorPayIDReq;
import com.evtato.ecomm.platformutil.network.request.VerifyPaymentRequest;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.payment.PaymentBean;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

public class PaymentModelImpl extends EcommModel implements IPaymentModel {
    private static final String TAG = "PaymentModelImpl";

    @Override
    public void getOrderID(PaymentBean bean, IBaseModel.IDataCallback dataCallback) {
        // Copies the mode's value, multi-order ID, wallet flag and card number from the bean;
        // bean.getPaymentMode() must be non-null or value() throws NullPointerException.
        GetRazorIDRequestBody getRazorIDRequestBody = new GetRazorIDRequestBody();
        getRazorIDRequestBody.setPaymentMode(bean.getPaymentMode().value());
        getRazorIDRequestBody.setMultiOrderId(bean.getMultiOrderId());
        getRazorIDRequestBody.setUseWalletBalance(bean.isUsingWallet());
        getRazorIDRequestBody.setSamradhiCardNo(bean.getSamradhiCardNo());
        GetRazorPayIDReq getRazorPayIDReq = new GetRazorPayIDReq.GetRPIDBuilder()
                .setRequestBody(getRazorIDRequestBody)
                .build();

        final MutableLiveData<? extends BaseResponse> requestLiveData = NetworkHelper.getClient().getRPOrderID(getRazorPayIDReq);
        // observeForever needs no LifecycleOwner, so the observer stays registered until it is
        // removed explicitly.
        requestLiveData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse o) {
                // Detaching first means only the first emitted value reaches the callback; without
                // it a later post to the same LiveData would call the callback again and the
                // observer would stay attached.
                requestLiveData.removeObserver(this);
                if (o.isSuccessFull()) {
                    dataCallback.onSuccess(o);
                } else {
                    // The failed response itself is passed along with getLocalMessage() as the
                    // Message, so the caller can inspect both.
                    dataCallback.onFailure(o, o.getLocalMessage());
                }
            }
        });
    }

    @Override
    public void verifyOrder(PaymentBean bean, IBaseModel.IDataCallback dataCallback) {
        Logger.debug(TAG, "verifyOrder for " + bean.getMultiOrderId());
        PaymentRequestBody paymentRequestBody = new PaymentRequestBody();
        paymentRequestBody.setMultiOrderId(bean.getMultiOrderId());
        // The order ID, payment ID and signature are set only when the bean carries razor-pay
        // info; otherwise those fields keep the body's defaults.
        if (bean.getRazorPayInfo() != null) {
            paymentRequestBody.setRazorPayorderID(bean.getRazorPayInfo().getOrderID());
            paymentRequestBody.setRazorPayPaymentID(bean.getRazorPayInfo().getPaymentID());
            paymentRequestBody.setSignature(bean.getRazorPayInfo().getSignature());
        }
        paymentRequestBody.setUseWalletBalance(bean.isUsingWallet());
        paymentRequestBody.setSamradhiCardNo(bean.getSamradhiCardNo());
        // The OTP is read with getSamradhiCartOTP and sent next to the card number, so card
        // verification depends on the OTP already stored in the bean.
        paymentRequestBody.setSamradhiCardOTP(bean.getSamradhiCartOTP());

        VerifyPaymentRequest verifyPaymentRequest = new VerifyPaymentRequest.PaymentBuilder()
                .addPaymentInfo(paymentRequestBody)
                .build();

        final MutableLiveData<? extends BaseResponse> requestLiveData = NetworkHelper.getClient().verifyPayment(verifyPaymentRequest);
        requestLiveData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse o) {
                requestLiveData.removeObserver(this);
                if (o.isSuccessFull()) {
                    dataCallback.onSuccess(o);
                } else {
                    dataCallback.onFailure(o, o.getLocalMessage());
                }
            }
        });
    }

    @Override
    public void cancelOrder(String orderID, String cancelReason, IBaseModel.IDataCallback dataCallback) {
        CancelOrderReqBody cancelReqBody = new CancelOrderReqBody();
        cancelReqBody.setCancelReason(cancelReason);
        // The orderID argument is sent as the multi-order ID, so callers must pass that identifier
        // here.
        cancelReqBody.setMultiOrderId(orderID);
        CancelOrderRequest cancelOrderRequest = new CancelOrderRequest.CancelOrderBuilder()
                .setRequestBody(cancelReqBody)
                .build();

        final MutableLiveData<? extends BaseResponse> requestLiveData = NetworkHelper.getClient().cancelOrder(cancelOrderRequest);
        requestLiveData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse o) {
                requestLiveData.removeObserver(this);
                if (o.isSuccessFull()) {
                    dataCallback.onSuccess(o);
                } else {
                    dataCallback.onFailure(o, o.getLocalMessage());
                }
            }
        });
    }

    @Override
    public void getPaymentModes(boolean isMultiOrder, long storeId, IBaseModel.IDataCallback dataCallback) {
        // This request has no body object; the multi-order flag and store ID are set directly on
        // the builder.
        GetPaymentModesRequest getPaymentModesRequest = new GetPaymentModesRequest.GetPaymentModeBuilder()
                .setIsMultiOrder(isMultiOrder)
                .setStoreID(storeId)
                .build();

        final MutableLiveData<? extends BaseResponse> requestLiveData = NetworkHelper.getClient().getPaymentModes(getPaymentModesRequest);
        requestLiveData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse o) {
                requestLiveData.removeObserver(this);
                if (o.isSuccessFull()) {
                    dataCallback.onSuccess(o);
                } else {
                    dataCallback.onFailure(o, o.getLocalMessage());
                }
            }
        });
    }

}
