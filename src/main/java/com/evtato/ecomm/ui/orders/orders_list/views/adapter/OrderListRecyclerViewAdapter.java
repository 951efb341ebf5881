/*
 * Shows a list of orders in a RecyclerView, with text separators that group orders by how recent
 * their order date is, and lets the list be filtered by item name. The constructor inserts
 * SeparatorBean entries into the caller's list in place, so that list ends up holding both orders
 * and separators. getItemViewType maps each entry to view type 0 or 1, onCreateViewHolder builds
 * the matching holder, and fillData is then dispatched polymorphically. The Filter swaps
 * displayValues between the full list and a rebuilt filtered list, updateItem edits beans in
 * whichever list is shown, and row taps go to the IOrderActivityInteractor.
 */
package com.evtato.ecomm.ui.orders.orders_list.views.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.LayoutOrdersListItemBinding;
import com.ixroro.orderme.databinding.OrderListSeparaterBinding;
import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.OrderBean;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.orders.IOrderActivityInteractor;
import com.evtato.ecomm.ui.orders.orders_list.views.fragments.SeparatorBean;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.DateTimeUtil;
import com.evtato.ecomm.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link OrderBean} and makes a call to the
 * specified {@link IOrderActivityInteractor}.
 */
public class OrderListRecyclerViewAdapter extends RecyclerView.Adapter<OrderListRecyclerViewAdapter.OrderViewHolder> implements Filterable {

    /**
     * Log tag, passed to Logger when a sub-order is clicked.
     */
    private final String TAG = OrderListRecyclerViewAdapter.class.getSimpleName();
    /**
     * Full list as given by the caller, changed once in the constructor to hold separators; the
     * filter falls back to it when the search text is empty.
     */
    private final List<BaseBean> mValues;
    /**
     * List currently rendered; every position used for binding, view types, click callbacks and
     * updateItem indexes into this list, not into mValues.
     */
    private List<BaseBean> displayValues;
    private final IOrderActivityInteractor mListener;
    private Context context;

    public OrderListRecyclerViewAdapter(Context context, List<BaseBean> items, IOrderActivityInteractor listener) {
        // context must be assigned before fillTimeSeparator runs, because that method reads the
        // separator label strings through it.
        this.context = context;
        mValues = items;
        // Separators are inserted into the caller's list itself, so the list passed in grows by
        // one entry per separator.
        fillTimeSeparator(mValues);
        // Shares the same list object, so until a filter result is published, the displayed list
        // and the full list are identical.
        displayValues = mValues;
        mListener = listener;
        Log.e("OrdersListHistory", "OrderListRecyclerViewAdapter: ");
    }

    /**
     * Inserts a labelled SeparatorBean before the first order of each run of orders with the same
     * label, based on the order date relative to now. An earlier year gives the year number;
     * otherwise an earlier month gives last month or this year; otherwise the same day gives
     * today, a day at most seven earlier gives this week, and any other day gives this month.
     * Example with todayMonth 5 and todayDay 20: month 4 gives last month, month 2 gives this
     * year, month 5 day 15 gives this week (15 >= 13), and month 5 day 10 gives this month.
     */
    private void fillTimeSeparator(List<BaseBean> items) {
        // A null list is left as it is, so no separators appear.
        if (items == null) return;
        Date today = new Date();
        int todayDay = DateTimeUtil.getDay(today);
        int todayMonth = DateTimeUtil.getMonth(today);
        int todayYear = DateTimeUtil.getYear(today);

        // Positions are collected first and inserted afterwards, so the loop's indices keep
        // referring to the unmodified list.
        List<SeparatorBean> separatorsPositions = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            BaseBean bItem = items.get(i);
            if (bItem instanceof OrderBean) {
                OrderBean orderBean = (OrderBean) bItem;
                // When parsing yields null, the order gets no label and does not break the current
                // run of labels.
                Date orderDate = DateTimeUtil.dateFromString(orderBean.getOrderDate(), DateTimeUtil.DateFormat.UTC.getValue());
                if (orderDate != null) {
                    int day = DateTimeUtil.getDay(orderDate);
                    int month = DateTimeUtil.getMonth(orderDate);
                    int year = DateTimeUtil.getYear(orderDate);
                    if (year < todayYear) {
                        // The label is the plain year number, so each earlier year gets its own
                        // separator.
                        addSeparator(separatorsPositions, i, "" + year);
                    } else {
                        if (month < todayMonth) {
                            if (month == (todayMonth - 1)) {
                                addSeparator(separatorsPositions, i, context.getString(R.string.order_time_cat_last_month));
                            } else {
                                addSeparator(separatorsPositions, i, context.getString(R.string.order_time_cat_this_year));
                            }
                        } else {
                            if (day == todayDay) {
                                addSeparator(separatorsPositions, i, context.getString(R.string.order_time_cat_today));
                            } else {
                                if (day >= (todayDay - 7)) {
                                    addSeparator(separatorsPositions, i, context.getString(R.string.order_time_cat_this_week));
                                } else {
                                    addSeparator(separatorsPositions, i, context.getString(R.string.order_time_cat_this_month));
                                }
                            }
                        }
                    }
                }
            }
        }

