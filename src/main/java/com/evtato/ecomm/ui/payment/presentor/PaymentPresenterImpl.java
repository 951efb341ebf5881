/*
 * Runs the payment screen by calling the IPaymentModel named by getModelType and turning each
 * callback into an IPaymentView update. initOrder stores the returned order ID on the bean and
 * then does one of three things: it hands the bean to the view for online payment, asks for OTP
 * entry, or completes the order. verifyOrder confirms a payment with the server by its status
 * code. Most failures go first to globalErrorHandling with a bundle naming the retry action, and
 * the view is told only when that returns false; verifyOrder instead calls paymentDelayed after
 * either result. Completing an order clears the cart through CartManager, and most view calls are
 * null-checked because getView() can return null when callbacks arrive.
 */
package com.evtato.ecomm.ui.payment.presentor;

import android.os.Bundle;
import android.util.Log;

import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.GetPaymentModeResponse;
import com.evtato.ecomm.platformutil.network.response.payment.GetRPOrderIDResponse;
import com.evtato.ecomm.platformutil.network.response.payment.GetWalletResponse;
import com.evtato.ecomm.platformutil.network.response.payment.VerifyPaymentResponse;
import com.evtato.ecomm.platformutil.payment.PaymentBean;
import com.evtato.ecomm.platformutil.payment.PaymentHelper;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.middleware.models.EcommModel;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;
import com.evtato.ecomm.ui.payment.model.IPaymentModel;
import com.evtato.ecomm.ui.payment.model.PaymentModelImpl;
import com.evtato.ecomm.ui.payment.view.IPaymentView;
import com.evtato.ecomm.utils.IConstants;
import com.evtato.ecomm.utils.cart.CartManager;

public class PaymentPresenterImpl extends EcommPresenter implements IPaymentPresenter {

    private static final String TAG = "PaymentPresenterImpl";
    /**
     * Status that verifyOrder treats as a completed payment; any other status is reported as
     * delayed.
     */
    private final int SUCCESS = 200;

    @Override
    public void registerView(IBaseView view) {
        super.registerView(view);
    }

    /**
     * Casts the registered view, so a registered view that does not implement IPaymentView throws
     * ClassCastException here.
     */
    private IPaymentView getPaymentView() {
        return (IPaymentView) getView();
    }

    /**
     * getModelType names PaymentModelImpl, which implements IPaymentModel, and this cast relies on
     * that.
     */
    private IPaymentModel getPaymentModel() {
        return (IPaymentModel) getModel();
    }

