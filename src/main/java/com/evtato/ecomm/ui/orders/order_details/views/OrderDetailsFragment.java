/*
 * Shows one order's details screen and drives its return, rating, invoice and cancel actions. When
 * the view is created, it sends three requests to the presenter: order details, returns, and
 * status history. Each reply arrives through a view-interface callback and updates shared state:
 * the order, the return list and the tracking history. Both the details reply and the history
 * reply rebuild the order adapter from that state. The return adapter is kept across rebuilds and
 * reattached each time. Cancelling is a chain of calls: refund info, an optional confirm popup,
 * cancel reasons, a reason dialog, then the cancel submission, which ends in a reload.
 */
package com.evtato.ecomm.ui.orders.order_details.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentOrderDetailsBinding;
import com.evtato.ecomm.beans.CancelReason;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.OrderBean;
import com.evtato.ecomm.beans.OrderItem;
import com.evtato.ecomm.beans.OrderRating;
import com.evtato.ecomm.beans.ReturnableOrderItem;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.request.CancelRefundInfoResponse;
import com.evtato.ecomm.platformutil.network.response.GetOrderRatingResponse;
import com.evtato.ecomm.platformutil.network.response.OrderCancelReasonsResponse;
import com.evtato.ecomm.platformutil.network.response.OrderStatusHistoryResponse;
import com.evtato.ecomm.platformutil.network.response.SubmitOrderRatingResponse;
import com.evtato.ecomm.platformutil.network.response.payment.CancelOrderResponse;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.base.activity.views.BaseActivity;
import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;
import com.evtato.ecomm.ui.orders.IOrderActivityInteractor;
import com.evtato.ecomm.ui.orders.IOrderFragmentInteractor;
import com.evtato.ecomm.ui.orders.order_details.presenters.IOrderDetailsPresenter;
import com.evtato.ecomm.ui.orders.order_details.presenters.OrderDetailsPresenter;
import com.evtato.ecomm.ui.orders.order_details.views.adapters.OrderDetailsAdapter;
import com.evtato.ecomm.ui.orders.order_details.views.adapters.ReturnsDetailsAdapter;
import com.evtato.ecomm.ui.orders.order_rating.enums.ReviewType;
import com.evtato.ecomm.ui.orders.order_rating.views.OrderRatingActivity;
import com.evtato.ecomm.ui.orders.order_return.views.OrderReturnActivity;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.DialogUtils;
import com.evtato.ecomm.utils.ResourcesUtils;
import com.evtato.ecomm.utils.UIUtil;
import com.pritanor.android.Smartech;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Also acts as the click listener for the order adapter, the listener for the cancel-reason
 * dialog, and the receiver of order updates pushed from the host activity.
 */
