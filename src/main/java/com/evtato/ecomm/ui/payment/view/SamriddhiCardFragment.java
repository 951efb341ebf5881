/*
 * Collects a Samriddhi card number and a four-digit OTP, and drives a two-step payment through the
 * payment presenter. As the user types, the card field is regrouped into blocks of four digits
 * split by spaces, up to 16 digits and 19 characters, and Send OTP is enabled only at full length.
 * Sending strips the spaces, stores the number in the PaymentBean and calls initOrder. Confirm
 * joins the four OTP boxes and calls verifyOrder. Presenter callbacks re-enable the UI, switch
 * between the card and OTP layouts and show errors, while a timer timeout dims the form and leaves
 * only Go to cart.
 */
package com.evtato.ecomm.ui.payment.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentSamridhiCardNumberBinding;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.PaymentMode;
import com.evtato.ecomm.platformutil.payment.PaymentBean;
import com.evtato.ecomm.platformutil.payment.PaymentHelper;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;
import com.evtato.ecomm.ui.payment.presentor.IPaymentPresenter;
import com.evtato.ecomm.ui.payment.presentor.PaymentPresenterImpl;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.IConstants;
import com.evtato.ecomm.utils.KeyBoardUtil;
import com.evtato.ecomm.utils.custom.OTPControlCursorMovementHelper;

import java.util.List;

