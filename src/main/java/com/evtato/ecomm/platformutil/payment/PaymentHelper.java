/*
 * Acts as a process-wide entry point for payments: getInstance lazily creates one PaymentHelper,
 * whose constructor obtains the RAZORPAY IPayment from PaymentFactory. init, doPayment,
 * cancelRequest and cleanUp forward straight to that provider. It also turns Samriddhi error code
 * strings into Android string resource ids through a static map filled once at class load, and it
 * defines the PaymentMode values stored in PaymentBean.
 */
package com.evtato.ecomm.platformutil.payment;

import android.app.Activity;

import com.ixroro.orderme.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PaymentHelper {
    private IPayment iPayment;
    private static PaymentHelper paymentHelper;
    /**
     * Filled by the static block below; Java runs static initializers in textual order, so this
     * map already exists when initSamridhiErrors writes to it.
     */
    private static Map<String, Integer> samriddhiErrorsMap = new HashMap<>();
    public enum PaymentMode {
        ONLINE("Online"), COD("COD"), RAZOR("Razor"), SAMRIDDHI("Samridhi"), WALLET("Wallet");
        String mode;

        PaymentMode(String mode) {
            this.mode = mode;
        }

        /**
         * Returns the label, which can differ from the constant name; for example,
         * SAMRIDDHI.value() is "Samridhi".
         */
        public String value() {
            return mode;
        }
    }

    static {
        initSamridhiErrors();
    }

    private PaymentHelper() {
        if (iPayment == null) {
            iPayment = PaymentFactory.getPaymentHelper(PaymentFactory.PaymentType.RAZORPAY);
        }
    }
    public static PaymentHelper getInstance(){
        if (paymentHelper == null) {
            paymentHelper = new PaymentHelper();
        }
        return paymentHelper;
    }

    public void init(){
        iPayment.init();
    }

    public boolean doPayment(WeakReference<Activity> ashramActivityWeakReference, PaymentBean paymentBean, IPaymentCallBack iPaymentCallBack) {
        return iPayment.doPayment(ashramActivityWeakReference, paymentBean, iPaymentCallBack);
    }

    public void cancelRequest() {
        iPayment.cancelRequest();
    }

    public void cleanUp() {
        iPayment.clearCache();
    }

    private static void initSamridhiErrors() {
        samriddhiErrorsMap.put("030", R.string.samridhi_invalid_card);
        samriddhiErrorsMap.put("108", R.string.samridhi_timeout);
        samriddhiErrorsMap.put("202", R.string.samridhi_card_closed);
        samriddhiErrorsMap.put("203", R.string.samridhi_card_blocked);
        samriddhiErrorsMap.put("211", R.string.samridhi_invalid_otp1);
        samriddhiErrorsMap.put("212", R.string.samridhi_invalid_otp2);
        samriddhiErrorsMap.put("213", R.string.samridhi_invalid_otp3);
        samriddhiErrorsMap.put("214", R.string.samridhi_invalid_otp4);
        samriddhiErrorsMap.put("230", R.string.samridhi_insufficient_balace);
    }

    /**
     * Looks the code up as an exact string: "211" gives R.string.samridhi_invalid_otp1, while "30"
     * or null matches nothing and yields R.string.unknown_card_error.
     */
    public int getSamriddhiError(String errorCode) {
        Integer stringResource = samriddhiErrorsMap.get(errorCode);
        return stringResource != null ? stringResource : R.string.unknown_card_error;
    }

    /**
     * A type separate from PaymentFactory.PaymentType; it only labels CREDIT and DEBIT, and the
     * factory does not use it.
     */
    public enum PaymentType {
        CREDIT("CREDIT"), DEBIT("DEBIT");
        String type;

        PaymentType(String type) {
            this.type = type;
        }
        public String value() {
            return type;
        }
    }
}