public class OrderDetailsFragment extends EcommFragment implements IOrderDetailsView, IOrderReturnsView, IOrderCancelView, CancelReasonsDialogFragment.OrderCancelDialogListener,
        OrderDetailsAdapter.OrderDetailsItemClickListener, IOrderFragmentInteractor {

    /**
     * View binding, set in onCreateView. The methods that read it assume the view exists.
     */
    private FragmentOrderDetailsBinding binder;
    /**
     * Created on the first return result and then only refreshed, so it survives every rebuild of
     * the order adapter.
     */
    private ReturnsDetailsAdapter returnAdapter;
    /**
     * Replaced by a new instance each time showDetails runs, which is why the return data has to
     * be copied onto it again after each rebuild.
     */
    private OrderDetailsAdapter adapter;
    /**
     * Starts as the order passed in the arguments and is replaced by each fresh server copy or by
     * an update pushed from the activity.
     */
    private OrderBean orderInternal;
    /**
     * Return entries shown in the return section. A refund entry built from the order itself goes
     * to the front, and fetched returns go to the end.
     */
    private List<OrderBean> returnDetails = new ArrayList<>();
    private IOrderActivityInteractor iOrderActivityInteractor;
    /**
     * Kept so that each adapter rebuild can reattach the last status history, whichever reply
     * arrived first.
     */
    private OrderStatusHistoryResponse orderTrackingHistory;
    /**
     * Position of this order in the activity's list, sent back with each status-change
     * notification.
     */
    private int orderIndex;
    /**
     * Request codes used to tell apart the results of the return screen and the rating screen in
     * onActivityResult.
     */
    private static final int REQUEST_RETURN_ITEMS = 1500;
    private static final int REQUEST_ITEM_RATING = 1501;
    /**
     * Parent link read from the arguments. It is put back on every fresh server copy, because that
     * copy does not carry it.
     */
    private OrderBean parentOrder;
    private int parentIndex;

    private static final String ARG_PARAM_ORDER = "ARG_PARAM_ORDER";
    private static final String ARG_INDEX = "ARG_INDEX";

    private static final String TAG = OrderDetailsFragment.class.toString();

    /**
     * With a null order, no arguments are set, so orderInternal stays null, fetchData does nothing
     * and the toolbar shows the generic title.
     */
    public static OrderDetailsFragment newInstance(OrderBean order, int index) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        if (order != null) {
            Bundle args = new Bundle();
            args.putSerializable(ARG_PARAM_ORDER, order);
            args.putInt(ARG_INDEX, index);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The order comes back through Bundle serialization, so this is the fragment's own
            // instance, separate from the caller's object.
            orderInternal = (OrderBean) getArguments().get(ARG_PARAM_ORDER);

            if (null != orderInternal) {
                orderIndex = getArguments().getInt(ARG_INDEX);

                /*
                When Orders Returns to its Parent Order
                 */
                parentOrder = orderInternal.getParentOrder();
                // Saved apart from the order so the link can be restored after orderInternal is
                // overwritten by the details reply.
                parentIndex = orderInternal.getParentIndex();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binder = FragmentOrderDetailsBinding.inflate(inflater, container, false);

        ((AppCompatActivity) getActivity()).setSupportActionBar(binder.toolbarOrderDetails);

        // Filters the order adapter on every keystroke as well as on submit. Returning false
        // leaves SearchView to run its default handling.
        binder.searchViewOrdersList.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                /* Filter list of OrderBean with query */
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        return binder.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a sub-order, meaning one with a parent set, shows its own display id. Top-level
        // orders show the generic title.
        if (null != orderInternal && orderInternal.getParentOrder()!=null) {
            binder.tvtoolbarOrderDetails.setText(orderInternal.getDisplayId());
        }else {
            binder.tvtoolbarOrderDetails.setText(getString(R.string.order_details_title));
        }

        reloadData();
    }

    /**
     * Only the return list is cleared before refetching, so the same return entries are not
     * appended twice. The order and tracking history stay until they are replaced. Always returns
     * true.
     */
    public boolean reloadData() {
        /* Fetch order Data*/
        /** Clear only returns and fetch them again */
        if (returnDetails != null && returnDetails.size() > 0) {
            returnDetails.clear();
        }

        fetchData();

        return true;
    }

    /**
     * Sends three independent requests whose replies may come back in any order. Only the details
     * reply and the status-history failure close the wait dialog.
     */
    private void fetchData() {
        if (orderInternal == null) {
            return;
        }
        ((IOrderDetailsPresenter) getPresenter()).getOrderDetails(orderInternal.getOrderId() + "");
        ((BaseActivity) getActivity()).showWaitDialogue();
        // get order returns
        ((IOrderDetailsPresenter) getPresenter()).fetchOrderReturns(orderInternal.getOrderId());
        // get order status histoy
        ((IOrderDetailsPresenter) getPresenter()).getOrderStatusHistory(orderInternal.getOrderId());
    }


    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return OrderDetailsPresenter.class;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The interactor stays null if the host activity does not implement the interface. In that
        // case the status-change notices and sub-order navigation are silently skipped.
        if (context instanceof IOrderActivityInteractor) {
            iOrderActivityInteractor = (IOrderActivityInteractor) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that late presenter callbacks do not reach a detached activity.
        iOrderActivityInteractor = null;
    }

    /**
     * Builds a new order adapter, copies over the return data and tracking history, and then
     * attaches it. Because both the details and history callbacks call this, the last reply to
     * arrive decides what is shown. Always returns false.
     */
    private boolean showDetails() {
        if (null != orderInternal) {
            adapter = new OrderDetailsAdapter(getActivity(), orderInternal, null, this);
            syncOrderAdapterWithReturnAdapter();
            updateTrackingHistory();
            binder.rcvOrderDetails.setAdapter(adapter);
        }

        return false;
    }

    private void updateTrackingHistory() {
        adapter.setOrderTrackingHistory(orderTrackingHistory);
    }


    /**
     * Sync the returnAdapter Object with the orderAdapter
     */
    private void syncOrderAdapterWithReturnAdapter() {
        // The return data is copied before setAdapter, so the first layout already includes it.
        // Nothing is copied until the first return result exists.
        if (returnAdapter != null){
            adapter.returnsDetailsAdapter = returnAdapter;
            String returnStatusOfOrder = returnStatusOfOrder();
            adapter.returnStatus = returnStatusOfOrder;
            adapter.refundStatus = refundStatusOfOrder();
            adapter.returnCount = (returnDetails != null ? returnDetails.size() : 0);
        }
    }


    /**
     * IOrderDetailsView Interface method
     *
     * @param order
     */
    @Override
    public void onOrderDetailsReceived(OrderBean order) {

        // close wait dialog
        ((BaseActivity) getActivity()).closeWaitDialogue();
        // calculate days if order is delivered;

        List<OrderBean> refundOrders = null;
        // Every item gets its remaining-days value from the order's delivery date and is then put
        // into a new list on the order. The items themselves are the same objects.
        List<OrderItem> refundOrderItems = new ArrayList<>();

        if(order.getOrderItems()!=null && order.getOrderItems().size()>0 ){
            for ( OrderItem orderItem : order.getOrderItems() ){
                orderItem.setRemainingDays(order.getDeliveryDate());
                refundOrderItems.add(orderItem);
            }
            order.setOrderItems(refundOrderItems);
        }
        // Covers the case where the returns reply came back before the details reply.
        if (returnDetails != null && returnDetails.size() > 0) {
            order.setReturnRequested(true);
        }
        orderInternal = order;

        if(null!=orderInternal){
            /**
             * If order has sub-orders, mark parent-order status= unknown
             *
             */
            if(orderInternal.getSubOrders()!=null && orderInternal.getSubOrders().size()>0){
                // A parent with sub-orders gets an empty status and id -1, so the screen shows no
                // single status for it.
                orderInternal.setOrderStatus("");
                orderInternal.setOrderStatusId(-1);
            }

            if (iOrderActivityInteractor != null) {
                // Restores the parent link on the fresh copy before the activity receives it.
                // Otherwise the activity's list entry would lose its parent.
                orderInternal.setParentOrder(this.parentOrder , this.parentIndex);
                iOrderActivityInteractor.onOrderStatusChanged(this.orderInternal, orderIndex);
            }
            showDetails();

            // A non-null refund status turns the order itself into a refund entry, which
            // handleReturns puts first in the return list.
            OrderBean refundOrderInfo = getRefundOrderInfo(order);
            if(refundOrderInfo!=null){
                refundOrders = new ArrayList<>();
                refundOrders.add(refundOrderInfo);
                handleReturns(refundOrders, true);
            }


        }
    }



    /**
     * Builds a return-style entry from the order's refund fields, with the user as the request
     * source. It returns null when the order has no refund status.
     */
    private OrderBean getRefundOrderInfo(OrderBean order) {
        OrderBean refundOrder = null;
        if(order.getRefundStatus()!=null){
            refundOrder = new OrderBean();
            refundOrder.setDisplayId(order.getDisplayId());
            refundOrder.setCancellationTime(order.getCancellationTime());
            refundOrder.setRefundStatus(order.getRefundStatus());
            refundOrder.setRequestSource(OrderBean.ReturnRequestSource.USER.getValue());
            refundOrder.setTotalRefundAmount(order.getOrderRefundInfo().getTotalRefundAmount());
            List<ReturnableOrderItem> returnableOrderItems=  createReturnableItems(order.getItems());
            refundOrder.setRitems(returnableOrderItems);
        }
        return refundOrder;
    }

    /**
     * Keeps only items that still have returnable units, each with those units as the approved
     * count. For example, items with 2, 0 and 1 returnable units give two entries, approved 2 and
     * 1. Null or empty input gives an empty list.
     */
    private List<ReturnableOrderItem> createReturnableItems(List<OrderItem> items) {
        List<ReturnableOrderItem> returnableItems = new ArrayList<>();
        if(items!=null && items.size()>0){
            for ( OrderItem orderItem: items ){
                if(items!=null && orderItem.getReturnableNumUnits()>0){
                    ReturnableOrderItem item = new ReturnableOrderItem();
                    item.setItem(orderItem);
                    item.setNumsUnitApproved(orderItem.getReturnableNumUnits());
                    returnableItems.add(item);
                }
            }
        }
        return returnableItems;
    }

    @Override
    public void onOrderDetailsFailed(Message msg) {
        // close wait dialog
        ((BaseActivity) getActivity()).closeWaitDialogue();
        // show message snack bar
        UIUtil.showSnackBar(binder.getRoot(), getActivity(), AppUtils.getInstance().getString(msg));
    }

    @Override
    public void onOrderStatusHistoryReceived(OrderStatusHistoryResponse response) {
        // Stored before the rebuild so that any later rebuild, such as one from the details reply,
        // keeps it too.
        this.orderTrackingHistory = response;
        // show data
        showDetails();
    }

    @Override
    public void onOrderStatusHistoryFailed(Message msg) {
        // close wait dialog
        ((BaseActivity) getActivity()).closeWaitDialogue();
        // show message snack bar
        UIUtil.showSnackBar(binder.getRoot(), getActivity(), AppUtils.getInstance().getString(msg));
    }

    /**
     * Scroll to Return section
     *
     * @param position
     */
    @Override
    public void scrollToReturnsSection(int position) {
        binder.rcvOrderDetails.smoothScrollToPosition(position);

    }

    /**
     * return button is clicked,take user to order return page
     */
    @Override
    public void returnItemClicked() {
        initReturn();
    }

    /**
     * Opens the return screen with the order id and its items. A RESULT_OK from that screen
     * reloads everything through onActivityResult.
     */
    private void initReturn() {
        Intent intent = new Intent(getActivity(), OrderReturnActivity.class);
        intent.putExtra("order_id", orderInternal.getOrderId());
        intent.putExtra("ordered_items", (ArrayList<OrderItem>) orderInternal.getItems());
        startActivityForResult(intent, REQUEST_RETURN_ITEMS);
    }

    /**
     * download Bill is clicked,open the pdf
     *
     */
    @Override
    public void viewInvoiceClicked(String invoiceURL) {
        // A null or empty invoice URL is only logged, and nothing opens.
        if (null != invoiceURL && !TextUtils.isEmpty(invoiceURL)) {
            AppUtils.getInstance().openPDF(getActivityContext(), invoiceURL);
        }else{
            Logger.debug(TAG,"viewInvoiceClicked::no url");
        }
    }

    @Override
    public void onEditReviewClicked(OrderItem item , ReviewType type) {
        Intent intent = new Intent(getActivity(), OrderRatingActivity.class);
        // A null item means an order-level review, so only the review type and the order ids are
        // sent.
        if (null != item) {
            intent.putExtra("order_details", item);
        }
        intent.putExtra("order_review_type", type);
        intent.putExtra("order_id", orderInternal.getOrderId());
        intent.putExtra("order_display_id", orderInternal.getDisplayId());
        startActivityForResult(intent, REQUEST_ITEM_RATING);
        getActivity().overridePendingTransition(R.anim.slide_bottom_up, R.anim.no_anim);
    }

    @Override
    public void onItemRatingUpdate(OrderItem item, int rating) {
        // A null item gives an order-level rating, and a non-null item gives an item rating. The
        // presenter's success and failure callbacks below do nothing.
        OrderRating orderRating = fillRatingObject(item, rating);
        ((IOrderDetailsPresenter) getPresenter()).submitOrderRating(orderRating);
    }

    /**
     * First step of cancelling: get the refund breakdown. The result goes to cancelRefundSuccess,
     * which decides whether to confirm first.
     */
    @Override
    public void onCancelOrderClicked() {
        ((IOrderDetailsPresenter)getPresenter()).getOrderCancelRefundInfo(orderInternal.getOrderId());
    }

    /**
     * Asks for the cancel reasons. onOrderCancelReasonsSuccess turns them into the reason dialog.
     */
    private void initCancel() {
        Logger.info(TAG,"int cancel");
        // show cancel dialog
        ((IOrderDetailsPresenter) getPresenter()).getOrderCancelReasons();
    }

    /**
     * The reason the user last submitted, kept for the analytics event sent after the cancel
     * succeeds.
     */
    private String cancelReason;

    @Override
    public void onCancelOrderSubmit(String cancelReason) {
        Logger.info(TAG,"onCancelOrderSubmit");
        this.cancelReason = cancelReason;
        ((IOrderDetailsPresenter) getPresenter()).submitExistingOrder(orderInternal.getOrderId(), cancelReason);
    }

    /**
     * Makes the current order the sub-order's parent, so the sub-order screen can show its own id
     * and restore the parent link.
     */
    @Override
    public void navToSubOrder(OrderBean order ,int index) {
        Logger.info(TAG,"navigation to suborder");
        if (iOrderActivityInteractor != null) {
            order.setParentOrder(orderInternal ,orderIndex);
            iOrderActivityInteractor.onNavToSubOrderDetails(order, index);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a return or a rating finishes with RESULT_OK, all data is fetched again. Any other
        // result code leaves the screen as it is.
        if (requestCode == REQUEST_RETURN_ITEMS) {
            if (resultCode == Activity.RESULT_OK) {
                reloadData();
            }
        }
        if (requestCode == REQUEST_ITEM_RATING) {
            if (resultCode == Activity.RESULT_OK) {
                reloadData();
                // A full-screen custom toast shows the thank-you overlay after a rating.
                Toast rateThankyouToast = new Toast(getActivity());
                rateThankyouToast.setGravity(Gravity.FILL, 0, 0);
                View thankYouLayout = getLayoutInflater().inflate(R.layout.thankyou_overlay_view, null, false);
                rateThankyouToast.setView(thankYouLayout);
                rateThankyouToast.setDuration(Toast.LENGTH_LONG);
                rateThankyouToast.show();
            }
        }
    }


    /**
     * return details updated,show the return details
     *
     * @param orderDetails
     */
    @Override
    public void onReturnsFetchedSuccessfully(List<OrderBean> orderDetails) {
        Logger.debug(TAG,"onReturnsFetchedSuccessfully");
        // An empty or null reply changes nothing, so a refund entry added earlier stays alone in
        // the list.
        if (orderDetails != null && orderDetails.size() > 0) {
            Logger.debug(TAG,"onReturnsFetchedSuccessfully=="+orderDetails.size());
            orderInternal.setReturnRequested(true);
            handleReturns(orderDetails,false);
        }
    }

    /**
     * First notifies the activity that the order changed, with its parent restored. It then adds
     * the entries: refund info at index 0, and fetched returns at the end. It creates or refreshes
     * the return adapter and pushes the result into the current order adapter.
     */
    private void handleReturns(List<OrderBean> orderDetails , boolean isRefundInfo) {
        if (iOrderActivityInteractor != null) {
                   orderInternal.setParentOrder(parentOrder ,parentIndex);
            iOrderActivityInteractor.onOrderStatusChanged(this.orderInternal, orderIndex);
        }

        if(isRefundInfo){
            returnDetails.addAll(0,orderDetails);
        }else{
            returnDetails.addAll(orderDetails); // add to the list of details
        }

        if(returnAdapter == null) {
            returnAdapter = new ReturnsDetailsAdapter(getActivity(), returnDetails);
        }else{
            returnAdapter.notifyAdapter(returnDetails);
        }

        syncReturnAdapterInOrderAdapter();
    }

    /**
     * Used after the order adapter may already be on screen, so unlike the sync done during a
     * rebuild, it asks the adapter to redraw.
     */
    private void syncReturnAdapterInOrderAdapter() {
        if (adapter != null) {
            adapter.returnsDetailsAdapter = returnAdapter;
            adapter.notifyDataSetChanged();
            String returnStatusOfOrder = returnStatusOfOrder();
            adapter.returnStatus = returnStatusOfOrder;
            adapter.refundStatus = refundStatusOfOrder();
            adapter.returnCount = (returnDetails != null ? returnDetails.size() : 0);
        }
    }

    /**
     * Status comes from the last entry. With a refund entry plus returns r1 and r2, the list is
     * refund, r1, r2, so r2 gives the status and the return count is 3. The result is null when
     * the list is empty.
     */
    private String returnStatusOfOrder() {
        String returnStatus = null;
        if (returnDetails != null && returnDetails.size() > 0) {
            OrderBean bean = returnDetails.get(returnDetails.size() - 1);
            returnStatus = getString(R.string.return_prefix) + ResourcesUtils.getReturnString(getActivity(), bean.getReturnStatusId(), bean.getReturnStatus());
        }
        return returnStatus;
    }

    /**
     * Uses the same last entry as returnStatusOfOrder, and gives null when there are no entries.
     */
    private String refundStatusOfOrder() {
        String refundStatus = null;
        if (returnDetails != null && returnDetails.size() > 0) {
            OrderBean bean = returnDetails.get(returnDetails.size() - 1);
            refundStatus = ResourcesUtils.getRefundString(getActivity(), bean.getRefundStatus());
        }
        Log.e(TAG, "refundStatusOfOrder: " + refundStatus );
        return refundStatus;
    }

    /**
     * fetching return details failed
     *
     * @param orderDetails
     */
    @Override
    public void onReturnsFetchedFailed(Message orderDetails) {
        Logger.error(TAG, "onReturnsFetchedFailed ");
    }

    @Override
    public void onGetOrderRatingSuccess(GetOrderRatingResponse orderRating) {
    }

    @Override
    public void onGetOrderRatingFailure(Message message) {
    }

    @Override
    public void onSubmitOrderRatingSuccess(SubmitOrderRatingResponse submitOrderRatingResponse) {

    }

    /**
     * on failure
     *
     * @param msg
     */
    @Override
    public void onSubmitOrderRatingFailure(Message msg) {

    }


    /**
     * The order id and rating are set in both cases. Only an item rating carries the product
     * inventory id.
     */
    private OrderRating fillRatingObject(OrderItem orderItem, int rating) {
        OrderRating orderRating = new OrderRating();
        if (null != orderItem) {
            orderRating.setItemId(orderItem.getProductInventoryId());
            orderRating.setType(ReviewType.ITEM);
        } else {
            orderRating.setType(ReviewType.ORDER);
        }
        orderRating.setOrderId(orderInternal.getOrderId());
        orderRating.setRating(rating);
        return orderRating;
    }

    /**
     * Non-null only while the reason dialog from this fragment is showing. The cancel callbacks
     * clear it after dismissing it.
     */
    private CancelReasonsDialogFragment cancelOrderDialogFragment;
    private static final String CANCEL_FRAGMENT = "cancelFragment";

    @Override
    public void onOrderCancelSuccess(CancelOrderResponse response) {
        // The dismissal and analytics events only happen while the dialog is visible. The reload
        // below happens in every case.
        if (cancelOrderDialogFragment != null && cancelOrderDialogFragment.isVisible()) {
            cancelOrderDialogFragment.dismiss();

            // Sends three analytics events with a shared map on a background thread, so the calls
            // do not block the UI. Any exception, including one from requireActivity after the
            // fragment is detached, is caught and only logged.
            new Thread(new Runnable() {
                @Override public void run() {

                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("identity", "" + Smartech.getInstance(new WeakReference<>(requireActivity())).getUserIdentity());
                        map.put("order_no", orderInternal.getOrderId());
                        map.put("reason", cancelReason);
                        map.put("source", "App");
                        Smartech.getInstance(new WeakReference<>(requireActivity())).trackEvent("Cancel Order", map);

                        // The reported order value is the total refund when refund info exists,
                        // otherwise the order total. It is added to the map only after the first
                        // event has been sent.
                        String orderTotalCharges = "" + orderInternal.getTotalAmount();
                        if (orderInternal.getOrderRefundInfo() != null) {
                            orderTotalCharges = "" + orderInternal.getOrderRefundInfo().getTotalRefundAmount();
                        }

                        map.put("order_value", orderTotalCharges);
                        Smartech.getInstance(new WeakReference<>(requireActivity())).trackEvent("Refund Initiated", map);
                        Smartech.getInstance(new WeakReference<>(requireActivity())).trackEvent("Refunded", map);
                    } catch (Exception e) {
                        Log.e(TAG, "erorrrr = : " + e.getLocalizedMessage());
                    }
                }
            }).start();            Logger.debug(TAG, "onOrderCancelSuccess");
            cancelOrderDialogFragment = null;
        }

        reloadData();
    }

    @Override
    public void onOrderCancelFailure(Message msg) {
        if (cancelOrderDialogFragment != null && cancelOrderDialogFragment.isVisible()) {
            cancelOrderDialogFragment.dismiss();
            cancelOrderDialogFragment = null;
        }
        UIUtil.showDefaultSnackBar(getView(), msg.getExtraMessage());
    }

    @Override
    public void onOrderCancelReasonsSuccess(OrderCancelReasonsResponse response) {
        // Stops a second reason dialog from stacking over one that is already visible.
        if (cancelOrderDialogFragment != null && cancelOrderDialogFragment.isVisible()) {
            return;
        }
        cancelOrderDialogFragment = CancelReasonsDialogFragment.newInstance(getCancelReasons(response), this);
        cancelOrderDialogFragment.show(getActivity().getSupportFragmentManager(), CANCEL_FRAGMENT);
    }

    private ArrayList<CancelReason> getCancelReasons(OrderCancelReasonsResponse reasons) {
        ArrayList<CancelReason> list = new ArrayList<>();
        // Wraps each reason string in a CancelReason, keeping the server's order.
        for (String reason : reasons.getCancelReasons()) {
            CancelReason cancelReason = new CancelReason();
            cancelReason.setCancelReason(reason);
            list.add(cancelReason);
        }
        return list;
    }

    @Override
    public void onOrderCancelReasonsFailure(Message msg) {
        UIUtil.showDefaultSnackBar(getView(), msg.getExtraMessage());
    }

    @Override
    public void onOrderStatusChangedCallBack(OrderBean order, int index) {
       Logger.info(TAG, "onOrderStatusChangedCallBack ");
        // Takes the activity's updated order and rebuilds only if details were already shown.
        // Before that, the next showDetails call uses the new order anyway.
        if(order!=null){
            // The activity's updated order replaces this one and the adapter is refreshed. The
            // adapter is rebuilt with the updated order.
            this.orderInternal = order;
            if(adapter!=null){
                Logger.info(TAG, "setting new sub orders ");
                showDetails();
            }
        }
    }

    @Override
    public void cancelRefundSuccess(CancelRefundInfoResponse cancelRefundInfoResponse) {
        if (cancelRefundInfoResponse == null){
            return;
        }

        Logger.info(TAG, "refundAmount::"+cancelRefundInfoResponse.getTotalRefundAmount());
        Logger.info(TAG, "cancellationCharge::"+cancelRefundInfoResponse.getCancellationCharge());
        // Charge plus cashback of 0 or less skips confirmation. Otherwise the message depends on
        // which amounts are positive. For example, charge 50, cashback 0 and refund 450 give the
        // cancellation message with 50 and 450 and a yes/no popup. A negative refund gives the
        // cannot-cancel message with an empty positive label and an OK button.
        long cancellationCharge = cancelRefundInfoResponse.getCancellationCharge();
        long cashBack = cancelRefundInfoResponse.getCashBack();
        long refundAmount = cancelRefundInfoResponse.getTotalRefundAmount();
        String rupee = getString(R.string.default_currency_sign);
        if((cancellationCharge+cashBack) <=0){
           // refund directly
            Logger.info(TAG, "cancellationCharge is 0 or less");
            initCancel();
        }else{
            String message = "";
            if(refundAmount>=0){
                if(cashBack > 0 && cancellationCharge > 0){
                    message = getString(R.string.cancel_order_with_cash_back_cancellation , rupee+cancellationCharge , rupee+cashBack , rupee+refundAmount);
                }else if(cancellationCharge > 0){
                    message = getString(R.string.cancel_order_with_cancellation, rupee+cancellationCharge , rupee+refundAmount);
                }else if(cashBack >0 ){
                    message = getString(R.string.cancel_order_with_cash_back, rupee+cashBack , rupee+refundAmount);
                }
                showPreCancelPopup(message , getString(R.string.yes), getString(R.string.no));
            }else{
                message = getString(R.string.unable_to_cancel_order);
                showPreCancelPopup(message , "", getString(R.string.ok));
            }
        }
    }

    @Override
    public void cancelRefundFailure(Message msg) {
        UIUtil.showDefaultSnackBar(getView(), msg.getExtraMessage());
    }


    /**
     * Only a positive-button click continues to initCancel. Any other button just closes the
     * alert.
     */
    private void showPreCancelPopup(final String message, final String positiveButton,  final String negativeButton) {
        DialogUtils.showCustomAlert(new WeakReference<>((AppCompatActivity) getActivity()), message  ,"", positiveButton, negativeButton, new DialogUtils.IAlertDialogueListener() {
            @Override
            public void onAlertButtonClick(int buttonType) {
                if(DialogInterface.BUTTON_POSITIVE==buttonType){
                    initCancel();
                }
            }
        });

    }

}
