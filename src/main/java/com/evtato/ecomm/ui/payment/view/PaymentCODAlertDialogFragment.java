/*
 * Shows a bottom sheet explaining the cash-on-delivery restriction. It adds a cashback line when a
 * cashback amount is given and a wallet line when the wallet is in use. newInstance stores both
 * values in the arguments bundle, and onViewCreated reads them back to build the message. The
 * submit button dismisses the sheet and calls the registered listener only when one is set; the
 * close icon just dismisses. After each layout pass the sheet is forced fully expanded.
 */
package com.evtato.ecomm.ui.payment.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentPaymentCashbackDialogBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtato.ecomm.platformutil.logger.Logger;

public class PaymentCODAlertDialogFragment extends BottomSheetDialogFragment {

    private static final String ARG_CASHBACK_AMT = "cashBackAmount";
    private static final String ARG_IS_USING_WALLET = "isUsingWallet";
    private Context context;
    /**
     * Set through setListener. Without one, the submit button does nothing, not even dismiss.
     */
    private CashBackAlertListener cashBackAlertListener;
    private FragmentPaymentCashbackDialogBinding listDialogBinding;

    public PaymentCODAlertDialogFragment() {
        // Empty constructor is required for DialogFragment
    }

    /**
     * This context is used for every string lookup in onViewCreated. When the system recreates the
     * sheet through the empty constructor, the context it is attached to is used instead.
     */
    public PaymentCODAlertDialogFragment(Context context) {
        this.context = context;
    }

    /**
     * Only whether the cashback string is empty affects the text; its value is never shown.
     */
    public static PaymentCODAlertDialogFragment newInstance(String cashBackAmount, boolean isUsingWallet, Context context) {
        PaymentCODAlertDialogFragment frag = new PaymentCODAlertDialogFragment(context);
        Bundle args = new Bundle();
        args.putSerializable(ARG_CASHBACK_AMT, cashBackAmount);
        args.putBoolean(ARG_IS_USING_WALLET, isUsingWallet);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The given inflater and container are unused; the layout is inflated from the activity
        // with no parent.
        listDialogBinding = FragmentPaymentCashbackDialogBinding.inflate(LayoutInflater.from(getActivity()));
        return listDialogBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String cashBack = (String) getArguments().getSerializable(ARG_CASHBACK_AMT);
        // A missing flag reads as false.
        Boolean isUsingWallet = getArguments().getBoolean(ARG_IS_USING_WALLET);
        Context context = this.context != null ? this.context : getContext();
        String title = context.getString(R.string.alert_cod_error_title);
        listDialogBinding.tvItemTitle.setText("" + title);
        StringBuilder message = new StringBuilder();
        // With a non-empty cashback and the wallet in use, the message is the cashback line, a
        // blank line, then the wallet line. With neither, the message is empty.
        if (!TextUtils.isEmpty(cashBack)) {
            message.append(context.getString(R.string.alert_cashback_message)).append('\n').append('\n');
        }
        if (isUsingWallet) {
            message.append(context.getString(R.string.cod_with_wallet_restriction_message)).append('\n');
        }
        listDialogBinding.tvItemMessage.setText(message.toString());
        listDialogBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cashBackAlertListener != null) {
                    // The sheet is dismissed before the listener continues the payment.
                    dismiss();
                    cashBackAlertListener.continuePayment();
                }

            }
        });
        // The close icon uses the shared listener below, which switches on the view id.
        listDialogBinding.ivCloseCancel.setOnClickListener(onClickListener);

        // Expand the bottom sheet fully once it is laid out
        view.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        try {
                            // getDialog() is a BottomSheetDialog because this class extends
                            // BottomSheetDialogFragment, and design_bottom_sheet is the material
                            // library's sheet container. The listener is never removed, so the
                            // expanded state and zero peek height are applied again on every
                            // layout pass. Any exception is logged and ignored.
                            FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
                            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            behavior.setPeekHeight(0);
                        } catch (Exception e) {
                            Logger.error("", "Eating up exception");
                        }
                    }
                });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void setListener(CashBackAlertListener listener) {
        cashBackAlertListener = listener;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the close icon uses this listener; other ids fall through with no effect.
            switch (view.getId()) {
                case R.id.iv_close_cancel:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Implemented by the caller to go on with payment after the user accepts the alert.
     */
    public interface CashBackAlertListener {
        void continuePayment();
    }
}
