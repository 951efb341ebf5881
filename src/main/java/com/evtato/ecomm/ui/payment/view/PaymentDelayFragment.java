/*
 * Shows a payment-delay screen where the single button and the back key both send the user home
 * through an IActivityBinder listener. newInstance stores the error description and error type in
 * the arguments Bundle and hands the listener to a private constructor. onAttach falls back to the
 * host context when no listener was given, onCreateView reads the arguments back, and onDetach
 * clears the listener so later clicks do nothing.
 */
package com.evtato.ecomm.ui.payment.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentPaymentDelayBinding;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.base.fragment.views.BaseFragment;
import com.evtato.ecomm.ui.payment.PaymentErrorType;

public class PaymentDelayFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "PaymentDelay";

    private IActivityBinder fragmentListener;

    private String errorDes;
    private PaymentErrorType paymentErrorType;
    private FragmentPaymentDelayBinding binder;

    /**
     * Used by the framework when it recreates this fragment; the listener is then taken in onAttach.
     */
    public PaymentDelayFragment() {
    }

    /**
     * The listener is passed in directly, not through the arguments Bundle. newInstance builds
     * this fragment with it.
     */
    private PaymentDelayFragment(IActivityBinder fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener passed through newInstance takes precedence; the host context is used only
        // when none was given, as after the framework recreates the fragment through the public
        // constructor.
        if (fragmentListener == null && context instanceof IActivityBinder) {
            fragmentListener = (IActivityBinder) context;
        }
    }

    public static PaymentDelayFragment newInstance(IActivityBinder fragmentListener, PaymentErrorType paymentErrorType, String errorMessage) {
        Logger.debug(TAG, "newInstance");
        Bundle bundle = new Bundle();
        bundle.putString("errorDes", errorMessage);
        bundle.putSerializable("payment_error_type", paymentErrorType);
        PaymentDelayFragment fragment = new PaymentDelayFragment(fragmentListener);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Relies on the arguments Bundle that newInstance sets.
        errorDes = bundle.getString("errorDes");
        paymentErrorType = (PaymentErrorType) bundle.getSerializable("payment_error_type");
        // attachToRoot is false, so the returned root is attached to the container by the
        // framework.
        binder = FragmentPaymentDelayBinding.inflate(inflater, container, false);
        initView();
        return binder.getRoot();
    }

    private void initView() {
        binder.btnContinueShopping.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_continue_shopping:
                // The listener is null after onDetach, or when neither newInstance nor the host
                // context supplied one; the click is then ignored.
                if (fragmentListener != null) {
                    fragmentListener.navigateToHome();
                }
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentListener = null;
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back leads home in the same way as the button, but only while a listener is held.
        if (fragmentListener != null) {
            fragmentListener.navigateToHome();
        }
    }
}