    @Override
    public void initOrder(PaymentBean bean, boolean isReInit) {
        getPaymentModel().getOrderID(bean, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse beans) {
                Logger.debug(TAG, "success");
                // PaymentModelImpl calls onSuccess only for successful responses; this check
                // repeats that test and reports order_failure if it ever fails.
                if (beans.isSuccessFull()) {
                    // The cast expects getRPOrderID to emit a GetRPOrderIDResponse; its order ID
                    // is stored on the bean that the view receives in the branches below.
                    GetRPOrderIDResponse response = (GetRPOrderIDResponse) beans;
                    String rpID = response.getRazorPayOrderID();
                    Logger.info(TAG, "razorpay ID::" + rpID);
                    bean.setRpOrderID(rpID);

                    // Branches on the mode's value, compared without regard to case. ONLINE hands
                    // the bean to the view to start payment. COD and WALLET clear the cart and
                    // report success at once. SAMRIDDHI asks for OTP entry, and any other mode is
                    // reported as an order failure.
                    if (bean.getPaymentMode().value().equalsIgnoreCase(PaymentHelper.PaymentMode.ONLINE.value())) {
                        Logger.debug(TAG, "online payment mode");
                        if (getPaymentView() != null) {
                            getPaymentView().initRazorPayPayment(bean);
                        }

                    } else if (bean.getPaymentMode().value().equalsIgnoreCase(PaymentHelper.PaymentMode.COD.value())) {
                        Logger.debug(TAG, "offline  payment mode");
                        // The cart is cleared before the view check, so it is emptied even when no
                        // view is attached.
                        CartManager.getCartManager().clearCart();
                        if (getPaymentView() != null) {

                            getPaymentView().orderSuccess(bean);
                        }
                    } else if (bean.getPaymentMode().value().equalsIgnoreCase(PaymentHelper.PaymentMode.WALLET.value())) {
                        Logger.debug(TAG, "wallet  payment mode");
                        CartManager.getCartManager().clearCart();
                        if (getPaymentView() != null) {
                            Log.e(TAG, "onSuccess: " + bean.getOrderId());
                            Log.e(TAG, "onSuccess: " + bean.getActualAmountToPay());
                            getPaymentView().orderSuccess(bean);
                        }
                    } else if (bean.getPaymentMode().value().equalsIgnoreCase(PaymentHelper.PaymentMode.SAMRIDDHI.value())) {
                        Logger.debug(TAG, "samriddhi payment mode");
                        if (getPaymentView() != null) {
                            // The number shown to the user comes from the response rather than the
                            // bean, and isReInit is passed to the view unchanged.
                            String samriddhiNoTobeShown = response.getNumber();
                            getPaymentView().onOTPSent(bean, isReInit, samriddhiNoTobeShown);
                        }
                    } else {
                        if (getPaymentView() != null) {
                            getPaymentView().orderFailure(new Message(Message.MessageCode.order_failure));
                        }
                    }
                } else {
                    if (getPaymentView() != null) {
                        getPaymentView().orderFailure(new Message(Message.MessageCode.order_failure));
                    }
                }
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse beans, Message message) {
                Logger.debug(TAG, "failure" + (message != null ? message.getMessageCode() : null));

                // globalErrorHandling gets the first chance, with GET_ORDER_ID as the retry
                // source; the error is shown here only when it returns false.
                if (!globalErrorHandling(message, getSourceBundle(IConstants.RetryActions.GET_ORDER_ID))) {
                    if (getPaymentView() != null) {
                        // An incoming message is reused with its code overwritten to
                        // payment_unsuccessful, and a null message is replaced, so the view never
                        // receives null here.
                        if (message != null) {
                            message.setMessageCode(Message.MessageCode.payment_unsuccessful);
                        } else {
                            message = new Message(Message.MessageCode.payment_unsuccessful);
                        }
                        // SAMRIDDHI failures go to onOTPFailure with the bean; all other modes go
                        // to orderFailure.
                        if (bean.getPaymentMode() == PaymentHelper.PaymentMode.SAMRIDDHI) {
                            getPaymentView().onOTPFailure(bean, message);
                        } else {
                            getPaymentView().orderFailure(message);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void verifyOrder(PaymentBean bean) {
        getPaymentModel().verifyOrder(bean, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse beans) {
                Logger.debug(TAG, "success");
                if (beans.isSuccessFull()) {
                    if (getPaymentView() != null) {
                        // The response status, not just isSuccessFull, decides the outcome: 200
                        // clears the cart and reports success, while a status of 202, for example,
                        // goes to paymentDelayed with payment_unsuccessful.
                        VerifyPaymentResponse response = (VerifyPaymentResponse) beans;
                        int status = response.getStatus();
                        Logger.info(TAG, "status::" + status);
                        if (status == SUCCESS) {

                            CartManager.getCartManager().clearCart();
                            if (getPaymentView() != null) {
                                getPaymentView().orderSuccess(bean);
                            }
                        } else {
                            if (getPaymentView() != null) {
                                getPaymentView().paymentDelayed(new Message(Message.MessageCode.payment_unsuccessful));
                            }
                        }
                    }
                } else {
                    if (getPaymentView() != null) {
                        getPaymentView().paymentDelayed(new Message(Message.MessageCode.payment_unsuccessful));
                    }
                }
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse beans, Message message) {
                Logger.debug(TAG, "failure");
                // A VERIFY_ORDER bundle is offered to global handling first; the code becomes
                // payment_unsuccessful only when global handling declines and a view exists.
                if (!globalErrorHandling(message, getSourceBundle(IConstants.RetryActions.VERIFY_ORDER))) {

                    if (getPaymentView() != null) {
                        if (message != null) {
                            message.setMessageCode(Message.MessageCode.payment_unsuccessful);
                        } else {
                            message = new Message(Message.MessageCode.payment_unsuccessful);
                        }
                    }
                }
                // paymentDelayed runs whatever globalErrorHandling returned; when that call
                // handled the error, the message reaches the view with its original code.
                if (getPaymentView() != null) {
                    getPaymentView().paymentDelayed(message);
                }

            }
        });
    }

    @Override
    public void cancelOrder(String orderID, String cancelReason) {
        // The outcome is only logged, and the view is never told whether the cancellation worked.
        getPaymentModel().cancelOrder(orderID, cancelReason, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse beans) {
                Logger.debug(TAG, "cancelOrder::success");
                if (beans.isSuccessFull()) {
                    Logger.debug(TAG, "cancelOrder status success");

                } else {
                    Logger.debug(TAG, "cancelOrder status not success");
                }
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse beans, Message message) {
                Logger.debug(TAG, "cancelOrder::failure" + message.getMessageCode());

            }
        });
    }

    @Override
    public Class<? extends IBaseModel> getModelType() {
        // Reports PaymentModelImpl as this presenter's model type, which the cast in
        // getPaymentModel relies on.
        return PaymentModelImpl.class;
    }

    @Override
    public void getPaymentModes(boolean isMultiOrder) {

        // The store ID comes from UserState; with no store, no request is made and the view gets
        // unable_to_proceed through orderFailure.
        if (UserState.getStore() != null) {
            long storeId = UserState.getStore().getStoreId();
            getPaymentModel().getPaymentModes(isMultiOrder, storeId, new IBaseModel.IDataCallback() {
                @Override
                public <T extends BaseBean> void onSuccess(BaseResponse beans) {
                    Logger.debug(TAG, "getPaymentModes::success");
                    // Returns early without a view, since every branch below only updates the
                    // view.
                    if (getPaymentView() == null) {
                        return;
                    }
                    if (beans.isSuccessFull()) {
                        Logger.debug(TAG, "status success");
                        GetPaymentModeResponse response = (GetPaymentModeResponse) beans;
                        // A successful response with no payment mode list is shown as
                        // unable_to_make_request, the same as a failed status.
                        if (response != null && response.getPaymentModes() != null) {
                            getPaymentView().paymentModesFetchSuccess(response.getPaymentModes());
                        } else {
                            Logger.debug(TAG, "data not found");
                            getPaymentView().displayMessage(new Message(Message.MessageCode.unable_to_make_request));
                        }
                    } else {
                        getPaymentView().displayMessage(new Message(Message.MessageCode.unable_to_make_request));
                        Logger.debug(TAG, "status not success");
                    }
                }

                @Override
                public <T extends BaseBean> void onFailure(BaseResponse beans, Message message) {
                    Logger.debug(TAG, "getPaymentModes::failure" + message.getMessageCode());
                    // GET_PAYMENT_MODES is the retry source if global handling takes over this
                    // failure.
                    if (!globalErrorHandling(message, getSourceBundle(IConstants.RetryActions.GET_PAYMENT_MODES))) {
                        if (getPaymentView() != null) {
                            getPaymentView().displayMessage(new Message(Message.MessageCode.unable_to_make_request));
                        }
                    }
                }
            });
        } else {
            Logger.debug(TAG, "getPaymentModes::failure:store id not found");
            getPaymentView().orderFailure(new Message(Message.MessageCode.unable_to_proceed));
        }
    }

    /**
     * The wallet balance comes from the shared EcommModel rather than IPaymentModel, which is why
     * the model is cast to EcommModel.
     */
    @Override
    public void getWalletInfo() {
        ((EcommModel) getModel()).getWalletInfo(new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse beans) {
                Logger.debug(TAG, "onSuccess");
                GetWalletResponse response = (GetWalletResponse) beans;
                // A null response and a zero balance both report 0L: a balance of 0 logs "no
                // wallet amount found" and still calls walletInfoFetched(0L).
                if (response != null && response.getCurrentBalance() != 0L) {
                    Logger.debug(TAG, "wallet amount::" + response.getCurrentBalance());
                    if (getPaymentView() != null) {
                        getPaymentView().walletInfoFetched(response.getCurrentBalance());
                    }
                } else {
                    Logger.debug(TAG, "no wallet amount found");
                    if (getPaymentView() != null) {
                        getPaymentView().walletInfoFetched(0L);
                    }

                }
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse beans, Message message) {
                Logger.debug(TAG, "onFailure");
                // Unless global handling takes the error under GET_WALLET, a failure reaches the
                // view as a zero balance.
                if (!globalErrorHandling(message, getSourceBundle(IConstants.RetryActions.GET_WALLET))) {

                    if (getPaymentView() != null) {
                        getPaymentView().walletInfoFetched(0L);
                    }
                }

            }
        });
    }

    // Bundle naming the action to retry after global error handling
    private Bundle getSourceBundle(IConstants.RetryActions actions) {
        // A new bundle is made on each call, holding the action under the key "source", so each
        // request carries its own retry source.
        Bundle sourceBundle = new Bundle();
        sourceBundle.putSerializable("source", actions);
        return sourceBundle;
    }

}
