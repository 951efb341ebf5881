/*
 * Runs the checkout payment flow. It reads the verified cart from the launching intent, asks the
 * presenter for payment modes, then swaps fragments in one container for mode selection, Samriddhi
 * card entry, success, delay and failure. The fragment attached as IPaymentActivityListener
 * receives Razorpay results, timer expiry and retries forwarded from here. A Razorpay success that
 * arrives with no such fragment attached is treated as a failure. A TimerUtil countdown starts
 * once payment modes load, and its expiry shows the time-out container and makes back press cancel
 * the order. The flags isOrderSuccess, isOrderCancelled and isTimerFinish are reset in init and
 * decide what back press and late callbacks do.
 */
package com.evtato.ecomm.ui.payment.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivityPaymentBinding;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.PaymentMode;
import com.evtato.ecomm.platformutil.network.response.verifycart.MultiOrderDetails;
import com.evtato.ecomm.platformutil.network.response.verifycart.VerifyCartResponse;
import com.evtato.ecomm.platformutil.payment.IPaymentCallBack;
import com.evtato.ecomm.platformutil.payment.PaymentBean;
import com.evtato.ecomm.platformutil.payment.PaymentHelper;
import com.evtato.ecomm.platformutil.payment.razorpay.RazorPayHelper;
import com.evtato.ecomm.platformutil.payment.razorpay.RazorPayInfo;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.evtato.ecomm.ui.my_cart.view.CartActivity;
import com.evtato.ecomm.ui.orders.orders_list.views.OrdersListActivity;
import com.evtato.ecomm.ui.payment.PaymentErrorType;
import com.evtato.ecomm.ui.payment.presentor.IPaymentPresenter;
import com.evtato.ecomm.ui.payment.presentor.PaymentPresenterImpl;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.IConstants;
import com.evtato.ecomm.utils.TimerUtil;
import com.pritanor.android.Smartech;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Payment Activity.
 */

