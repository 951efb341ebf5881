/*
 * Hosts the order list and order detail fragments in one container, backed by a single back stack.
 * On create it adds OrdersListFragment as the root, tagged with its class's toString. Navigation
 * callbacks add detail fragments on top. Status changes are routed back to fragments by looking
 * them up with those tags. A sub-order change is first copied into its parent's stored sub-order,
 * and then the detail and list fragments are refreshed with the parent.
 */
package com.evtato.ecomm.ui.orders.orders_list.views;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivityOrdersListBinding;
import com.evtato.ecomm.beans.OrderBean;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.base.fragment.views.BaseFragment;
import com.evtato.ecomm.ui.middleware.session.presenter.ISessionHandlerPresenter;
import com.evtato.ecomm.ui.middleware.session.views.SessionHandlerActivity;
import com.evtato.ecomm.ui.orders.IOrderActivityInteractor;
import com.evtato.ecomm.ui.orders.IOrderFragmentInteractor;
import com.evtato.ecomm.ui.orders.order_details.views.OrderDetailsFragment;
import com.evtato.ecomm.ui.orders.orders_list.presenters.OrderListParentPresenter;
import com.evtato.ecomm.ui.orders.orders_list.views.fragments.OrdersListFragment;
import com.evtato.ecomm.utils.KeyBoardUtil;

public class OrdersListActivity extends SessionHandlerActivity implements IOrderListParentView, IOrderActivityInteractor {

    private final String TAG = "OrdersListActivity";
    ActivityOrdersListBinding binder;
    /**
     * Serves as both the fragment tag and the back-stack name; onSubOrderStatusChanged looks up
     * the detail fragment by it.
     */
    private final String ORDER_DETAIL_TAG = "order_details";
    private final String SUB_ORDER_DETAIL_TAG = "sub_order_details";


    @Override
    protected Class<? extends ISessionHandlerPresenter> getSessionPresenter() {
        return OrderListParentPresenter.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, because addFragmentToBackstack reads
        // binder.container for the container id.
        binder = ActivityOrdersListBinding.inflate(getLayoutInflater());
        setContentView(binder.getRoot());
        initView();
    }


    // The root fragment is never popped; the activity finishes instead
    @Override
    public void onBackPressed() {
        // Example: list plus details gives a count of 2, so back pops to the list. The list alone
        // gives 1, so the activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) super.onBackPressed();
        else finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar Up arrow behaves exactly like Back.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onNavigateUp() {
        return super.onNavigateUp();
    }


    private void initView() {
        loadRootFragment();
    }

    private void loadRootFragment() {
        Log.e("OrdersListHistory", "OrdersListFragment: ");
        BaseFragment fragment = getContentFragment();
        // The tag is the class's toString, which is the same string onOrderStatusChanged uses to
        // find the list fragment.
        addFragmentToBackstack(fragment, fragment.getClass().toString());
    }

    /**
     * Fragments are added, not replaced, so earlier ones stay in the manager and can still be
     * found by tag. A null fragment is ignored.
     */
    private void addFragmentToBackstack(final BaseFragment fragment, final String backTag) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(binder.container.getId(), fragment, backTag).addToBackStack(backTag);
            fragmentTransaction.commit();
        }
    }


    private BaseFragment getContentFragment() {

        return OrdersListFragment.newInstance(1);
    }


    @Override
    public void onNavToOrderDetails(OrderBean orderBean, int parentPosition) {
        Logger.info(TAG, "onNavToOrderDetails");
        // The keyboard is hidden before the details fragment covers the current screen.
        new KeyBoardUtil().hideKeyboard(this);
        addFragmentToBackstack(OrderDetailsFragment.newInstance(orderBean, parentPosition), ORDER_DETAIL_TAG);
    }

    @Override
    public void onNavToSubOrderDetails(OrderBean subOrderBean, int parentPosition) {
        Logger.info(TAG, "onNavToSubOrderDetails");
        new KeyBoardUtil().hideKeyboard(this);
        addFragmentToBackstack(OrderDetailsFragment.newInstance(subOrderBean, parentPosition), SUB_ORDER_DETAIL_TAG);

    }


    @Override
    public void onOrderStatusChanged(OrderBean orderBean, int parentPosition) {
        Logger.info(TAG, "onOrderStatusChanged");

        if (orderBean != null) {
            // An order with no parent is top level, so the list fragment is told directly with the
            // given position.
            if (orderBean.getParentOrder() == null) {
                Logger.info(TAG, "order updated");
                Fragment f = getSupportFragmentManager().findFragmentByTag(OrdersListFragment.class.toString());
                if (f instanceof IOrderFragmentInteractor)
                    ((IOrderFragmentInteractor) f).onOrderStatusChangedCallBack(orderBean, parentPosition);
            } else {
                Logger.info(TAG, "sub order updated");
                if (orderBean.getParentOrder() != null)
                    onSubOrderStatusChanged(orderBean, parentPosition);
            }
        }

    }

    private void onSubOrderStatusChanged(OrderBean subOrder, int subOrderPosition) {

        if (subOrder == null || subOrder.getParentOrder() == null) return;
        final OrderBean parent = subOrder.getParentOrder();
        // Two positions meet here: the incoming position indexes the parent's sub-order list,
        // while the fragments are refreshed with the parent's own index.
        int parentPosition = subOrder.getParentIndex();
        OrderBean bean = parent.getSubOrders().get(subOrderPosition);
        if (bean != null) {
            // The stored sub-order is updated in place, so the parent passed to both fragments
            // already carries the new state.
            bean.copyNewSubOrderState(subOrder);

           // The ORDER_DETAIL_TAG fragment is refreshed with the parent, and then the list
           // fragment is refreshed with it too.
           Fragment f = getSupportFragmentManager().findFragmentByTag(ORDER_DETAIL_TAG);
            if (f instanceof IOrderFragmentInteractor)
                ((IOrderFragmentInteractor) f).onOrderStatusChangedCallBack(parent, parentPosition);
            f = getSupportFragmentManager().findFragmentByTag(OrdersListFragment.class.toString());
            if (f instanceof IOrderFragmentInteractor)
                ((IOrderFragmentInteractor) f).onOrderStatusChangedCallBack(parent, parentPosition);

        }

    }

    @Override
    protected void handleGlobalTryAgain(Intent data, Bundle settings) {
        // Retry depends on the fragment type found in the container: the list uses the base retry,
        // and a detail fragment reloads its own data.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
if (f instanceof OrdersListFragment) {

    super.handleGlobalTryAgain(data,settings);
}
else if (f instanceof OrderDetailsFragment)
    ((OrderDetailsFragment)f).reloadData();
    }

    @Override
    protected boolean doAuthenticateUser() {
        // Always returns true to the base session activity.
        return true;
    }
}
