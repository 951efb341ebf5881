/*
 * Confirms a placed order and lists its display ids, with Continue Shopping and Track Order
 * buttons that hand off to the host through IActivityBinder. newInstance puts the orders and a
 * multi-order flag in the arguments; onCreateView restores them and builds the message. The
 * listener comes from newInstance or, failing that, from the attaching context. It is cleared on
 * detach, so each navigation call checks it first.
 */
package com.evtato.ecomm.ui.payment.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentOrderSuccessBinding;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.verifycart.MultiOrderDetails;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.base.fragment.views.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderSuccessFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "OrderSuccess";

    private FragmentOrderSuccessBinding binder;
    private IActivityBinder fragmentListener;
    private ArrayList<MultiOrderDetails> orders;
    private boolean isMultiOrder;

    public OrderSuccessFragment() {
    }

    private OrderSuccessFragment(IActivityBinder fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fallback lets an instance rebuilt by the system, which bypasses newInstance, still
        // navigate when its activity implements IActivityBinder.
        if (fragmentListener == null && context instanceof IActivityBinder) {
            fragmentListener = (IActivityBinder) context;
        }
    }

    public static OrderSuccessFragment newInstance(IActivityBinder fragmentListener, List<MultiOrderDetails> orders, boolean isMultiOrders) {
        Logger.debug(TAG, "newInstance");
        Bundle bundle = new Bundle();
        // The cast requires an ArrayList; a null list passes through and later hides the detail
        // text.
        bundle.putSerializable("order_id", (ArrayList<MultiOrderDetails>) orders);
        bundle.putBoolean("is_multi_order", isMultiOrders);
        OrderSuccessFragment fragment = new OrderSuccessFragment(fragmentListener);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        orders = (ArrayList<MultiOrderDetails>) bundle.getSerializable("order_id");
        isMultiOrder = bundle.getBoolean("is_multi_order");
        binder = FragmentOrderSuccessBinding.inflate(inflater, container, false);
        initView();
        return binder.getRoot();
    }

    private void initView() {
        binder.btnContinueShopping.setOnClickListener(this);
        binder.btnTrackOrder.setOnClickListener(this);
        if (orders != null) {
            // For orders "A1" with three sub-orders and "B2", the text is the success line, a
            // newline, the multi-order label, then "A1", the split text for 3, the joint word, and
            // "B2".
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getString(R.string.payment_order_success));
            stringBuilder.append("\n");
            if(isMultiOrder) {
                stringBuilder.append(getString(R.string.payment_multiorder));
            } else {
                stringBuilder.append(getString(R.string.payment_singleorder));
            }
            stringBuilder.append(" ");
            for (int i = 0; i < orders.size(); i++) {
                // Puts the joint word only between entries, never before the first.
                if (i > 0) {
                    stringBuilder.append(" ");
                    stringBuilder.append(getString(R.string.multiorders_joint));
                    stringBuilder.append(" ");
                }
                stringBuilder.append("\"");
                stringBuilder.append(orders.get(i).getDisplayId());
                stringBuilder.append("\"");
                // The split note is added only when the sub-order list is present and non-empty,
                // with its size as the format argument.
                if(orders.get(i).getSubOrders() != null && orders.get(i).getSubOrders().size() > 0) {
                    stringBuilder.append(" ");
                    stringBuilder.append(getString(R.string.payment_split_details, orders.get(i).getSubOrders().size()));
                }
            }
            String successDes = stringBuilder.toString();
            binder.tvSuccessDetail.setText(successDes);
        } else {
            // Without orders there is nothing to list, so the detail line is removed from the
            // layout.
            binder.tvSuccessDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_continue_shopping:
                // The listener may be null after onDetach or when neither newInstance nor the host
                // supplied it; the tap is then ignored.
                if (fragmentListener != null) {
                    fragmentListener.navigateToHome();
                }
                break;

            case R.id.btn_track_order:
                if (fragmentListener != null) {
                    fragmentListener.navigateToOrder();
                }
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentListener = null;
    }


    /**
     * Back goes home instead of returning to the payment screen behind this one.
     */
    @Override
    public void onBackPressed() {
        if (fragmentListener != null) {
            fragmentListener.navigateToHome();
        }
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        // No presenter is attached to this screen.
        return null;
    }
}