        // Inserting from the last separator back to the first means each insert only shifts
        // entries after it, so the stored positions of earlier separators stay valid. Example:
        // separators today@0 and this week@2 turn [o0, o1, o2] into [o0, o1, W, o2] and then into
        // [T, o0, o1, W, o2].
        for (int i = separatorsPositions.size() - 1; i >= 0; i--) {
            SeparatorBean sepB = separatorsPositions.get(i);
            items.add(sepB.getPosition(), sepB);
        }
    }

    /**
     * Appends a separator only when its text differs from the last one collected, so consecutive
     * orders with the same label share one separator at the first order's position. Only the
     * immediately previous label is compared, so a label that comes back after a different one
     * gets a new separator.
     */
    private void addSeparator(List<SeparatorBean> separators, int position, String text) {
        SeparatorBean sepBean = new SeparatorBean(text, position);
        if (separators.size() > 0) {
            SeparatorBean prevSepBean = separators.get(separators.size() - 1);
            if (!prevSepBean.getText().equals(text)) {
                separators.add(sepBean);
            }
        } else {
            separators.add(sepBean);
        }
    }

    /**
     * View type 0 gets an order-row holder and view type 1 gets a separator holder, both typed as
     * OrderViewHolder; any other type returns null. The holder's context comes from the parent so
     * that binding can resolve strings and colors.
     */
    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderViewHolder orderViewHolder = null;
        if (viewType == 0) {
            orderViewHolder = new OrderViewHolder(LayoutOrdersListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            orderViewHolder.context = parent.getContext();
        }
        if (viewType == 1) {
            orderViewHolder = new SeparatorViewHolder(OrderListSeparaterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            orderViewHolder.context = parent.getContext();
        }
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, int position) {
        // The holder is either an OrderViewHolder or a SeparatorViewHolder, so the override chosen
        // at creation does the binding.
        holder.fillData(displayValues.get(position), position);
    }

    /**
     * These codes must match the branches in onCreateViewHolder: 0 for orders, 1 for separators.
     * Other beans fall through to RecyclerView's default.
     */
    @Override
    public int getItemViewType(int position) {
        BaseBean bItem = displayValues.get(position);
        if (bItem instanceof OrderBean) {
            return 0;
        } else if (bItem instanceof SeparatorBean) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        return displayValues.size();
    }

    /**
     * Each call returns a new Filter; a match is a case-insensitive substring of the order's item
     * name.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<BaseBean> resultValues;
                // Empty text restores the full list, which already carries its separators from the
                // constructor.
                if (charString.isEmpty()) {
                    resultValues = mValues;
                } else {
                    // Only OrderBean entries are copied, so old separators are dropped; the beans
                    // themselves are the same objects as in mValues.
                    List<BaseBean> filterdNames = new ArrayList<>();
                    for (BaseBean nBean : mValues) {
                        if (nBean instanceof OrderBean) {
                            OrderBean bean = (OrderBean) nBean;
                            if (bean.getItemName().toLowerCase().contains(charString.toLowerCase())) {
                                filterdNames.add(bean);
                            }
                        }

                    }

                    // performFiltering runs off the UI thread, so new separators are built on a
                    // fresh list that the RecyclerView cannot see yet.
                    fillTimeSeparator(filterdNames);
                    resultValues = filterdNames;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultValues;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // displayValues is replaced here on the UI thread, then the list is redrawn.
                displayValues = (List<BaseBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Copies status, status id, return flag, sub-orders and container id from orderBean into the
     * bean already at position in displayValues, then redraws the whole list. position counts
     * separators too, matching what the click callbacks hand out. Because the beans are shared,
     * the full list sees the change as well. A null bean or a position past the end does nothing.
     */
    public void updateItem(OrderBean orderBean, int position) {
        if (orderBean != null && position < displayValues.size()) {
            OrderBean updatedBean = ((OrderBean) displayValues.get(position));
            updatedBean.setOrderStatus(orderBean.getOrderStatus());
            updatedBean.setOrderStatusId(orderBean.getOrderStatusId());
            updatedBean.setReturnRequested(orderBean.isReturnRequested());
            updatedBean.setSubOrders(orderBean.getSubOrders());
            updatedBean.setContainerId(orderBean.getContainerId());
            notifyDataSetChanged();
        }
    }

    /**
     * Holder for an order row. Its binder is a LayoutOrdersListItemBinding here and a separator
     * binding in the subclass; onCreateViewHolder assigns context before any bind.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {

        ViewBinding binder;
        Context context;

        OrderViewHolder(ViewBinding binder) {
            super(binder.getRoot());
            this.binder = binder;
        }

        /**
         * Sets or clears every view in the row on each bind, because holders are recycled and
         * would otherwise show values from an earlier order.
         */
        public void fillData(BaseBean item, final int position) {
            final OrderBean order = (OrderBean) item;
            LayoutOrdersListItemBinding binder = (LayoutOrdersListItemBinding) this.binder;
            // Orders with at least one sub-order get the split-order background; all others take
            // the secondary color of their status.
            int color = (order.getSubOrders() != null && order.getSubOrders().size() > 0) ? R.color.splitted_order_bg : ResourcesUtils.statusSecondaryColor(order.getOrderStatusId());
            binder.itemContainer.setBackgroundColor(ContextCompat.getColor(context, color));
            String status = "";
            if (order.getSubOrders() != null && order.getSubOrders().size() > 0) {
                status = ResourcesUtils.getContainerOrderStatusString(context, order.getSubOrders());
            } else {
                status = ResourcesUtils.getOrderStatusString(context, order.getOrderStatusId(), order.getOrderStatus());
            }
            // A null status hides the status view instead of showing empty text.
            if (status != null) {
                binder.status.setVisibility(View.VISIBLE);
                binder.status.setText(status);
            } else {
                binder.status.setVisibility(View.GONE);
            }
            binder.amount.setText(context.getText(R.string.default_currency_sign) + " " + order.getTotalAmount());
            binder.orderDetailsHeaderOrderIdValue.setText("" + order.getDisplayId());


            String itemName = order.getItemName();
            // Example: item name "Shirt+Cap" becomes "Shirt + Cap ITEMS"; names without "+" are
            // shown unchanged.
            if (itemName != null && itemName.contains("+")) {
                itemName = itemName.replace("+", " + ") + " ITEMS";
            }

            binder.title.setText(itemName);

            String delDate = null;

            // The delivery date is only looked up for orders in a positive state; otherwise
            // delDate stays null and the view is hidden.
            if (order.isInPositiveState()) {
                delDate = DateTimeUtil.convert(order.getDeliveryDate());
            }
            boolean showDelDateView = delDate != null && delDate.length() > 0;
            binder.tvDeliveryDate.setVisibility(showDelDateView ? View.VISIBLE : View.GONE);
            binder.tvDeliveryDate.setText(delDate);

            String orderDate = DateTimeUtil.convert(order.getOrderDate());
            boolean showOrderDateView = orderDate != null && orderDate.length() > 0;
            binder.tvOrderDate.setVisibility(showOrderDateView ? View.VISIBLE : View.GONE);
            binder.tvOrderDate.setText(orderDate);

            // Contact details appear only when there is a delivery partner and the order is in
            // transit; otherwise the texts are cleared so a recycled row shows no old contact.
            boolean showContactView = order.getDeliveryPartner() != null && (order.inTransit());

            binder.contactContainer.setVisibility(showContactView ? View.VISIBLE : View.GONE);
            if (showContactView) {
                binder.contactNumber.setText(order.getDeliveryPartner().deliveryPartnerPhone);
                binder.contactName.setText(order.getDeliveryPartner().deliveryPartnerName);
            } else {
                binder.contactNumber.setText("");
                binder.contactName.setText("");
            }

            // Tapping the number dials the delivery partner's phone through AppUtils.
            binder.contactNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.getInstance().callNumber(context, order.getDeliveryPartner().deliveryPartnerPhone);
                }
            });

            binder.tvReturnsAvailable.setVisibility(order.isReturnRequested() ? View.VISIBLE : View.GONE);

            String expectedDelDate = DateTimeUtil.convert(order.getExpectedDeliveryDate());
            boolean showExpectedDelView = expectedDelDate != null && expectedDelDate.length() > 0;
            if (showExpectedDelView) {
                binder.tvExpectedDeliveryDate.setText(context.getString(R.string.expected_delivery_date_label, expectedDelDate));
            }
            binder.tvExpectedDeliveryDate.setVisibility(showExpectedDelView ? View.VISIBLE : View.GONE);

            // The captured position is the index in displayValues at bind time, which the receiver
            // can later pass back to updateItem.
            binder.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onNavToOrderDetails(order, position);
                    }
                }
            });

            // Weight and delivery amount are shown only when present and hidden when null.
            if (order.getTotalEffectiveWeight() != null) {
                binder.tvEffWeight.setVisibility(View.VISIBLE);
                binder.tvEffWeight.setText(order.getTotalEffectiveWeight());
            } else {
                binder.tvEffWeight.setVisibility(View.GONE);
            }
            if (order.getDeliveryAmount() != null) {
                binder.tvDeliveryAmount.setVisibility(View.VISIBLE);
                binder.tvDeliveryAmount.setText(order.getDeliveryAmount());
            } else {
                binder.tvDeliveryAmount.setVisibility(View.GONE);
            }


            // A non-null sub-order list shows a count label and a nested palette; a new
            // SubOrdersPaletteAdapter is created on every bind.
            ArrayList<OrderBean> subOrders = (ArrayList<OrderBean>) order.getSubOrders();
            if (subOrders != null) {
                binder.rvSubOrders.setVisibility(View.VISIBLE);
                binder.tvsplitedOrderCount.setVisibility(View.VISIBLE);
                binder.tvsplitedOrderCount.setText(context.getString(R.string.str_splited_order_count, order.getSubOrders().size()));
                SubOrdersPaletteAdapter subOrdersPaletteAdapter = new SubOrdersPaletteAdapter(order, context,
                        new SubOrdersPaletteAdapter.IOnClickSuborderListener() {
                            @Override
                            public void onClickSubOrder(OrderBean orderB, int pos) {
                                if (null != mListener) {
                                    Logger.info(TAG, "suborderClicked");
                                    // Before navigating, the sub-order records its parent order
                                    // and the parent's row position; pos is the sub-order's index
                                    // inside the palette.
                                    orderB.setParentOrder(order, position);
                                    mListener.onNavToSubOrderDetails(orderB, pos);
                                }
                            }
                        });
                binder.rvSubOrders.setAdapter(subOrdersPaletteAdapter);

                binder.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mListener) {
                            mListener.onNavToOrderDetails(order, position);
                        }
                    }
                });
            } else {
                binder.tvsplitedOrderCount.setVisibility(View.GONE);
                binder.rvSubOrders.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Separator row; it extends OrderViewHolder so the adapter keeps a single holder type, and its
     * fillData sets only the separator text, skipping all order logic.
     */
    class SeparatorViewHolder extends OrderViewHolder {

        SeparatorViewHolder(ViewBinding binder) {
            super(binder);
        }

        @Override
        public void fillData(BaseBean item, int position) {
            OrderListSeparaterBinding binder = (OrderListSeparaterBinding) this.binder;
            SeparatorBean sepBean = (SeparatorBean) item;
            binder.tvOrderListSeparater.setText(sepBean.getText());
        }
    }

}