public class PaymentActivity extends EcommActivity implements IPaymentView, PaymentResultWithDataListener
        , IActivityBinder
        , IPaymentCallBack, TimerUtil.TickListener {
    /**
     * The constant REQUEST_CODE_ORDER.
     */
    public static final int REQUEST_CODE_ORDER = 5000;
    private static final String TAG = "PaymentActivity";
    private ActivityPaymentBinding activityPaymentBinding;
    /**
     * Set by onTimerFinish and cleared by init, navigateToSuccess and navigateToPaymentDelay.
     * While true, onPaymentError stops forwarding to the fragment, and back press cancels any
     * unconfirmed order and returns to the cart.
     */
    private boolean isTimerFinish = false;
    /**
     * Set in onAttachFragment to the last attached fragment that implements the listener
     * interface. It is null before one attaches and after onDestroy, and each use checks for null.
     */
    private IPaymentActivityListener activityListener;

    /**
     * Cart verification result from the "order_data" extra. Back press reads its multi-order id
     * when it cancels the order.
     */
    private VerifyCartResponse orderDetails;
    /**
     * Kept after the fetch so that back press on the failure and Samriddhi screens can rebuild the
     * payment fragment without fetching again.
     */
    private ArrayList<PaymentMode> paymentModes;
    /**
     * Set only by initRazorPayPayment. Razorpay success adds signature and ids to it before
     * passing it on, and the tracking helpers read order number and amount from it.
     */
    private PaymentBean paymentBean;
    /**
     * Either flag stops back press from requesting another cancellation. isOrderSuccess is set by
     * the success and delay screens, and isOrderCancelled by the presenter's cancel callback.
     */
    private boolean isOrderSuccess = false, isOrderCancelled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is applied before super.onCreate, so resources loaded during creation use
        // the user's chosen locale.
        AppUtils.setAppLanguage(UserState.getUserSelectedLanguage().getISOname(), this);
        super.onCreate(savedInstanceState);
        activityPaymentBinding = ActivityPaymentBinding.inflate(LayoutInflater.from(this));
        setContentView(activityPaymentBinding.getRoot());
        setSupportActionBar(activityPaymentBinding.toolbarPayment);
        init(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // init also runs for a reused instance, so a new intent carrying order data restarts the
        // flow with reset flags.
        init(intent);
    }

    //---Callback from IPaymentView---
    @Override
    public void displayMessage(Message message) {
        displayMessage(message, activityPaymentBinding.getRoot());
        // Closing the wait dialog here means an error message also ends the spinner started in
        // init.
        closeWaitDialogue();
    }

    @Override
    public void cancelledOrder(PaymentBean paymentBean) {
        // Only records the cancel; back press checks this flag before cancelling.
        this.isOrderCancelled = true;
    }

    @Override
    public void walletInfoFetched(long maxWalletUsed) {
        //skip
    }

    @Override
    public void paymentModesFetchSuccess(List<PaymentMode> paymentModes) {
        closeWaitDialogue();
        // A null or empty list shows "unable to proceed" and starts no timer. The cast below
        // requires the presenter to pass an ArrayList, or it throws ClassCastException.
        if (paymentModes != null && paymentModes.size() > 0) {
            this.paymentModes = (ArrayList<PaymentMode>) paymentModes;
            Logger.debug(TAG, "payment mode found");
            activityPaymentBinding.tvTimer.setVisibility(View.VISIBLE);
            loadPaymentFragment(orderDetails, this.paymentModes);
            // initTimer's first view update hides the timer row. The row appears at the first
            // tick.
            initTimer();
        } else {
            Logger.debug(TAG, "no payment mode found");
            displayMessage(new Message(Message.MessageCode.unable_to_proceed), activityPaymentBinding.getRoot());
        }
    }

    // ---callback from Razor Pay---//

    @Override
    public void onPaymentSuccess(String razorPaymentID, PaymentData paymentData) {
        Logger.debug(TAG, "onPaymentSuccess");
        // The countdown is not reset here. navigateToSuccess and navigateToPaymentDelay reset it
        // once the fragment reports the outcome.
        updateTimerView(false, null);
        // Razorpay's signature, payment id and order id are copied into the stored bean, so the
        // fragment receives them with it.
        RazorPayInfo razorPayInfo = new RazorPayInfo(paymentData.getSignature(), paymentData.getPaymentId(), paymentData.getOrderId());
        paymentBean.setRazorPayInfo(razorPayInfo);
        if (activityListener != null) {
            activityListener.onPaymentSuccess(paymentBean);
        } else {
            // No fragment is listening, so the success cannot be handed on. It is tracked and
            // shown as a failed payment instead.
            Logger.debug(TAG, "activity not visible");
            trackPaymentFail();
            navigateToFailure("", PaymentErrorType.PAYMENT_FAILED);
        }
    }

    @Override
    public void onPaymentError(int errorCode, String errorMessage, PaymentData paymentData) {
        Logger.error(TAG, "onPaymentError::" + errorMessage);
        Logger.error(TAG, "onPaymentErrorCode::" + errorCode);
        try {
            updateTimerView(false, null);
            Message message = RazorPayHelper.parseError(errorMessage);
            // After time-out, or with no listening fragment, the error is only logged and the
            // screen stays as it was.
            if (!isTimerFinish && activityListener != null)
                activityListener.onPaymentFailure(message, paymentBean);
            else Logger.debug(TAG, "activity not visible or time out");
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.error(TAG, "error while handling failure from razor::" + ex.getMessage());
            // If parsing or forwarding throws, the failure screen shows Razorpay's raw message
            // directly, unless the time-out has already happened.
            if (!isTimerFinish) {
                trackPaymentFail();
                navigateToFailure(errorMessage, PaymentErrorType.PAYMENT_FAILED);
            } else {
                Logger.debug(TAG, "timer finished");
            }
        }

    }


    /**
     * Starts a Razorpay checkout for the chosen bean; results arrive through onPaymentSuccess and
     * onPaymentError. The bean is stored first because those callbacks and the tracking helpers
     * read it. If PaymentHelper returns false, the attached fragment gets a payment_unsuccessful
     * failure; with no fragment attached, nothing happens.
     */
    public void initRazorPayPayment(PaymentBean paymentBean) {
        this.paymentBean = paymentBean;
        trackOrderInitiated();
        // The activity is passed inside a WeakReference, so the helper holding it does not by
        // itself keep the activity reachable.
        if (!PaymentHelper.getInstance().doPayment(new WeakReference<>(this), paymentBean, this)) {
            Logger.error(TAG, "initRazorPayPayment:Failed");
            if (activityListener != null) {
                activityListener.onPaymentFailure(new Message(Message.MessageCode.payment_unsuccessful), paymentBean);
            }
        }

    }


    @Override
    public void navigateToSuccess(List<MultiOrderDetails> multiOrderDetailsss) {
        Logger.debug(TAG, "navigateToSuccess");
        // Success resets the countdown and hides both timer rows. It also clears isTimerFinish, so
        // back press on the success screen goes home instead of cancelling.
        isOrderSuccess = true;
        TimerUtil.resetTimer();
        updateTimerView(false, null);
        activityPaymentBinding.llTimerOutContainer.setVisibility(View.GONE);
        isTimerFinish = false;
        trackOrderOrderConfirmed(multiOrderDetailsss);
        loadSuccessFragment(multiOrderDetailsss);
    }

    @Override
    public void navigateToFailure(String errorMsg, PaymentErrorType errorType) {
        Logger.debug(TAG, "navigateToFailure");
        // Unlike success and delay, failure leaves the countdown running. Back press from the
        // failure screen reloads the payment fragment.
        loadFailureFragment(errorMsg, errorType);
    }

    @Override
    public void navigateToPaymentDelay(String message, PaymentErrorType paymentErrorType) {
        Logger.debug(TAG, "navigateToPaymentDelay");
        // A delayed payment counts as success, so back press neither cancels the order nor reopens
        // payment; it goes home.
        isOrderSuccess = true;
        TimerUtil.resetTimer();
        updateTimerView(false, null);
        activityPaymentBinding.llTimerOutContainer.setVisibility(View.GONE);
        isTimerFinish = false;
        loadPaymentDelayFragment(message, paymentErrorType);
    }

    @Override
    public void navigateToHome() {
        Logger.debug(TAG, "navigateToHome");
        launchHome(true);
    }

    @Override
    public void navigateToCart() {
        Logger.debug(TAG, "navigateToCart");
        startNextActivity(CartActivity.class, true, null);
    }

    @Override
    public void navigateToOrder() {
        Logger.debug(TAG, "navigateToOrder");
        Intent intent = new Intent(this, OrdersListActivity.class);
        // Started for a result so that returning from the order list, with any result code, leads
        // to onActivityResult, which goes home and finishes this screen.
        startActivityForResult(intent, REQUEST_CODE_ORDER);
    }

    @Override
    public void navigateToSamriddhi(PaymentBean orderRequestBean) {
        loadSamriddhiFragment(orderRequestBean);
    }


    @Override
    public void onTick(long timeLeftInMillis) {
        // The timer row is shown only here, so after any hide call it stays hidden until the next
        // tick.
        updateTimerView(true, getTimerFormatString(timeLeftInMillis));
    }

    @Override
    public void onTimerFinish() {
        Logger.error(TAG, "onFinish");
        // The flag is set before notifying the fragment, so Razorpay errors arriving afterwards
        // are only logged. The time-out container stays visible until init or a success or delay
        // callback hides it.
        this.isTimerFinish = true;
        if (activityListener != null) {
            activityListener.onTimerFinish();
        }
        TimerUtil.resetTimer();
        updateTimerView(false, null);
        activityPaymentBinding.llTimerOutContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOTPSent(PaymentBean paymentBean, boolean success, String message) {
        //skip
    }

    @Override
    public void onOTPFailure(PaymentBean paymentBean, Message message) {
        //skip
    }

    @Override
    public void onSuccess(PaymentBean mPaymentBean) {
        // Only logs; screen changes come from the Razorpay listener methods and the presenter
        // callbacks.
        Logger.info(TAG, "onSuccess payment callback");
    }

    @Override
    public void onFailure(Message message, PaymentBean paymentBean) {
        Logger.info(TAG, "onFailure payment callback");
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        // The IPaymentPresenter casts in init and onBackPressed depend on this presenter type
        // implementing that interface.
        return PaymentPresenterImpl.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "onDestroy");
        // Resets the static TimerUtil countdown so it does not outlive this screen, and
        // unregisters and drops the fragment listener.
        updateTimerView(false, null);
        TimerUtil.resetTimer();
        if (activityListener != null) {
            activityListener.unRegisterActivityListener();
            activityListener = null;
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        Logger.debug(TAG, "onAttachFragment");
        if (fragment instanceof IPaymentActivityListener) {
            // Each newly attached listener fragment replaces the previous one as the target of
            // forwarded callbacks.
            activityListener = (IPaymentActivityListener) fragment;
        }
        super.onAttachFragment(fragment);
    }

    @Override
    public void orderSuccess(PaymentBean paymentBean) {
        //skip
    }

    @Override
    public void orderFailure(Message message) {
        //skip
    }

    @Override
    public void paymentDelayed(Message message) {
        //skip
    }

    @Override
    public void onBackPressed() {
        // Back behaviour depends on the visible fragment. Any other unlisted fragment leaves back
        // press with no effect.
        if (!isTimerFinish) {
            // When no fragment has been added yet, for example while payment modes are still
            // loading, back press returns to the cart.
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (currentFragment == null) {
                navigateToCart();
            } else if (currentFragment instanceof PaymentFragment) {
                // An order that is neither confirmed nor already cancelled is tracked as failed
                // and cancelled with reason PAYMENT_FAILED before going to the cart.
                if (!isOrderSuccess && !isOrderCancelled) {
                    trackPaymentFail();
                    IPaymentPresenter paymentPresenter = (IPaymentPresenter) getPresenter();
                    paymentPresenter.cancelOrder(orderDetails.getMultiOrderId(), "PAYMENT_FAILED");
                }
                navigateToCart();
            } else if (currentFragment instanceof SamriddhiCardFragment && ((SamriddhiCardFragment) currentFragment).onBackPress()) {
                // The Samriddhi OTP step goes back to its card number step first.
            } else if (currentFragment instanceof OrderFailureFragment || currentFragment instanceof SamriddhiCardFragment) {
                // Reached from the failure screen, or from the Samriddhi screen when it does not
                // handle the back press itself. The payment fragment is rebuilt from the kept
                // order details and modes.
                loadPaymentFragment(orderDetails, paymentModes);
            } else if (currentFragment instanceof OrderSuccessFragment || currentFragment instanceof PaymentDelayFragment) {
                navigateToHome();
            }
        } else {
            // After time-out the visible fragment is ignored: any unconfirmed order is cancelled,
            // and the user goes to the cart.
            if (!isOrderSuccess && !isOrderCancelled) {
                trackPaymentFail();
                IPaymentPresenter paymentPresenter = (IPaymentPresenter) getPresenter();
                paymentPresenter.cancelOrder(orderDetails.getMultiOrderId(), "PAYMENT_FAILED");
            }

            navigateToCart();
        }
    }


    //---------------------Private Methods----------------------------//

    private void init(Intent intent) {
        // Only an intent carrying "order_data" restarts the flow. getExtras() is read without a
        // null check whenever an intent is present.
        if (intent != null && intent.getExtras().getSerializable("order_data") != null) {
            orderDetails = (VerifyCartResponse) intent.getExtras().getSerializable("order_data");
            // Flags and the time-out container are reset so a reused instance starts like a new
            // one. The wait dialog stays open until paymentModesFetchSuccess or displayMessage
            // closes it.
            isOrderSuccess = false;
            isOrderCancelled = false;
            isTimerFinish = false;
            activityPaymentBinding.llTimerOutContainer.setVisibility(View.GONE);
            showWaitDialogue();
            ((IPaymentPresenter) getPresenter()).getPaymentModes(orderDetails.isMultiOrder());
        } else {
            Logger.debug(TAG, "no order data found ");
        }
    }

    private void initTimer() {
        PaymentHelper.getInstance().init();
        // Timeout and tick interval are read from integer resources, and PaymentHelper is
        // initialised before the countdown starts.
        TimerUtil.startTimer(this, getResources().getInteger(R.integer.payment_timeout), getResources().getInteger(R.integer.payment_update_interval));
        // The formatted first value is ignored because isShow is false, so only the hide branch
        // runs.
        updateTimerView(false, getTimerFormatString(TimerUtil.getMillisLeft()));
    }


    private void updateTimerView(boolean isShow, String time) {
        if (isShow) {
            activityPaymentBinding.llTimerContainer.setVisibility(View.VISIBLE);
            activityPaymentBinding.tvTimer.setText(getString(R.string.timer_text, time));
        } else {
            activityPaymentBinding.llTimerContainer.setVisibility(View.GONE);
        }
    }

    private IPaymentActivityListener loadPaymentFragment(VerifyCartResponse verifyCartResponse, ArrayList<PaymentMode> paymentModes) {
        setToolBarTitle(getString(R.string.title_payment_screen), true);
        PaymentFragment paymentFragment = PaymentFragment.newInstance(this, verifyCartResponse, paymentModes);
        replaceFragment(paymentFragment, this, activityPaymentBinding.fragmentContainer.getId(), true, false);
        // Callers ignore this return value; activityListener is set when the fragment attaches.
        return paymentFragment;
    }

    private void loadSuccessFragment(List<MultiOrderDetails> multiOrderDetails) {
        setToolBarTitle(getString(R.string.title_payment_success_screen), false);
        OrderSuccessFragment orderSuccessFragment = OrderSuccessFragment.newInstance(this, multiOrderDetails, orderDetails.isMultiOrder());
        replaceFragmentWithLossState(orderSuccessFragment, this, activityPaymentBinding.fragmentContainer.getId(), true, false);
    }

    private void loadPaymentDelayFragment(String message, PaymentErrorType paymentErrorType) {
        setToolBarTitle(getString(R.string.title_delay_payment), false);
        PaymentDelayFragment paymentDelayFragment = PaymentDelayFragment.newInstance(this, paymentErrorType, message);
        replaceFragmentWithLossState(paymentDelayFragment, this, activityPaymentBinding.fragmentContainer.getId(), true, false);
    }

    private void loadFailureFragment(String errorMsg, PaymentErrorType errorType) {
        // The failure screen has an empty title but keeps the up arrow, which runs onBackPressed.
        setToolBarTitle("", true);
        OrderFailureFragment failureFragment = OrderFailureFragment.newInstance(this, errorType, errorMsg);
        replaceFragmentWithLossState(failureFragment, this, activityPaymentBinding.fragmentContainer.getId(), true, false);
    }

    private void loadSamriddhiFragment(PaymentBean orderRequestBean) {
        setToolBarTitle(getString(R.string.title_samriddhi), true);
        SamriddhiCardFragment fragment = SamriddhiCardFragment.newInstance(this, orderRequestBean);
        replaceFragmentWithLossState(fragment, this, activityPaymentBinding.fragmentContainer.getId(), true, false);
    }

    private void setToolBarTitle(String title, boolean showBackAsUp) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBackAsUp);
        activityPaymentBinding.toolbarPayment.setTitle(title);
        // Each screen change sets this listener again, so the toolbar arrow behaves like the
        // system back button on every screen.
        activityPaymentBinding.toolbarPayment.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    //------------------------- activity navigation callback -----------------------------//

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Any result from the order list, including a cancel, sends the user home and closes
            // this activity.
            case REQUEST_CODE_ORDER:
                navigateToHome();
                finish();
                break;
        }
    }

    //--------------------------------------utils------------------------------------//

    /**
     * Formats the remaining time as a timer string.
     *
     * @param millisTimer the millis timer
     * @return the timer format string
     */
    private String getTimerFormatString(long millisTimer) {
        String timeExpired = "";
        // -1 gives an empty string. 125000 ms gives 2 minutes and 5 seconds. Minutes wrap at 60,
        // so 3725000 ms (62 min 5 s) shows as 2 and 5.
        if (millisTimer != -1) {
            int minutes = Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisTimer) % 60).intValue();
            int seconds = Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisTimer) % 60).intValue();
            timeExpired = getString(R.string.timer_count_string, minutes, seconds);
        }
        return timeExpired;
    }

    @Override
    protected void handleGlobalTryAgain(Intent intent, Bundle bundle) {
        if (bundle != null) {
            Logger.debug(TAG, "got bundle");
            IConstants.RetryActions action = (IConstants.RetryActions) bundle.getSerializable("source");
            // Wallet and payment-mode retries restart from the cart. A verify-order retry delivers
            // the stored bean again as a success. A get-order-id retry is passed to the fragment.
            switch (action) {
                case GET_WALLET:
                case GET_PAYMENT_MODES:
                    navigateToCart();
                    break;

                case VERIFY_ORDER:
                    // As in onPaymentSuccess, with no listening fragment the order is shown and
                    // tracked as failed.
                    if (activityListener != null) {
                        activityListener.onPaymentSuccess(paymentBean);
                    } else {
                        Logger.debug(TAG, "activity not visible");
                        navigateToFailure("", PaymentErrorType.PAYMENT_FAILED);
                        trackPaymentFail();
                    }
                    break;

                case GET_ORDER_ID:
                    if (activityListener != null) {
                        activityListener.retry(action);
                    }
                    break;

                default:
                    break;
            }

        }
    }

    private void trackPaymentFail() {
        // Sends nothing until initRazorPayPayment has stored a bean, so a back-press cancel before
        // any payment attempt tracks no failure event.
        if (paymentBean != null) {
            Log.e(TAG, "trackPaymentFail:order_no=" + paymentBean.getOrderId());
            Log.e(TAG, "trackPaymentFail:getActualAmountToPay=" + paymentBean.getActualAmountToPay());
            HashMap<String, Object> productMap = new HashMap<>();
            // Appending "" turns a null identity into the text "null" rather than a null map
            // value.
            productMap.put("identity", Smartech.getInstance(new WeakReference<>(this)).getUserIdentity() + "");
            productMap.put("order_no", paymentBean.getOrderId());
            productMap.put("order_value", paymentBean.getActualAmountToPay());
            productMap.put("source", "App");
            Smartech.getInstance(new WeakReference<>(this)).trackEvent("Payment Failed", productMap);
        }
    }
    /**
     * Sends the "Order Initiated" event with the same fields as trackPaymentFail. It runs each
     * time a payment is started.
     */
    private void trackOrderInitiated() {
        Log.e(TAG, "trackPaymentFail:order_no=" + paymentBean.getOrderId());
        Log.e(TAG, "trackPaymentFail:getActualAmountToPay=" + paymentBean.getActualAmountToPay());
        if (paymentBean != null) {
            HashMap<String, Object> productMap = new HashMap<>();
            productMap.put("identity", Smartech.getInstance(new WeakReference<>(this)).getUserIdentity() + "");
            productMap.put("order_no", paymentBean.getOrderId());
            productMap.put("order_value", paymentBean.getActualAmountToPay());
            productMap.put("source", "App");
            Smartech.getInstance(new WeakReference<>(this)).trackEvent("Order Initiated", productMap);
        }
    }
    private void trackOrderOrderConfirmed(List<MultiOrderDetails> multiOrderDetailsss) {
        // Order number and value come from the first listed order when a list is given, otherwise
        // from the bean. With neither, empty strings are sent.
        String orderNo="",orderValue="";
        if (multiOrderDetailsss != null) {
            orderNo=multiOrderDetailsss.get(0).getOrderId().toString();
            orderValue = ""+multiOrderDetailsss.get(0).getAmount();
        } else if(paymentBean != null){
            orderNo=paymentBean.getOrderId().toString();
            orderValue = ""+paymentBean.getActualAmountToPay();
        }


        HashMap<String, Object> productMap = new HashMap<>();
        productMap.put("identity", Smartech.getInstance(new WeakReference<>(this)).getUserIdentity() + "");
        productMap.put("order_no", orderNo);
        productMap.put("order_value", orderValue);
        productMap.put("source", "App");
        Smartech.getInstance(new WeakReference<>(this)).trackEvent("Order Confirmed", productMap);
    }

}
