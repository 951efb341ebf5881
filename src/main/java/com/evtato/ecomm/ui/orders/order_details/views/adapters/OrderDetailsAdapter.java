/*
 * Renders one order's detail screen as a single RecyclerView list. The list holds a header with
 * status, dates and totals, one row per order item, one row per sub-order, and a footer with the
 * price breakdown, delivery partner, review and tracking timeline, followed by rows supplied by a
 * separate returns adapter. Position arithmetic in getItemViewType and the count helpers decides
 * which section a position falls in, and onBindViewHolder hands that position to the matching
 * holder's fillData. A product-name filter swaps the item list and refreshes every row, while
 * setOrderTrackingHistory builds sorted timeline stages that the footer reads when it is bound.
 * Ratings, review edits, cancel, returns, invoice and sub-order taps are forwarded to an
 * OrderDetailsItemClickListener.
 */
package com.evtato.ecomm.ui.orders.order_details.views.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.LayoutOrdersListItemBinding;
import com.ixroro.orderme.databinding.OrderDetailsFooterBinding;
import com.ixroro.orderme.databinding.OrderDetailsHeaderBinding;
import com.ixroro.orderme.databinding.OrderDetailsItemBinding;
import com.evtato.ecomm.beans.OrderBean;
import com.evtato.ecomm.beans.OrderItem;
import com.evtato.ecomm.beans.OrderStatusHistoryInfoList;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.OrderStatusHistoryResponse;
import com.evtato.ecomm.ui.orders.order_rating.enums.ReviewType;
import com.evtato.ecomm.ui.timeline.EventPosition;
import com.evtato.ecomm.ui.timeline.Stage;
import com.evtato.ecomm.ui.timeline.TimeLineEntity;
import com.evtato.ecomm.ui.timeline.TimeLineEntry;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.DateTimeUtil;
import com.evtato.ecomm.utils.FormatUtil;
import com.evtato.ecomm.utils.ResourcesUtils;
import com.evtato.ecomm.utils.StringUtil;
import com.evtato.ecomm.utils.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Positions from 0 to orderDetailsItemsCount()-1 are this adapter's own rows, and later positions
 * are shifted into returnsDetailsAdapter. For example, with 3 items and 2 sub-orders the local
 * count is 3+2+2 = 7: position 0 is the header, 1–3 are items, 4–5 are sub-orders, 6 is the
 * footer, and 7 onward map to returns rows 0, 1 and so on.
 */
