/*
 * Shows the user's orders in a RecyclerView, fetched through OrdersListPresenter once the view
 * exists, with the host's wait dialogue open until onOrdersListReceived or
 * onOrdersListReceivingFailed closes it. The adapter is created only when orders arrive, so search
 * filtering and order status updates are ignored until then. An empty result swaps the list for a
 * no-orders view and hides the search box. The hosting activity, when it implements
 * IOrderActivityInteractor, is captured in onAttach and handed to the adapter so item interactions
 * reach it.
 */
package com.evtato.ecomm.ui.orders.orders_list.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.databinding.FragmentOrdersListBinding;
import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.OrderBean;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.base.activity.views.BaseActivity;
import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;
import com.evtato.ecomm.ui.orders.IOrderActivityInteractor;
import com.evtato.ecomm.ui.orders.IOrderFragmentInteractor;
import com.evtato.ecomm.ui.orders.orders_list.presenters.OrdersListPresenter;
import com.evtato.ecomm.ui.orders.orders_list.views.IOrdersListView;
import com.evtato.ecomm.ui.orders.orders_list.views.adapter.OrderListRecyclerViewAdapter;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of orders.
 * The hosting activity may implement {@link IOrderActivityInteractor}
 * to receive interactions from this fragment.
 */
public class OrdersListFragment extends EcommFragment implements IOrdersListView, IOrderFragmentInteractor {

    /**
     * Bundle key under which newInstance stores the column count.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    private RecyclerView recyclerView;
    /**
     * Host activity as an IOrderActivityInteractor; null when the host does not implement it and
     * after onDetach.
     */
    private IOrderActivityInteractor onOrderListFragmentInteractionListener;
    private FragmentOrdersListBinding binder;
    /**
     * Null until the first orders list arrives, which is why every use is null-checked.
     */
    private OrderListRecyclerViewAdapter adapter;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public OrdersListFragment() {
    }

    /**
     * Stores the column count in the fragment arguments, so it survives when the fragment manager
     * recreates the fragment.
     */
    public static OrdersListFragment newInstance(int columnCount) {
        OrdersListFragment fragment = new OrdersListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with the container's context instead of the supplied inflater, so this relies
        // on container being non-null.
        binder = FragmentOrdersListBinding.inflate(LayoutInflater.from(container.getContext()));
        recyclerView = binder.recyclerView;
        ((AppCompatActivity) getActivity()).setSupportActionBar(binder.toolbarOrdersList);

        // A query that is empty or only whitespace is passed on too; the filter then restores the
        // full list, so clearing the box shows every order again.
        binder.searchViewOrdersList.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Typing before the orders have loaded does nothing, because the adapter does not
                // exist yet.
                if (adapter != null && query != null) {

                    String queryFiltered = query.trim();
                    adapter.getFilter().filter(queryFiltered);
                }
                // Returning false leaves SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null && newText != null) {

                    String queryFiltered = newText.trim();
                    adapter.getFilter().filter(queryFiltered);
                }
                return false;
            }
        });

        binder.btStartShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start-shopping button, shown in the empty state, simply closes the host
                // activity.
                getActivity().finish();
            }
        });
        return binder.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("OrdersListHistory", "OrdersListHistoryFragment: ");
        // The request goes out only after the view exists, so binder and recyclerView are set by
        // the time a result callback arrives.
        OrdersListPresenter presenter = (OrdersListPresenter) getPresenter();
        presenter.getOrdersList();
        ((BaseActivity) getActivity()).showWaitDialogue();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves the listener null, and the adapter
        // then receives null.
        if (context instanceof IOrderActivityInteractor) {
            onOrderListFragmentInteractionListener = (IOrderActivityInteractor) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to an activity it is no longer attached to.
        onOrderListFragmentInteractionListener = null;
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return OrdersListPresenter.class;
    }

    @Override
    public void onOrdersListReceived(List<OrderBean> orders) {
        ((BaseActivity) getActivity()).closeWaitDialogue();
        // Copies into a List<BaseBean> because that is the element type the adapter is given.
        List<BaseBean> orderBeans = new ArrayList<>();
        orderBeans.addAll(orders);
        Log.e("OrdersListHistory", "onOrdersListReceived: " + orderBeans.size());
        // Each result builds a fresh adapter, replacing any earlier one along with its filter
        // state.
        adapter = new OrderListRecyclerViewAdapter(getActivity(), orderBeans, onOrderListFragmentInteractionListener);
        recyclerView.setAdapter(adapter);
        // For example, 0 orders makes noOrdersView VISIBLE and the search view GONE; 3 orders does
        // the reverse.
        boolean isNoOrdersVisible = orders == null || orders.size() == 0;
        binder.noOrdersView.setVisibility(isNoOrdersVisible ? View.VISIBLE : View.GONE);
        binder.searchViewOrdersList.setVisibility(isNoOrdersVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onOrdersListReceivingFailed(Message message) {
        ((BaseActivity) getActivity()).closeWaitDialogue();
        // The Message is turned into display text by AppUtils before being shown in a snackbar.
        UIUtil.showSnackBar(binder.getRoot(), getActivity(), AppUtils.getInstance().getString(message));
    }

    @Override
    public void onOrderStatusChangedCallBack(OrderBean order, int updatedPos) {
        // updatedPos is passed straight to the adapter as the item's position; updates arriving
        // before the list loads are dropped.
        if (adapter != null) {
            adapter.updateItem(order, updatedPos);
        }
    }
}