public class SamriddhiCardFragment extends EcommFragment implements IPaymentView,
        IPaymentActivityListener, View.OnClickListener, OTPControlCursorMovementHelper.OnOTPUpdateListener {

    private static final String TAG = "SamriddhiCardFragment";
    /**
     * Separator placed after every four card digits; the same space character is stripped again
     * before the number is stored.
     */
    private static final char DIVIDER = ' ';

    private PaymentBean paymentBean;
    private FragmentSamridhiCardNumberBinding binder;
    private IActivityBinder activityBinder;
    /**
     * Host window's softInputMode, saved in onCreate before it is overridden and written back in
     * onDestroy.
     */
    private int orignalMode;
    /**
     * Set only by onTimerFinish and never reset here; once it is true, onBackPress stops returning
     * from the OTP step to the card step.
     */
    private boolean isTimeOut = false;

    public static SamriddhiCardFragment newInstance(IActivityBinder activityBinder, PaymentBean paymentBean) {
        Bundle args = new Bundle();
        args.putSerializable("order_data", paymentBean);
        // The listener goes to the private constructor, not into the Bundle; a recreated instance
        // takes it from the activity in onCreate instead.
        SamriddhiCardFragment fragment = new SamriddhiCardFragment(activityBinder);
        fragment.setArguments(args);
        return fragment;
    }

    public SamriddhiCardFragment() {
    }

    private SamriddhiCardFragment(IActivityBinder activityBinder) {
        this.activityBinder = activityBinder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paymentBean = (PaymentBean) getArguments().getSerializable("order_data");
        }
        // Fallback for an instance built through the public constructor, where activityBinder
        // starts out null.
        if (activityBinder == null && getActivity() instanceof IActivityBinder) {
            activityBinder = (IActivityBinder) getActivity();
        }
        // The current mode must be read before setSoftInputMode replaces it, otherwise onDestroy
        // would restore the new mode.
        orignalMode = getActivity().getWindow().getAttributes().softInputMode;
        // ADJUST_RESIZE resizes the window around the keyboard, and STATE_VISIBLE asks for the
        // keyboard to be shown when the window gets focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getWindow().setSoftInputMode(orignalMode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binder = FragmentSamridhiCardNumberBinding.inflate(getLayoutInflater());
        // paymentBean must already have been read from the arguments in onCreate; initView
        // dereferences it.
        initView(paymentBean);
        initClick();
        return binder.getRoot();
    }

    @Override
    public void onDestroyView() {
        new KeyBoardUtil().hideKeyboard(getActivity());
        super.onDestroyView();
    }

    private void initView(PaymentBean paymentBean) {
        binder.tvTotalPrice.setText(String.valueOf(paymentBean.getActualAmountToPay()));
    }

    private void initClick() {
        // Lets the root view itself take focus while the device is in touch mode.
        binder.getRoot().setFocusableInTouchMode(true);
        binder.etCardNumber.addTextChangedListener(new CardTextWatcher());
        binder.btnConfirmPayment.setOnClickListener(this);
        binder.btnSendOtp.setOnClickListener(this);
        binder.btnGoToCart.setOnClickListener(this);
        binder.tvResendCode.setOnClickListener(this);
        // The helper gets this fragment as its OnOTPUpdateListener, so OTP edits arrive in
        // onOTPValueUpdate below.
        new OTPControlCursorMovementHelper(this,
                binder.etOtp1, binder.etOtp2, binder.etOtp3,
                binder.etOtp4);
        focusCardEt();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_payment:
                onClickConfirmOrder();
                break;

            case R.id.btn_go_to_cart:
                if (activityBinder != null) {
                    activityBinder.navigateToCart();
                }
                break;

            case R.id.btn_send_otp:
                // A first send shows the titled "payment in progress" dialog and isResend is
                // false, so onOTPSent switches to the OTP layout.
                onClickSendOTP(false, true);
                break;

            case R.id.tv_resend_code:
                // A resend uses the plain wait dialog, and onOTPSent answers it with a toast
                // instead of a layout change.
                onClickSendOTP(true, false);
                break;
        }
    }

    @Override
    public void onTimerFinish() {
        Logger.debug(TAG, "onTimerFinish");
        // onBackPress reads this flag before timeoutUiUpdate locks the form.
        isTimeOut = true;
        timeoutUiUpdate();
    }

    @Override
    public void unRegisterActivityListener() {
        activityBinder = null;
    }

    @Override
    public void retry(IConstants.RetryActions retry) {
        switch (retry) {
            case GET_ORDER_ID:
                // Only a GET_ORDER_ID retry unlocks the current step; other retry actions leave
                // the UI as it is.
                enableUI(true, false);
                break;

            default:
                break;
        }
    }

    @Override
    public void orderSuccess(PaymentBean paymentBean) {
        enableUI(true, false);
        if (activityBinder != null) {
            // The UI is re-enabled and the wait dialog closed before the success screen is opened.
            activityBinder.navigateToSuccess(paymentBean.getOrderPlaced());
        }
    }

    @Override
    public void orderFailure(Message message) {
        enableUI(true, false);
        // Focus returns to the first OTP box so the code can be typed again.
        focusOtpEt();
        // An extra message is mapped by PaymentHelper to a string resource id; without one,
        // AppUtils turns the Message itself into text.
        if (message.getExtraMessage() != null) {
            String extraMessage = message.getExtraMessage();
            int errorMessage = PaymentHelper.getInstance().getSamriddhiError(extraMessage);
            showErrorMessage(true, getString(errorMessage));
        } else {
            showErrorMessage(true, AppUtils.getInstance().getString(message));
        }
    }

    @Override
    public void paymentDelayed(Message message) {
        // A delayed payment is treated like a failure: the OTP step stays open and shows an error.
        orderFailure(message);
    }

    /**
     * Required by the view interface; this screen takes no action on these callbacks.
     */
    @Override
    public void onPaymentSuccess(PaymentBean paymentBean) {

    }

    @Override
    public void onPaymentFailure(Message message, PaymentBean paymentBean) {

    }

    @Override
    public void initRazorPayPayment(PaymentBean paymentBean) {

    }

    @Override
    public void cancelledOrder(PaymentBean paymentBean) {

    }

    @Override
    public void onOTPSent(PaymentBean paymentBean, boolean isResend, String phone) {
        enableUI(true, false);
        // Only a first send switches to the OTP layout, and the phone number label is updated only
        // when the phone string is non-empty.
        if (!isResend) {
            if (!TextUtils.isEmpty(phone)) {
                setPhoneNumber(phone);
            }
            showOTPLayout(true);
        } else {
            Toast.makeText(getActivityContext(), getString(R.string.otp_resent_successfully),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOTPFailure(PaymentBean paymentBean, Message message) {
        enableUI(true, false);
        // Focus goes back to the card field whichever send, first or resend, produced the failure.
        focusCardEt();
        if (message.getExtraMessage() != null) {
            String extraMessage = message.getExtraMessage();
            int errorMessage = PaymentHelper.getInstance().getSamriddhiError(extraMessage);
            showErrorMessage(true, getString(errorMessage));
        } else {
            showErrorMessage(true, AppUtils.getInstance().getString(message));
        }
    }

    protected boolean onBackPress() {
        // Back is consumed only while the OTP layout is visible and the timer has not run out; it
        // then returns to the card step. In every other case false is returned, leaving the back
        // press to the caller.
        if (binder.rlOtpLayout.getVisibility() == View.VISIBLE && !isTimeOut) {
            // samriddhi otp dialog open and timer is not even completed, so go back
            // to samriddhi card layout.
            showOTPLayout(false);
            return true;
        }
        return false;
    }

    private void onClickSendOTP(boolean isResend, boolean isProgressDialog) {
        String cardNumber = binder.etCardNumber.getText().toString();
        // Guards against an empty field, since a resend reads the field again rather than the
        // stored number.
        if (TextUtils.isEmpty(cardNumber)) {
            showErrorMessage(true, getString(R.string.error_empty_card));
            return;
        }
        // Removes the dividers, so "1234 5678 9012 3456" is stored as "1234567890123456".
        cardNumber = cardNumber.replaceAll(" ", "");
        paymentBean.setSamradhiCardNo(cardNumber);
        // Locks the visible step and shows a wait dialog before the request; each presenter
        // callback calls enableUI(true, ...) to undo this.
        enableUI(false, isProgressDialog);
        ((IPaymentPresenter) getPresenter()).initOrder(paymentBean, isResend);
    }

    private void onClickConfirmOrder() {
        // All four boxes must hold text before the code is sent.
        if (validateCode()) {
            String otp1 = binder.etOtp1.getText().toString();
            String otp2 = binder.etOtp2.getText().toString();
            String otp3 = binder.etOtp3.getText().toString();
            String otp4 = binder.etOtp4.getText().toString();
            // Joined in box order, so boxes "1", "2", "3", "4" give "1234".
            String otp = otp1 + otp2 + otp3 + otp4;
            paymentBean.setSamradhiCartOTP(otp);
            enableUI(false, true);
            ((IPaymentPresenter) getPresenter()).verifyOrder(paymentBean);
        } else {
            showErrorMessage(true, getString(R.string.error_code));
        }
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return PaymentPresenterImpl.class;
    }

    @Override
    public void paymentModesFetchSuccess(List<PaymentMode> merchantPaymentModes) {
    }

    @Override
    public void walletInfoFetched(long amount) {
    }

    /**
     * Checks only that each box is non-empty; the characters and their count per box are not
     * checked.
     */
    private boolean validateCode() {
        if (TextUtils.isEmpty(binder.etOtp1.getText()) ||
                TextUtils.isEmpty(binder.etOtp2.getText()) ||
                TextUtils.isEmpty(binder.etOtp3.getText()) ||
                TextUtils.isEmpty(binder.etOtp4.getText())) {
            return false;
        }
        return true;
    }

    private void showOTPLayout(boolean show) {
        // show=true hides the card image and Send OTP, locks the card field, and reveals the OTP
        // layout, the resend link and Confirm; false reverses each of these.
        binder.ivSamriddhiCard.setVisibility(show ? View.GONE : View.VISIBLE);
        binder.btnSendOtp.setVisibility(show ? View.GONE : View.VISIBLE);
        binder.etCardNumber.setEnabled(!show);
        binder.rlOtpLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binder.tvResendCode.setVisibility(show ? View.VISIBLE : View.GONE);
        binder.btnConfirmPayment.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            focusOtpEt();
        } else {
            // Leaving the OTP step drops any stored OTP and clears the boxes, so an old code is
            // not carried into the next attempt.
            paymentBean.setSamradhiCartOTP(null);
            resetOTP();
        }
    }

    private void resetOTP() {
        binder.etOtp1.setText("");
        binder.etOtp2.setText("");
        binder.etOtp3.setText("");
        binder.etOtp4.setText("");
    }

    private void timeoutUiUpdate() {
        // After a timeout only Go to cart stays usable; makeUIEnable(false) then dims and disables
        // every other input.
        binder.btnGoToCart.setVisibility(View.VISIBLE);
        binder.btnConfirmPayment.setVisibility(View.GONE);
        binder.btnSendOtp.setVisibility(View.GONE);
        makeUIEnable(false);
    }

    private void makeUIEnable(boolean enable) {
        // Disabled controls are drawn at 60% opacity, enabled ones at full opacity.
        float alpha = enable ? 1f : 0.6f;
        binder.tvTotalPrice.setAlpha(alpha);
        binder.tvTotalPrice.setClickable(enable);
        binder.tvTotalPrice.setEnabled(enable);

        binder.tvTotalPriceSign.setAlpha(alpha);
        binder.tvTotalPriceSign.setClickable(enable);
        binder.tvTotalPriceSign.setEnabled(enable);

        binder.etCardNumber.setAlpha(alpha);
        binder.etCardNumber.setClickable(enable);
        binder.etCardNumber.setEnabled(enable);

        binder.btnSendOtp.setAlpha(alpha);
        binder.btnSendOtp.setClickable(enable);
        binder.btnSendOtp.setEnabled(enable);

        binder.etOtp1.setAlpha(alpha);
        binder.etOtp1.setClickable(enable);
        binder.etOtp1.setEnabled(enable);

        binder.etOtp2.setAlpha(alpha);
        binder.etOtp2.setClickable(enable);
        binder.etOtp2.setEnabled(enable);

        binder.etOtp3.setAlpha(alpha);
        binder.etOtp3.setClickable(enable);
        binder.etOtp3.setEnabled(enable);

        binder.etOtp4.setAlpha(alpha);
        binder.etOtp4.setClickable(enable);
        binder.etOtp4.setEnabled(enable);

        binder.tvResendCode.setAlpha(alpha);
        binder.tvResendCode.setClickable(enable);
        binder.tvResendCode.setEnabled(enable);

        binder.btnConfirmPayment.setAlpha(alpha);
        binder.btnConfirmPayment.setClickable(enable);
        binder.btnConfirmPayment.setEnabled(enable);
    }

    /**
     * isEnable=false clears the error, shows a wait dialog (titled when isProgressDialog is true)
     * and disables the visible step; isEnable=true closes the dialog and re-enables that step.
     */
    private void enableUI(boolean isEnable, boolean isProgressDialog) {
        if (isEnable) {
            closeWaitDialogue();
        } else {
            showErrorMessage(false, "");
            if (isProgressDialog) {
                showWaitDialogue(null,
                        getString(R.string.payment_inprogress),
                        R.style.CustomProgressDialog);
            } else {
                showWaitDialogue();
            }
        }
        // Only the visible step's controls are toggled, so while the OTP layout shows, the card
        // field keeps the disabled state that showOTPLayout gave it.
        if (binder.rlOtpLayout.getVisibility() == View.VISIBLE) {
            binder.etOtp1.setEnabled(isEnable);
            binder.etOtp2.setEnabled(isEnable);
            binder.etOtp3.setEnabled(isEnable);
            binder.etOtp4.setEnabled(isEnable);
            binder.btnConfirmPayment.setEnabled(isEnable);
        } else {
            binder.etCardNumber.setEnabled(isEnable);
            binder.btnSendOtp.setEnabled(isEnable);
        }
    }

    private void setPhoneNumber(String phoneNumber) {
        binder.tvMobileNumber.setText(phoneNumber);
    }

    private void showErrorMessage(boolean toShow, String errorMessage) {
        // INVISIBLE rather than GONE keeps the message's space in the layout, so nothing shifts
        // when it appears.
        binder.tvErrorMessage.setVisibility(toShow ? View.VISIBLE : View.INVISIBLE);
        binder.tvErrorMessage.setText(errorMessage);
    }

    @Override
    public void onOTPValueUpdate(String data) {
        // Any edit to an OTP box hides the current error.
        binder.tvErrorMessage.setVisibility(View.INVISIBLE);
        // Confirm is enabled only when the combined OTP has exactly four characters.
        if (data.length() == 4) {
            binder.btnConfirmPayment.setEnabled(true);
        } else {
            binder.btnConfirmPayment.setEnabled(false);
        }
    }

    private class CardTextWatcher implements TextWatcher {

        private static final int TOTAL_DIGITS = 16;
        // 4 numbers and then a separator
        private static final int DIVIDER_POSITION = 4;
        /**
         * With a modulo of 5, the text indices 4, 9 and 14 are the divider slots, because (i + 1)
         * % 5 == 0 there.
         */
        private static final int DIVIDER_MODULO = DIVIDER_POSITION + 1;
        // max characters including separators
        private static final int TOTAL_SYMBOLS = 19;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            showErrorMessage(false, "");
            // Any misplaced character triggers a rebuild from up to 16 extracted digits; typing
            // "12345" becomes "1234 5".
            if (!isInputCorrect(s, TOTAL_SYMBOLS, DIVIDER_MODULO, DIVIDER)) {
                s.replace(0, s.length(), buildCorrectString(getDigitArray(s, TOTAL_DIGITS),
                        DIVIDER_POSITION, DIVIDER));
            }

            // Send OTP is enabled only at 19 characters, meaning all 16 digits are present; when
            // the field is empty the button keeps its previous state.
            if (!TextUtils.isEmpty(binder.etCardNumber.getText())) {
                if (binder.etCardNumber.getText().length() == 19) {
                    binder.btnSendOtp.setEnabled(true);
                } else {
                    binder.btnSendOtp.setEnabled(false);
                }
            }

        }

        /**
         * Check if input is correct
         *
         * @param s                  target string
         * @param size               expected length
         * @param dividerPosition    expected position of divider
         * @param divider            expected symbol of divider
         * @return true if input is correct, otherwise false
         */
        private boolean isInputCorrect(Editable s, int size, int dividerPosition, char divider) {
            // Text longer than the limit fails; slots 4, 9 and 14 must hold the divider and every
            // other slot a digit, so empty text counts as correct.
            boolean isCorrect = s.length() <= size;
            for (int i = 0; i < s.length(); i++) {
                if (i > 0 && (i + 1) % dividerPosition == 0) {
                    // The &= keeps the result false once any single check has failed.
                    isCorrect &= divider == s.charAt(i);
                } else {
                    isCorrect &= Character.isDigit(s.charAt(i));
                }
            }
            return isCorrect;
        }

        /**
         * Creates a string from input digits with filter
         *
         * @param digits             target digit array
         * @param dividerPosition    position to place a divider
         * @param divider            the divider symbol
         * @return the correct string with divider symbol
         */
        private String buildCorrectString(char[] digits, int dividerPosition, char divider) {
            final StringBuilder formatted = new StringBuilder();

            for (int i = 0; i < digits.length; i++) {
                // Slots left unfilled by getDigitArray keep the char default 0, and they lie only
                // at the end, so skipping them drops the unused tail.
                if (digits[i] != 0) {
                    formatted.append(digits[i]);
                    // Here the index counts digits, not text, so with a dividerPosition of 4 a
                    // divider follows digits 3, 7 and 11 but never the last slot; 8 digits give
                    // "1234 5678 ".
                    if ((i > 0) && (i < (digits.length - 1)) && (((i + 1) % dividerPosition) == 0)) {
                        formatted.append(divider);
                    }
                }
            }

            return formatted.toString();
        }

        /**
         * Retrieves array with of digits from the string by maximum size
         *
         * @param s          target string
         * @param maxChars   max digits count to place in resulting array
         * @return array of digits
         */
        private char[] getDigitArray(final Editable s, final int maxChars) {
            char[] digits = new char[maxChars];
            int index = 0;
            // Non-digits, including dividers, are skipped, and collection stops at 16 digits, so
            // any extra digits are dropped.
            for (int i = 0; i < s.length() && index < maxChars; i++) {
                char current = s.charAt(i);
                if (Character.isDigit(current)) {
                    digits[index] = current;
                    index++;
                }
            }
            return digits;
        }
    }

    private void focusCardEt() {
        // Runs 300 ms later on the view's queue, then focuses the card field, puts the cursor at
        // the end of its text and opens the keyboard.
        binder.etCardNumber.postDelayed(new Runnable() {
            @Override
            public void run() {
                binder.etCardNumber.requestFocus();
                if (binder.etCardNumber.getText() != null) {
                    binder.etCardNumber.setSelection(binder.etCardNumber.getText().length());
                }
                new KeyBoardUtil().showKeyBoard(getActivity(), binder.etCardNumber);
            }
        }, 300);
    }

    private void focusOtpEt() {
        // Same delayed focus-and-keyboard step as focusCardEt, aimed at the first OTP box.
        binder.etOtp1.postDelayed(new Runnable() {
            @Override
            public void run() {
                binder.etOtp1.requestFocus();
                new KeyBoardUtil().showKeyBoard(getActivity(), binder.etOtp1);
            }
        }, 300);
    }
}