public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderViewHolder> implements Filterable {
    private final String TAG = "OrderDetailsAdapter";
    /**
     * Local view type ids; onCreateViewHolder offers each type to the returns adapter first, so
     * these ids only pick a layout when that adapter yields no holder.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_FOOTER = 2;
    private static final int VIEW_TYPE_SUBORDER = 3;
    /** Order status id of a delivered order. */
    private static final int ORDER_DELIVERED_STATUS_ID = 5;
    private final Context context;
    private final OrderBean orderDetails;
    /**
     * Items currently shown; every item count and item lookup reads this list, so after filtering
     * it can be shorter than orderDetails.getItems().
     */
    private List<OrderItem> displayItems;
    /**
     * Taken once from the order; null is treated as zero sub-order rows by every count helper.
     */
    private List<OrderBean> subOrders;
    /**
     * Built by updateTrackingStructure; it stays null until tracking history is set, and the
     * footer hides its timeline while it is null.
     */
    private ArrayList<TimeLineEntity> timeLineEntities;
    private OrderStatusHistoryResponse orderTrackingHistory;
    private OrderDetailsItemClickListener orderDetailsItemClickListener;
    /**
     * Assigned by the owner; when non-null it supplies rows after the footer and gets first chance
     * at creating every view holder.
     */
    public ReturnsDetailsAdapter returnsDetailsAdapter;
    /**
     * returnCount, returnStatus and refundStatus are read only when the header binds, so changes
     * show after position 0 is rebound.
     */
    public int returnCount;
    public String returnStatus, refundStatus;

    /**
     * displayItems starts as the same list the order returns, which is also what an empty filter
     * constraint restores; the timeline is built only by setOrderTrackingHistory, so the footer
     * shows none until that is called.
     */
    public OrderDetailsAdapter(Context context, OrderBean orderBean,
                               OrderStatusHistoryResponse orderTrckingHistory, OrderDetailsItemClickListener orderDetailsItemClickListener) {
        this.context = context;
        this.orderDetails = orderBean;
        this.displayItems = orderBean.getItems();
        subOrders = orderBean.getSubOrders();
        this.orderDetailsItemClickListener = orderDetailsItemClickListener;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // The returns adapter is asked first with the same view type, and only a null result falls
        // through to the local layouts below.
        OrderViewHolder vh = null;
        if (returnsDetailsAdapter != null) {
            vh = returnsDetailsAdapter.onCreateViewHolder(parent, viewType);
            if (null != vh) {
                return vh;
            }
        }
        // The default label shares the item branch, so any view type not listed inflates an item
        // row.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                vh = new HeaderViewHolder(OrderDetailsHeaderBinding.inflate(LayoutInflater.from(context),
                        parent, false));
                break;
            case VIEW_TYPE_ITEM:
            default:
                vh = new OrderItemsViewHolder(OrderDetailsItemBinding.inflate(LayoutInflater.from(context),
                        parent, false));
                break;
            case VIEW_TYPE_FOOTER:
                vh = new FooterViewHolder(OrderDetailsFooterBinding.inflate(LayoutInflater.from(context),
                        parent, false));
                break;
            case VIEW_TYPE_SUBORDER:
                vh = new SubOrderViewHolder(LayoutOrdersListItemBinding.
                        inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return vh;
    }

    @Override
    public int getItemViewType(final int position) {
        int itemLen = displayItems != null ? displayItems.size() : 0;
        int subOrderLen = subOrders != null ? subOrders.size() : 0;
        if (position < orderDetailsItemsCount()) {
            if ((position == 0)) {
                return VIEW_TYPE_HEADER;
            } else if (displayItems != null && position <= itemLen) {
                return VIEW_TYPE_ITEM;
            } else if (subOrders != null && position <= subOrderLen + itemLen) {
                return VIEW_TYPE_SUBORDER;
            }
            return VIEW_TYPE_FOOTER;
        } else {
            // Past the footer the type comes from the returns adapter at the shifted position. The
            // -1 branch cannot be reached through getItemCount, because a null returns adapter
            // adds no rows.
            return returnsDetailsAdapter != null ? returnsDetailsAdapter.getItemViewType(getReturnsPosition(position)) : -1;
        }
    }

    /**
     * Converts an adapter position into a returns-adapter position; with 7 local rows, position 9
     * becomes returns row 2.
     */
    private int getReturnsPosition(final int position) {
        return position - orderDetailsItemsCount();
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, final int position) {
        if (holder instanceof OrderItemsViewHolder) {
            ((OrderItemsViewHolder) holder).fillData(position, orderDetails);
            // The footer is tested inside this branch because FooterViewHolder is also an
            // OrderItemsViewHolder. The return-items click is rewired on each bind and calls the
            // listener without a null check, so a listener must be supplied whenever that row can
            // be tapped.
            if (holder instanceof FooterViewHolder) {
                OrderDetailsFooterBinding binding = (OrderDetailsFooterBinding) holder.binder;
                binding.layoutTvReturnItems.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        orderDetailsItemClickListener.returnItemClicked();
                    }
                });
            }
        } else {
            // Returns rows are filled from the returns adapter's item at the shifted position, not
            // from this order.
            holder.fillData(returnsDetailsAdapter.getItem(getReturnsPosition(position)));
        }
    }

    @Override
    public int getItemCount() {
        return orderDetailsItemsCount() + returnsAdapterCount();
    }

    private int subOrderCount() {
        return subOrders != null ? subOrders.size() : 0;
    }

    private int returnsAdapterCount() {
        return returnsDetailsAdapter != null ? returnsDetailsAdapter.getItemCount() : 0;
    }

    private int orderDetailsItemsCount() {
        // Items plus sub-orders plus one header and one footer, so an order with neither items nor
        // sub-orders still has 2 rows.
        return orderItemCount() + subOrderCount() + getCountForHeaderFooter();
    }

    private int getCountForHeaderFooter() {
        return getHeaderCount() + getFooterCount();
    }

    private int getSubOrderOffset() {
        // First sub-order position, just after the header and the current items; with 3 shown
        // items it is 4.
        return getHeaderCount() + orderItemCount();
    }

    private int orderItemCount() {
        return displayItems != null ? displayItems.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // The filtered list replaces displayItems in publishResults. This shifts the
        // positions of sub-orders and the footer, so publishResults refreshes everything. The
        // constraint must not be null.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                String charString = constraint.toString();
                List<OrderItem> resultList;
                if (charString.isEmpty()) {
                    resultList = orderDetails.getItems();
                } else {
                    List<OrderItem> filteredList = new ArrayList<>();
                    for (OrderItem row : orderDetails.getItems()) {
                        if (row.productName.toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(final CharSequence constraint, final FilterResults results) {
                // Android delivers this on the UI thread; the cast is unchecked because
                // FilterResults.values is typed as Object.
                displayItems = (List<OrderItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Rebuilds timeLineEntities from scratch on each call. It seeds the four fixed stages, folds
     * each history entry into a stage, drops the delivered stage if delivery was refused, sorts
     * stages by header date, marks the ends, and finally assigns COMPLETED, CURRENT or
     * YET_TO_REACH. A null history clears the timeline.
     */
    private void updateTrackingStructure(OrderStatusHistoryResponse orderTrckingHistory) {
        if (orderTrckingHistory == null) {
            timeLineEntities = null;
            return;
        }
        timeLineEntities = new ArrayList<>();
        // The seeded stages carry display names but no dates, and their Stage is not set here.
        addRootTimeLineEntries(timeLineEntities);
        List<OrderStatusHistoryInfoList> orderHistoryTracking = orderTrckingHistory.getOrderStatusHistoryInfoList();
        boolean foundCurrnetEvent = false;
        boolean deliveryRefused = false;
        // Each history entry becomes one event under a stage. When indexOf finds an equal stage
        // already in the list, the event joins it; otherwise the entity built for this entry
        // becomes a new MIDDLE stage whose header uses the entry's raw status as its name and its
        // timestamp as its date.
        for (int i = 0; i < orderHistoryTracking.size(); i++) {
            OrderStatusHistoryInfoList orderStatusHistoryInfo = orderHistoryTracking.get(i);
            TimeLineEntity trackingEvent = getEventForStatus(orderStatusHistoryInfo);
            int eventIndex = timeLineEntities.indexOf(trackingEvent);
            if (eventIndex == -1) {
                TimeLineEntry eventHeader = new TimeLineEntry(orderStatusHistoryInfo.getOrderStatus());
                eventHeader.setDate(new Date(orderStatusHistoryInfo.getUpdateTimestamp()));
                eventHeader.setEventDisplayName(orderStatusHistoryInfo.getOrderStatus());
                trackingEvent.setHeader(eventHeader);
                trackingEvent.setEventPosition(EventPosition.MIDDLE);
                trackingEvent.setStage(Stage.COMPLETED);
                // Remembered so the delivered stage can be removed after the loop, which keeps the
                // timeline from showing both refused and delivered.
                if (OrderBean.OrderStatus.DELIVERY_REFUSED.name().equals(trackingEvent.getStatus())) {
                    deliveryRefused = true;
                }
                timeLineEntities.add(trackingEvent);
            } else {
                trackingEvent = timeLineEntities.get(eventIndex);
            }
            TimeLineEntry event = new TimeLineEntry(orderStatusHistoryInfo.getOrderStatus());
            event.setDate(new Date(orderStatusHistoryInfo.getUpdateTimestamp()));
            String eventTitle = orderStatusHistoryInfo.getGeneralDescription();
            // Uses the server's description when present, otherwise the localized status text.
            // Enum.valueOf throws for a status string that is not an OrderStatus name, so history
            // statuses must be valid names.
            if (TextUtils.isEmpty(eventTitle)) {
                eventTitle = ResourcesUtils.getOrderStatusString(context,
                        OrderBean.OrderStatus.valueOf(orderStatusHistoryInfo.getOrderStatus()), "");
            }
            event.setEventDisplayName(eventTitle);
            trackingEvent.addTimeEvents(event);
            // Any stage that receives at least one event counts as reached.
            trackingEvent.setStage(Stage.COMPLETED);
            // The header keeps the latest event time; events at 10:00 and then 09:00 leave the
            // header at 10:00 regardless of history order.
            if (trackingEvent.getHeader().getDate() == null ||
                    event.getDate().after(trackingEvent.getHeader().getDate())) {
                trackingEvent.getHeader().setDate(event.getDate());
            }
        }
        if (deliveryRefused) {
            // Looks up the delivered stage by an entity built from its status name, the same way
            // stages are matched in the loop above.
            int delVeredIndex = timeLineEntities.indexOf(new TimeLineEntity(OrderBean.OrderStatus.ORDER_DELIVERED.name()));
            if (delVeredIndex > -1) {
                timeLineEntities.remove(delVeredIndex);
            }
        }
        // Only pairs where both headers have dates are ordered by time, earliest first; any pair
        // where either date is missing compares as equal.
        Collections.sort(timeLineEntities, new Comparator<TimeLineEntity>() {
            @Override
            public int compare(TimeLineEntity o1, TimeLineEntity o2) {
                if (o1.getHeader().getDate() != null && o2.getHeader().getDate() != null) {
                    return o1.getHeader().getDate().compareTo(o2.getHeader().getDate());
                }
                return 0;
            }
        });
        // The list is never empty here: four stages are seeded and at most one is removed, leaving
        // at least three.
        timeLineEntities.get(0).setEventPosition(EventPosition.START);
        timeLineEntities.get(timeLineEntities.size() - 1).setEventPosition(EventPosition.END);
        //find current index by traversing reverse
        for (int i = timeLineEntities.size() - 1; i >= 0; i--) {
            TimeLineEntity eventToStage = timeLineEntities.get(i);
            // Walking from the end, the first COMPLETED stage found becomes CURRENT, every stage
            // before it becomes COMPLETED, and every stage after it becomes YET_TO_REACH. For
            // stages [A done, B done, C, D], D and C become YET_TO_REACH, B becomes CURRENT and A
            // stays COMPLETED.
            if (!foundCurrnetEvent && eventToStage.getStage() == Stage.COMPLETED) {
                eventToStage.setStage(Stage.CURRENT);
                foundCurrnetEvent = true;
            } else if (foundCurrnetEvent) {
                eventToStage.setStage(Stage.COMPLETED);
            } else {
                eventToStage.setStage(Stage.YET_TO_REACH);
            }
        }
    }

    /**
     * Groups detailed statuses into the four seeded stages. For example, PAYMENT_RECEIVED joins
     * ORDER_CONFIRMED, ORDER_DELIVERY_FAILED joins OUT_FOR_DELIVERY, and ORDER_COMPLETED joins
     * ORDER_DELIVERED.
     */
    private TimeLineEntity getEventForStatus(final OrderStatusHistoryInfoList orderStatusHistoryInfo) {
        String status = orderStatusHistoryInfo.getOrderStatus();
        // Enum.valueOf throws IllegalArgumentException for an unknown name rather than returning
        // null.
        OrderBean.OrderStatus orderStatus = OrderBean.OrderStatus.valueOf(status);
        if (orderStatus != null) {
            switch (orderStatus) {
                case PAYMENT_RECEIVED:
                case ORDER_INITIATED:
                case ORDER_PLACED:
                case ORDER_CONFIRMED:
                    status = OrderBean.OrderStatus.ORDER_CONFIRMED.name();
                    break;
                case ORDER_PACKED:
                    status = OrderBean.OrderStatus.ORDER_PACKED.name();
                    break;
                case OUT_FOR_DELIVERY:
                case ORDER_DELIVERY_FAILED:
                    status = OrderBean.OrderStatus.OUT_FOR_DELIVERY.name();
                    break;
                case ORDER_DELIVERED:
                case ORDER_COMPLETED:
                    status = OrderBean.OrderStatus.ORDER_DELIVERED.name();
                    break;
                // Statuses outside the four groups, such as DELIVERY_REFUSED, keep their own name
                // and so become a separate stage in the timeline.
                default:
                    break;
            }
        }
        return new TimeLineEntity(status);
    }

    /**
     * Seeds the stages in confirmed, packed, out-for-delivery, delivered order; since they have no
     * dates, their final order after the sort depends on the dated stages around them.
     */
    private void addRootTimeLineEntries(ArrayList<TimeLineEntity> timeLineEntities) {
        TimeLineEntity confirmState = new TimeLineEntity(OrderBean.OrderStatus.ORDER_CONFIRMED.name());
        confirmState.setHeader(CreateHeaderTimeLineEntry(OrderBean.OrderStatus.ORDER_CONFIRMED));
        timeLineEntities.add(confirmState);
        TimeLineEntity packedState = new TimeLineEntity(OrderBean.OrderStatus.ORDER_PACKED.name());
        packedState.setHeader(CreateHeaderTimeLineEntry(OrderBean.OrderStatus.ORDER_PACKED));
        timeLineEntities.add(packedState);
        TimeLineEntity deliverState = new TimeLineEntity(OrderBean.OrderStatus.OUT_FOR_DELIVERY.name());
        deliverState.setHeader(CreateHeaderTimeLineEntry(OrderBean.OrderStatus.OUT_FOR_DELIVERY));
        timeLineEntities.add(deliverState);
        TimeLineEntity deliveredState = new TimeLineEntity(OrderBean.OrderStatus.ORDER_DELIVERED.name());
        deliveredState.setHeader(CreateHeaderTimeLineEntry(OrderBean.OrderStatus.ORDER_DELIVERED));
        timeLineEntities.add(deliveredState);
    }

    /**
     * Builds a stage header whose display name is the localized status text; its date is left
     * unset until history fills it.
     */
    private TimeLineEntry CreateHeaderTimeLineEntry(OrderBean.OrderStatus orderState) {
        TimeLineEntry timeLineEntry = new TimeLineEntry(orderState.name());
        timeLineEntry.setEventDisplayName(ResourcesUtils.getOrderStatusString(context, orderState, ""));
        return timeLineEntry;
    }

    /**
     * Rebuilds the timeline but does not notify the adapter, so the footer shows the new timeline
     * only when it is next bound.
     */
    public void setOrderTrackingHistory(OrderStatusHistoryResponse orderTrackingHistory) {
        this.orderTrackingHistory = orderTrackingHistory;
        updateTrackingStructure(orderTrackingHistory);
    }

    /**
     * Header and footer are always exactly one row each, which all position arithmetic assumes.
     */
    private int getFooterCount() {
        return 1;
    }

    private int getHeaderCount() {
        return 1;
    }

    /**
     * Callbacks for user actions in the list. A null OrderItem in onItemRatingUpdate or
     * onEditReviewClicked means the whole order, because the footer passes null.
     * scrollToReturnsSection receives the adapter's total row count at click time.
     */
    public interface OrderDetailsItemClickListener {
        void onItemRatingUpdate(final OrderItem item, int rating);

        void onEditReviewClicked(final OrderItem orderItem, final ReviewType reviewType);

        void onCancelOrderClicked();

        void navToSubOrder(OrderBean item, int pos);

        void viewInvoiceClicked(String invoiceURL);

        void returnItemClicked();

        void scrollToReturnsSection(int scrollTo);
    }

    /**
     * Base holder for every local row; the header, footer and sub-order holders reuse its binding
     * field and override fillData.
     */
    public class OrderItemsViewHolder extends OrderViewHolder {
        ViewBinding viewBinder;

        /**
         * Java runs the field initializers below after super() and before this body, so the
         * listeners are already assigned here. The listeners are attached only for an item
         * binding; other bindings are wired by the subclasses.
         */
        OrderItemsViewHolder(ViewBinding viewBinding) {
            super(viewBinding);
            viewBinder = viewBinding;
            if (viewBinding instanceof OrderDetailsItemBinding) {
                OrderDetailsItemBinding binding = (OrderDetailsItemBinding) viewBinder;
                binding.btnEditReview.setOnClickListener(editReviewClickListner);
                binding.itemRatingBar.setOnRatingBarChangeListener(ratingBarChangeListener);
            }
        }

        /**
         * Reads the OrderItem that fillData stores as the button's tag, so a recycled row always
         * edits the item it currently shows.
         */
        View.OnClickListener editReviewClickListner = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Object tag = v.getTag();
                if (tag instanceof OrderItem && orderDetailsItemClickListener != null) {
                    OrderItem orderItem = (OrderItem) tag;
                    orderDetailsItemClickListener.onEditReviewClicked(orderItem, ReviewType.ITEM);
                }
            }
        };

        RatingBar.OnRatingBarChangeListener ratingBarChangeListener = new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(final RatingBar ratingBar, float rating, final boolean isUserInited) {
                // Programmatic changes, such as setRating in fillData or in the clamp below,
                // report isUserInited false and are ignored, so binding never triggers a rating
                // update.
                if (!isUserInited)
                    return;

                // A user cannot submit zero stars: anything below 1 is raised to 1. The setRating
                // call re-enters this listener as non-user and returns early.
                if (rating < 1) {
                    rating = 1;
                    ratingBar.setRating(rating);
                }
                OrderDetailsItemBinding binding = (OrderDetailsItemBinding) viewBinder;
                binding.btnEditReview.setVisibility(View.VISIBLE);
                // The tag is set last in fillData, so it is either missing or matches the row's
                // current item.
                Object tag = ratingBar.getTag();
                if (tag != null && tag instanceof OrderItem) {
                    OrderItem item = (OrderItem) tag;
                    // The rating is truncated to int, so 3.5 is stored and reported as 3; the
                    // order keeps it per product inventory id.
                    orderDetails.setItemRating(item.getProductInventoryId(), (int) rating);
                    if (orderDetailsItemClickListener != null) {
                        orderDetailsItemClickListener.onItemRatingUpdate(item, (int) rating);
                    }
                }
            }
        };

        /**
         * Position 0 is the header, so item rows use position-1 as the displayItems index.
         */
        public void fillData(final int position, final OrderBean order) {
            OrderDetailsItemBinding binding = (OrderDetailsItemBinding) viewBinder;
            // Skips binding when the list is null or shorter than the position; position == size
            // is still valid because index size-1 exists.
            if (displayItems == null || displayItems.size() < position) {
                return;
            }
            OrderItem orderItem = displayItems.get(position - 1);
            if (orderItem == null) {
                return;
            }
            // An offer row shows the struck-through market price, the sold unit price, the total
            // sold price and the discount line; otherwise the market price and market total are
            // shown and the discount line is hidden.
            if (shouldShowOffer(orderItem)) {
                binding.orderDetailAmountOffer.setText(context.getString(R.string.default_currency_sign) + " " + orderItem.marketRetailPrice);
                binding.orderDetailAmountOffer.setPaintFlags(binding.orderDetailAmountOffer.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.orderItemPrice.setText(context.getString(R.string.default_currency_sign) + " " + orderItem.price);
                binding.orderDetailAmountMrp.setText(context.getString(R.string.default_currency_sign) + " " + orderItem.totalSoldPrice());
                binding.orderItemDiscount.setText(offerString(orderItem));
                binding.orderItemDiscount.setVisibility(View.VISIBLE);
            } else {
                ///if item is have not offer then show this
                binding.orderDetailAmountOffer.setText("");
                // Clears the strike flag, because a recycled view may still carry it from an offer
                // row.
                binding.orderDetailAmountOffer.setPaintFlags(binding.orderDetailAmountOffer.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                binding.orderItemPrice.setText(context.getString(R.string.default_currency_sign) + " " + orderItem.marketRetailPrice);
                binding.orderDetailAmountMrp.setText(context.getString(R.string.default_currency_sign) + " " + orderItem.totalMarketSoldPrice());
                binding.orderItemDiscount.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderItem.getAppliedCashBack())) {
                binding.orderItemCashback.setText(cashbackString(orderItem));
            } else {
                binding.orderItemCashback.setText("");
            }
            binding.orderItemName.setText(orderItem.productName);
            binding.orderItemQty.setText(context.getString(R.string.quantity_order_details) + " " + orderItem.numUnitsAdded);

            String qty = orderItem.quantity;
            if (qty == null)
                qty = "";
            binding.btnEditReview.setTag(orderItem);
            // Turns a quantity like "2*500" into "2 x 500", and the unit is appended after it; a
            // null quantity becomes an empty string first.
            String quantity = qty.replace("*", " x ");
            // Items of this division show a size and optional colour block instead of the weight
            // line.
            if ("PARIDHAN".equalsIgnoreCase(orderItem.getProductDivision())) {
                binding.llSizeWeight.setVisibility(View.VISIBLE);
                binding.orderItemWeight.setVisibility(View.GONE);
                binding.tvSize.setText(quantity + (orderItem.unit != null ? orderItem.unit : ""));
                if (!TextUtils.isEmpty(orderItem.getColorDisplayName())) {
                    binding.tvColorLable.setVisibility(View.VISIBLE);
                    binding.tvColor.setVisibility(View.VISIBLE);
                    binding.tvColor.setText(orderItem.getColorDisplayName());
                } else {
                    binding.tvColorLable.setVisibility(View.GONE);
                    binding.tvColor.setVisibility(View.GONE);
                }
            } else {
                binding.llSizeWeight.setVisibility(View.GONE);
                binding.orderItemWeight.setVisibility(View.VISIBLE);
                binding.orderItemWeight.setText(quantity + (orderItem.unit != null ? orderItem.unit : ""));
            }

            // The rating bar and edit button are updated only while the order is in its review
            // state; otherwise this method leaves them as they are.
            int itemRating = order.getItemRating(orderItem.getProductInventoryId());
            if (order.isInReviewState()) {
                binding.itemRatingBar.setRating(itemRating);
                binding.itemRatingBar.setVisibility(View.VISIBLE);
                if (itemRating > 0) {
                    binding.btnEditReview.setVisibility(View.VISIBLE);
                } else {
                    binding.btnEditReview.setVisibility(View.GONE);
                }
                //make sure to do below at last
                binding.itemRatingBar.setTag(orderItem);
            }
        }

        /**
         * Joins the cashback label, the currency sign, a space and the applied cashback value.
         */
        private String cashbackString(final OrderItem orderItem) {
            return context.getString(R.string.item_cashback_str) + context.getString(R.string.default_currency_sign)
                    + " " + orderItem.getAppliedCashBack();
        }

        /**
         * Joins the discount label, the currency sign and the savings; savings 20 at 10 percent
         * ends in "20 (10%)".
         */
        private String offerString(final OrderItem orderItem) {
            return context.getString(R.string.item_discount_str) + context.getString(R.string.default_currency_sign)
                    + " " + orderItem.savings + " (" + orderItem.savingsInPercentage + "%)";
        }

        private boolean shouldShowOffer(final OrderItem orderItem) {
            return orderItem.onOffer;
        }
    }

    /**
     * Binds position 0 with the order summary. Its binding is the header layout, so the item-row
     * listeners from the base constructor are not attached.
     */
    public class HeaderViewHolder extends OrderItemsViewHolder {

        public HeaderViewHolder(final ViewBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void fillData(final int position, final OrderBean orderDetails) {
            // The orderDetails parameter shadows the outer field, but onBindViewHolder passes that
            // same field.
            OrderDetailsHeaderBinding binding = (OrderDetailsHeaderBinding) viewBinder;
            String dateString = DateTimeUtil.convert(orderDetails.getDeliveryDate());
            // The delivery date is shown only when the order is in a positive state and the
            // formatted date is non-empty.
            boolean showDeliveryDate = orderDetails.isInPositiveState() && dateString != null && dateString.length() > 0;
            if (showDeliveryDate) {
                binding.delDateContainer.setVisibility(View.VISIBLE);
                binding.tvOrderHeaderDeliveryDate.setText(dateString);
            } else {
                binding.delDateContainer.setVisibility(View.GONE);
            }
            String expectedDate = DateTimeUtil.convert(orderDetails.getExpectedDeliveryDate());
            boolean showExpectedDate = expectedDate != null && expectedDate.length() > 0;

            binding.expDelDateContainer.setVisibility(showExpectedDate ? View.VISIBLE : View.GONE);
            if (showExpectedDate) {
                binding.tvOrderHeaderExpDeliveryDate.setText(expectedDate);
            }

            if (orderDetails.getDeliveredAt() != null) {
                binding.tvOrderHeaderDeliveredAt.setText(orderDetails.getDeliveredAt().displaySmallString1());
            }
            // Counts come from the order's full item list, so they do not change when the filter
            // hides items.
            binding.tvOrderHeaderNoOfItems.setText(orderDetails.getItems().size() + "");
            binding.tvOrderHeaderOrderDate.setText(DateTimeUtil.convert(orderDetails.getOrderDate()));
            binding.tvOrderHeaderOrderId.setText(orderDetails.getDisplayId() + "");

            //Set Order Status
            Logger.info(TAG, "set status for deliverable order");

            String refundString = "";
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // An order with sub-orders shows a combined status built from them; otherwise it shows
            // its own status.
            if (orderDetails.getSubOrders() != null && orderDetails.getSubOrders().size() > 0) {
                Logger.info(TAG, "order status for container order");
                //Container Order
                builder.append(ResourcesUtils.getContainerOrderDetailedString(context,
                        orderDetails.getSubOrders()));
            } else {
                Logger.info(TAG, "order status for delieverable order");
                //Deliverable Order
                builder.append(ResourcesUtils.getSpannedOrderStatusString(context, orderDetails.getOrderStatusId(),
                        orderDetails.getOrderStatus()));
            }

            // Refund status takes precedence; return status is used only when no refund status is
            // set.
            boolean isRefundRequested = refundStatus != null && refundStatus.length() > 0;
            boolean isReturnRequested = returnStatus != null && returnStatus.length() > 0;
            if (isRefundRequested) {
                refundString = StringUtil.addString("", refundStatus, false);
            } else if (isReturnRequested) {
                refundString = StringUtil.addString("", returnStatus, false);
            }

            if (isReturnRequested || isRefundRequested) {
                // With exactly one return, the status is appended to the order status in the
                // refund colour after a comma, and tapping the status scrolls to returns. With any
                // other count, the separate returns label is shown and handles the tap instead.
                if (returnCount == 1 && SpannableString.valueOf(builder) != null) {
                    builder.append(",");
                    SpannableString spannableString = new SpannableString(refundString);
                    ForegroundColorSpan foreground = new ForegroundColorSpan(context.getResources().getColor(R.color.refund_status_color));
                    spannableString.setSpan(foreground, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(spannableString);
                    binding.tvOrderHeaderOrderStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // Passes the total row count, which points past the last row, so the
                            // list can scroll to its end where the returns rows sit.
                            orderDetailsItemClickListener.scrollToReturnsSection(getItemCount());
                        }
                    });
                    binding.tvReturnHeaderOrdersStatus.setVisibility(View.GONE);
                } else {
                    binding.tvReturnHeaderOrdersStatus.setVisibility(View.VISIBLE);
                    binding.tvReturnHeaderOrdersStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            orderDetailsItemClickListener.scrollToReturnsSection(getItemCount());
                        }
                    });
                }
            }

            if (SpannableString.valueOf(builder) != null) {
                binding.tvOrderHeaderOrderStatus.setVisibility(View.VISIBLE);
                binding.tvLabelOrderStatus.setVisibility(View.VISIBLE);
                binding.tvOrderHeaderOrderStatus.setText(SpannableString.valueOf(builder), TextView.BufferType.SPANNABLE);
            } else {
                binding.tvOrderHeaderOrderStatus.setVisibility(View.GONE);
                binding.tvLabelOrderStatus.setVisibility(View.GONE);
            }

            binding.tvOrderHeaderStoreName.setText(orderDetails.getStoreName());
            binding.tvOrderHeaderTotalAmount.setText(context.getString(R.string.default_currency_sign) +
                    " " + orderDetails.getTotalAmount());
            // Checks the full item list and hides the count label when it is null or empty.
            if (orderDetails.getItems() != null && orderDetails.getItems().size() > 0) {
                binding.orderDetailHeaderItemsCount.setVisibility(View.VISIBLE);
                binding.orderDetailHeaderItemsCount.setText(context.getString(R.string.items_order_details) + "(" + orderDetails.getItems().size() + ")");
            } else {
                binding.orderDetailHeaderItemsCount.setVisibility(View.GONE);
            }
            // The click listener is cleared when hidden so a recycled header cannot open a stale
            // invoice.
            if (orderDetails.shouldShowViewInvoice()) {
                binding.tvViewInvoice.setVisibility(View.VISIBLE);
                binding.tvViewInvoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        orderDetailsItemClickListener.viewInvoiceClicked(orderDetails.getInvoiceURL());
                    }
                });
            } else {
                binding.tvViewInvoice.setVisibility(View.GONE);
                binding.tvViewInvoice.setOnClickListener(null);
            }
            if (orderDetails.getTotalEffectiveWeight() != null)
                binding.tvOrderWeight.setText(orderDetails.getTotalEffectiveWeight());
            // A null savings value hides the whole savings block.
            if (orderDetails.getTotalSavings() != null)
                binding.tvTotalSavings.setText(context.getString(R.string.default_currency_sign) + " " + orderDetails.getTotalSavings());
            else {
                binding.llTotalSavings.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the last local row. The base constructor attaches nothing because this binding is not
     * an item binding; the footer's own listener fields, which hide the base ones, are attached
     * here after they are initialized.
     */
    public class FooterViewHolder extends OrderItemsViewHolder {

        public FooterViewHolder(final ViewBinding viewBinding) {
            super(viewBinding);
            if (viewBinding instanceof OrderDetailsFooterBinding) {
                OrderDetailsFooterBinding binding = (OrderDetailsFooterBinding) viewBinding;
                binding.btnEditReview.setOnClickListener(editReviewClickListner);
                binding.layoutTvCancelOrder.setOnClickListener(cancelOrderClickListner);
                binding.itemRatingBar.setOnRatingBarChangeListener(ratingBarChangeListener);
            }
        }

        /**
         * Passes a null item with ReviewType.ORDER so the listener edits the review of the whole
         * order.
         */
        View.OnClickListener editReviewClickListner = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (orderDetailsItemClickListener != null) {
                    orderDetailsItemClickListener.onEditReviewClicked(null, ReviewType.ORDER);
                }
            }
        };

        View.OnClickListener cancelOrderClickListner = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (orderDetailsItemClickListener != null) {
                    orderDetailsItemClickListener.onCancelOrderClicked();
                }
            }
        };
        RatingBar.OnRatingBarChangeListener ratingBarChangeListener = new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(final RatingBar ratingBar, float rating, final boolean isUserInited) {
                if (!isUserInited)
                    return;

                if (rating < 1) {
                    rating = 1;
                    ratingBar.setRating(rating);
                }
                orderDetails.setRating((int) rating);
                ((OrderDetailsFooterBinding) viewBinder).btnEditReview.setVisibility(View.VISIBLE);
                if (orderDetailsItemClickListener != null) {
                    orderDetailsItemClickListener.onItemRatingUpdate(null, (int) rating);
                }
            }
        };

        @Override
        public void fillData(final int position, final OrderBean order) {
            // The order parameter is the same object as the outer orderDetails, because
            // onBindViewHolder passes that field.
            OrderDetailsFooterBinding binding = (OrderDetailsFooterBinding) viewBinder;
            int remainingDays = order.daysRemainingForReturn();
            binding.tvReturnDays.setText(FormatUtil.getRemDaysTxt(remainingDays));
            // The return option needs three things: days left to return, at least one returnable
            // item, and an order status id equal to the delivered id. The row's click is wired in
            // onBindViewHolder.
            boolean showReturnOption = remainingDays > 0 && order.hasReturnableItems(order.getOrderItems()) &&
                    order.getOrderStatusId() == ORDER_DELIVERED_STATUS_ID;
            binding.layoutTvReturnItems.setVisibility(showReturnOption ? View.VISIBLE : View.GONE);
            if (order.getDeliveredAt() != null) {
                binding.tvOrderDetailFooterAddress.setText(order.getDeliveredAt().displaySmallString1());
                binding.tvOderDetailsFooterName.setText(order.getDeliveredAt().getFullName());
            }
            // With offers, the struck-through MRP and savings block are shown alongside the total
            // price; without them, only the total price is shown.
            if (order.areItemsWithOffer()) {
                //show item offer structure
                binding.tvOrderFooterMRP.setVisibility(View.VISIBLE);
                binding.tvOrderFooterMRP.setText(context.getString(R.string.default_currency_sign) + order.getTotalMrp());
                binding.tvOrderFooterMRP.setPaintFlags(binding.tvOrderFooterMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.tvOrderFooterTotal.setText(context.getString(R.string.default_currency_sign) + order.getTotalPrice());
                binding.savingsContainer.setVisibility(View.VISIBLE);
            } else {
                binding.tvOrderFooterMRP.setVisibility(View.GONE);
                binding.tvOrderFooterTotal.setText(context.getString(R.string.default_currency_sign) + order.getTotalPrice());
                binding.savingsContainer.setVisibility(View.GONE);
            }
            binding.tvOrderFooterDiscount.setText(" " + context.getString(R.string.default_currency_sign) + order.getTotalDiscount());
            // A missing cashback hides the cashback container instead of showing an empty amount.
            if (!TextUtils.isEmpty(order.getTotalCashBack()))
                binding.tvOrderFooterCashback.setText(" " + context.getString(R.string.default_currency_sign) + order.getTotalCashBack());
            else {
                //if no cashback then hide cashback layout
                binding.cashbackContainer.setVisibility(View.GONE);
            }
            binding.tvOrderFooterTotalPayable.setText(context.getString(R.string.default_currency_sign) +
                    order.getTotalAmount());
            // A null delivery charge shows the currency sign followed by " Free".
            binding.tvOrderFooterDeliveryCharges.setText(" " + context.getString(R.string.default_currency_sign)
                    + (order.getDeliveryCharges() != null ? order.getDeliveryCharges() : " Free"));
            binding.tvOrderFooterPaymentMode.setText(order.getPaymentMode());
            // Partner details are shown only while a partner is assigned and the order is in
            // transit; each partner row is hidden on its own when its value is empty.
            boolean showDeliveryParterDetails = shouldShowDeliveryPartenerDetails();
            binding.deliveryPartnerContainer.setVisibility(showDeliveryParterDetails ? View.VISIBLE : View.GONE);
            if (showDeliveryParterDetails) {
                //name
                final String deliveryPartnerName = order.getDeliveryPartner().deliveryPartnerName;
                if (TextUtils.isEmpty(deliveryPartnerName)) {
                    binding.llOrderFooterDeliveryName.setVisibility(View.GONE);
                } else {
                    binding.llOrderFooterDeliveryName.setVisibility(View.VISIBLE);
                    binding.tvOrderFooterDeliveryName.setText(deliveryPartnerName);
                }
                //phone
                final String deliveryPartnerPhone = order.getDeliveryPartner().deliveryPartnerPhone;
                if (TextUtils.isEmpty(deliveryPartnerPhone)) {
                    binding.llOrderFooterDeliveryPhone.setVisibility(View.GONE);
                } else {
                    binding.llOrderFooterDeliveryPhone.setVisibility(View.VISIBLE);
                    binding.tvOrderFooterDeliveryPhone.setText(deliveryPartnerPhone);
                    // Tapping the phone number places a call to the number captured at bind time.
                    binding.tvOrderFooterDeliveryPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            AppUtils.getInstance().callNumber(context,
                                    deliveryPartnerPhone);
                        }
                    });
                }
                //vehicle
                final String deliveryPartnerVehicle = order.getDeliveryPartner().deliveryPartnerVehicle;
                if (TextUtils.isEmpty(deliveryPartnerVehicle)) {
                    binding.llOrderFooterDeliveryVehicle.setVisibility(View.GONE);
                } else {
                    binding.llOrderFooterDeliveryVehicle.setVisibility(View.VISIBLE);
                    binding.tvOrderFooterDeliveryVehicle.setText(deliveryPartnerVehicle);
                }
                //tracking url
                final String orderTrackingURL = order.getDeliveryPartner().orderTrackingURL;
                if (TextUtils.isEmpty(orderTrackingURL)) {
                    binding.llDeliveryTrackingUrl.setVisibility(View.GONE);
                } else {
                    binding.llDeliveryTrackingUrl.setVisibility(View.VISIBLE);
                    binding.tvDeliveryTrackingUrl.setText(orderTrackingURL);
                    //remove underline
                    CharSequence trackingText = binding.tvDeliveryTrackingUrl.getText();
                    // Underlines are stripped only when the view holds its text as a Spannable;
                    // plain text is left as it is.
                    if (trackingText != null && trackingText instanceof Spannable) {
                        Spannable spannable = (Spannable) trackingText;
                        UIUtil.removeUnderlines(spannable);
                    }
                }
                //order tracking number
                final String orderTrackingNumber = order.getDeliveryPartner().orderTrackingNumber;
                if (TextUtils.isEmpty(orderTrackingNumber)) {
                    binding.llOrderFooterDeliveryTrackingNumber.setVisibility(View.GONE);
                } else {
                    binding.llOrderFooterDeliveryTrackingNumber.setVisibility(View.VISIBLE);
                    binding.tvOrderFooterDeliveryTrackingNumber.setText(orderTrackingNumber);
                }
            } else {
                //set all dynamic texts to blank
                binding.tvOrderFooterDeliveryName.setText("");
                // The partner rows are hidden above, but their texts are also cleared so a
                // recycled footer cannot show another order's partner.
                binding.tvOrderFooterDeliveryPhone.setText("");
                binding.tvOrderFooterDeliveryVehicle.setText("");
                binding.tvDeliveryTrackingUrl.setText("");
                binding.tvOrderFooterDeliveryTrackingNumber.setText("");
            }

            // Outside the review state, the review layout, rating bar and edit button are all
            // hidden.
            if (order.isInReviewState()) {
                binding.layoutOrderReview.setVisibility(View.VISIBLE);
                binding.itemRatingBar.setVisibility(View.VISIBLE);
                if (order.getRating() > 0) {
                    binding.itemRatingBar.setRating(order.getRating());
                    binding.btnEditReview.setVisibility(View.VISIBLE);
                } else {
                    binding.btnEditReview.setVisibility(View.GONE);
                }
            } else {
                binding.layoutOrderReview.setVisibility(View.GONE);
                binding.itemRatingBar.setVisibility(View.GONE);
                binding.btnEditReview.setVisibility(View.GONE);
            }

            if (order.isCancellableState()) {
                binding.layoutTvCancelOrder.setVisibility(View.VISIBLE);
            } else {
                binding.layoutTvCancelOrder.setVisibility(View.GONE);
            }

            // The timeline appears only after setOrderTrackingHistory has built stages and the
            // order allows a timeline.
            if (timeLineEntities != null && order.shouldShowTimeline()) {
                binding.orderStatusHistory.setVisibility(View.VISIBLE);
                binding.timelineView.setTimeLine(timeLineEntities);
            } else {
                binding.orderStatusHistory.setVisibility(View.GONE);
            }
        }

        /**
         * Reads the outer orderDetails, the same order this footer binds.
         */
        private boolean shouldShowDeliveryPartenerDetails() {
            return orderDetails.getDeliveryPartner() != null && orderDetails.inTransit();
        }
    }

    /**
     * Binds one sub-order row using the order-list layout; its listeners and nested list come from
     * this fillData, not from the base constructor.
     */
    public class SubOrderViewHolder extends OrderItemsViewHolder {

        SubOrderViewHolder(ViewBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void fillData(final int pos, final OrderBean orderDetails) {
            // sub orders are listed after the header and the order items
            final int subOrderIndex = pos - getSubOrderOffset();
            // Sub-orders start after the header and the current items; with 3 items, position 4 is
            // sub-order 0. Out-of-range indices leave the row unbound.
            if (subOrders == null || subOrderIndex < 0 || subOrders.size() <= subOrderIndex) {
                return;
            }
            final OrderBean order = subOrders.get(subOrderIndex);

            LayoutOrdersListItemBinding binding = (LayoutOrdersListItemBinding) viewBinder;
            // Both the background colour and the status text are chosen from the sub-order's own
            // status id.
            int statusSecondaryColor = ResourcesUtils.statusSecondaryColor(order.getOrderStatusId());

            binding.itemContainer.setBackgroundColor(ContextCompat.getColor(context, statusSecondaryColor));
            String statusDisplayString = ResourcesUtils.getOrderStatusString(context,
                    order.getOrderStatusId(), order.getOrderStatus());
            binding.status.setText(statusDisplayString);
            binding.amount.setText(context.getText(R.string.default_currency_sign) + " " + order.getTotalAmount());
            binding.orderDetailsHeaderOrderIdValue.setText(order.getDisplayId() + "");
            String itemName = order.getItemName();
            // Turns a name like "Rice+2" into "Rice + 2 ITEMS"; names without "+" are shown
            // unchanged.
            if (itemName != null && itemName.contains("+")) {
                itemName = itemName.replace("+", " + ");
                itemName = itemName + " ITEMS";
            }
            binding.title.setText(itemName);

            // The delivery date is formatted only in a positive state; a null or empty result
            // hides the line.
            String deliveryDate = order.isInPositiveState() ? DateTimeUtil.convert(order.getDeliveryDate()) : null;
            boolean showDeliveryDate = deliveryDate != null && deliveryDate.length() > 0;
            binding.tvDeliveryDate.setVisibility(showDeliveryDate ? View.VISIBLE : View.GONE);
            binding.tvDeliveryDate.setText(deliveryDate);
            String orderDate = DateTimeUtil.convert(order.getOrderDate());
            boolean showOrderDate = orderDate != null && orderDate.length() > 0;
            binding.tvOrderDate.setVisibility(showOrderDate ? View.VISIBLE : View.GONE);
            binding.tvOrderDate.setText(orderDate);
            // Contact details are shown only while the sub-order has a partner and is in transit,
            // and are cleared otherwise for recycled rows.
            boolean showSubOrderWorker = order.getDeliveryPartner() != null && order.inTransit();

            binding.contactContainer.setVisibility(showSubOrderWorker ? View.VISIBLE : View.GONE);
            if (showSubOrderWorker) {
                binding.contactNumber.setText(order.getDeliveryPartner().deliveryPartnerPhone);
                binding.contactName.setText(order.getDeliveryPartner().deliveryPartnerName);
            } else {
                binding.contactNumber.setText("");
                binding.contactName.setText("");
            }
            // The number is read from the sub-order's partner when tapped, and the listener is
            // attached even when the contact block is hidden.
            binding.contactNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    AppUtils.getInstance().callNumber(context,
                            order.getDeliveryPartner().deliveryPartnerPhone);
                }
            });
            // Marks sub-orders that have a return requested.
            binding.tvReturnsAvailable.setVisibility(order.isReturnRequested() ? View.VISIBLE : View.GONE);
            String expectedDate = DateTimeUtil.convert(order.getExpectedDeliveryDate());

            boolean hasValidDate = expectedDate != null && expectedDate.length() > 0;
            if(hasValidDate) {
                binding.tvExpectedDeliveryDate.setText(context.getString(R.string.expected_delivery_date_label, expectedDate));
            }
            binding.tvExpectedDeliveryDate.setVisibility(hasValidDate ? View.VISIBLE : View.GONE);

            // Reports the sub-order and its index among the sub-orders, recomputed at click time
            // from the bound position.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (orderDetailsItemClickListener != null) {
                        orderDetailsItemClickListener.navToSubOrder(order, pos - getSubOrderOffset());
                    }
                }
            });
            //setting weight
            if (order.getTotalEffectiveWeight() != null) {
                binding.tvEffWeight.setVisibility(View.VISIBLE);
                binding.tvEffWeight.setText(order.getTotalEffectiveWeight());
            } else {
                binding.tvEffWeight.setVisibility(View.GONE);
            }
            // Shows the delivery-charge label followed by the amount, and hides the line when
            // there is no amount.
            if (order.getDeliveryAmount() != null) {
                binding.tvDeliveryAmount.setVisibility(View.VISIBLE);
                StringBuilder amount = new StringBuilder(context.getString(R.string.delivery_charge)).append(" ").append(order.getDeliveryAmount());
                binding.tvDeliveryAmount.setText(amount.toString());
            } else {
                binding.tvDeliveryAmount.setVisibility(View.GONE);
            }
            // The nested sub-order list and its count in this shared layout are not used for
            // sub-order rows, so both stay hidden.
            binding.tvsplitedOrderCount.setVisibility(View.GONE);
            binding.rvSubOrders.setVisibility(View.GONE);
        }
    }

}
