/*
 * Shows the failure description after a failed payment and a try-again button whose effect depends
 * on the error type. newInstance stores the description and type in the arguments, and
 * onCreateView reads them back before inflating and wiring the view. The host can disable retrying
 * through onTimerFinish; the other listener callbacks are no-ops.
 */
package com.evtato.ecomm.ui.payment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentOrderFailureBinding;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.payment.PaymentBean;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.base.fragment.views.BaseFragment;
import com.evtato.ecomm.ui.payment.PaymentErrorType;
import com.evtato.ecomm.utils.IConstants;

public class OrderFailureFragment extends BaseFragment implements View.OnClickListener, IPaymentActivityListener {

    private FragmentOrderFailureBinding binder;
    private IActivityBinder fragmentListener;
    private PaymentErrorType paymentErrorType;
    private String errorDes;

    public OrderFailureFragment() {
    }

    /**
     * Only newInstance supplies the listener. An instance the system rebuilds through the public
     * constructor has none, and onDetach clears it again.
     */
    private OrderFailureFragment(IActivityBinder fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * The description and type go in the arguments so they survive recreation; the listener is
     * held only in the field.
     */
    public static OrderFailureFragment newInstance(IActivityBinder fragmentListener, PaymentErrorType paymentErrorType, String errorDescription) {
        Bundle bundle = new Bundle();
        bundle.putString("errorDes", errorDescription);
        bundle.putSerializable("payment_error_type", paymentErrorType);
        OrderFailureFragment fragment = new OrderFailureFragment(fragmentListener);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Requires arguments set by newInstance, since getArguments is dereferenced directly.
        errorDes = bundle.getString("errorDes");
        paymentErrorType = (PaymentErrorType) bundle.getSerializable("payment_error_type");
        binder = FragmentOrderFailureBinding.inflate(inflater, container, false);
        initView();
        return binder.getRoot();
    }

    private void initView() {
        binder.btnTryAgain.setOnClickListener(this);
        binder.tvErrorDesc.setText(errorDes);
    }

    @Override
    public void onTimerFinish() {
        // Needs the view to exist, as binder is set only in onCreateView; afterwards the button
        // stays disabled for this view.
        binder.btnTryAgain.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_try_again) {
            tryAgainButtonClick();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentListener = null;
    }

    private void tryAgainButtonClick() {
        // The switch needs a non-null type. Only PAYMENT_FAILED and PAYMENT_TIME_OUT act, going
        // back a step; any other type makes the button do nothing.
        switch (paymentErrorType) {
            case PAYMENT_FAILED:
            case PAYMENT_TIME_OUT:
                getActivity().onBackPressed();
                break;
        }

    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        // No presenter is attached to this screen.
        return null;
    }

    @Override
    public void onPaymentFailure(Message message, PaymentBean paymentBean) {
    }

    @Override
    public void onPaymentSuccess(PaymentBean paymentBean) {
    }

    @Override
    public void retry(IConstants.RetryActions retryAction) {
    }

    @Override
    public void unRegisterActivityListener() {
    }
}
