package com.evtato.ecomm.ui.orders.order_details.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.OrderCancelReturnHeaderBinding;
import com.ixroro.orderme.databinding.OrderReturnHeaderBinding;
import com.ixroro.orderme.databinding.OrderReturnItemBinding;
import com.ixroro.orderme.databinding.OrderReturnSectionHeaderBinding;
import com.ixroro.orderme.databinding.OrderReturnTotalBinding;
import com.ixroro.orderme.databinding.ReturnSeparaterBinding;
import com.evtato.ecomm.beans.OrderBean;
import com.evtato.ecomm.beans.ReturnableOrderItem;
import com.evtato.ecomm.utils.DateTimeUtil;
import com.evtato.ecomm.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens a list of orders into a list of ViewType rows that RecyclerView displays. viewTypes
 * builds the rows: a separator and a section header counting the orders, then for each order an
 * optional return or cancellation header, one row per item, a total row and another separator.
 * getItemViewType maps each row to its constant, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder hands the row to the holder's fillData, which casts it to the expected
 * subclass. Rows are rebuilt only in the constructor and in notifyAdapter.
 */
public class ReturnsDetailsAdapter extends RecyclerView.Adapter<OrderViewHolder> {

    /**
     * Used both to resolve strings while building rows and to inflate layouts.
     */
    private Context context;
    private List<OrderBean> returns;
    private List<ViewType> viewsTypes;


    public ReturnsDetailsAdapter(Context context, List<OrderBean> returns) {
        this.context = context;
        this.returns = returns;
        // context must be assigned before this call, because viewTypes reads resources through it.
        this.viewsTypes = viewTypes(returns);
    }

    /**
     * Replaces the data and rebuilds every row, then refreshes the whole list.
     */
    public void notifyAdapter(List<OrderBean> returns) {
        this.returns = returns;
        this.viewsTypes = viewTypes(returns);
        notifyDataSetChanged();
    }

    private List<ViewType> viewTypes(List<OrderBean> returns) {
        List<ViewType> viewsTypes = new ArrayList<>();
        // A null or empty list yields no rows at all, not even the section header.
        if (returns == null || returns.size() == 0) {
            return viewsTypes;
        }
        viewsTypes.add(new ViewTypeSeparater());
        // The count is the number of orders, not the number of items.
        viewsTypes.add(new ViewTypeSectionHeader(returns.size()));
        for (OrderBean orderBean : returns) {
            String returnStatus = ResourcesUtils.getReturnString(context, orderBean.getReturnStatusId(),
                    orderBean.getReturnStatus());
            String refundString = ResourcesUtils.getRefundString(context, orderBean.getRefundStatus());
            // It stays empty when the request source is blank or matches neither BPOS nor USER. It
            // is never null, so the header holders always show the reason view, with empty text in
            // that case.
            String reasonVisble = "";
            if (!TextUtils.isEmpty(orderBean.getRequestSource())) {
                if (orderBean.getRequestSource().equalsIgnoreCase(OrderBean.ReturnRequestSource.BPOS.getValue())) {
                    String reason = "";
                    // A named reason is preferred unless it is "other" in any case. Otherwise the
                    // free-text description is used. For example, "Damaged" gives "Damaged";
                    // "Other" with the description "Late" gives "Late"; both empty gives "".
                    if (!TextUtils.isEmpty(orderBean.getReturnReason()) && !orderBean.getReturnReason().equalsIgnoreCase("other")) {
                        reason = orderBean.getReturnReason();
                    } else if (!TextUtils.isEmpty(orderBean.getReturnReasonDescWhenOther())) {
                        reason = orderBean.getReturnReasonDescWhenOther();
                    }
                    reasonVisble = getReason(OrderBean.ReturnRequestSource.BPOS, reason);
                } else if (orderBean.getRequestSource().equalsIgnoreCase(OrderBean.ReturnRequestSource.USER.getValue())) {
                    reasonVisble = getReason(OrderBean.ReturnRequestSource.USER, "");
                }

            }
            // A return id plus an initiated date gives a return header. Otherwise a display id
            // plus a nonzero cancellation time gives a cancellation header. If neither holds, the
            // order gets no header, but its items and total are still listed.
            if (orderBean.getReturnDisplayId() != null && orderBean.getReturnInitiatedDate() != null) {
                viewsTypes.add(new ViewTypeReturnsHeader(orderBean.getReturnDisplayId(),
                        orderBean.getReturnInitiatedDate(), returnStatus, refundString, reasonVisble));
            } else if (orderBean.getDisplayId() != null && orderBean.getCancellationTime() != 0) {
                viewsTypes.add(new ViewTypeCancelReturnsHeader(orderBean.getDisplayId(),
                        orderBean.getCancellationTime(), returnStatus, refundString, reasonVisble));
            }
            // Starts as the sum of the items' valid amounts and may be overridden below.
            int totalValue = 0;
            for (ReturnableOrderItem item : orderBean.getRitems()) {
                viewsTypes.add(new ViewTypeReturnItem(item));
                totalValue += item.validAmount();
            }

            // Precedence: item sum, then the estimated refund truncated to int, then the total
            // refund if one is present. For example, items 120 + 80 give 200; an estimate of 190.5
            // gives 190; a non-empty refund status with a total refund of 150 gives 150 under the
            // refund label. A total refund of -1 keeps 190 but still switches the label.
            String label = context.getString(R.string.return_est_return_value);
            if (orderBean.getEstimatedRefundAmount() != null) {
                totalValue = orderBean.getEstimatedRefundAmount().intValue();
            }

            if (refundString != null && refundString.length() > 0) {
                label = context.getString(R.string.refund_amount_lable);
                if (orderBean.getTotalRefundAmount() > -1) {
                    totalValue = orderBean.getTotalRefundAmount();
                }
            }
            // Closes the order's block; the next order starts after this separator.
            viewsTypes.add(new ViewTypeEstimate(totalValue, label, orderBean.shouldShowEstimatedDays()));
            viewsTypes.add(new ViewTypeSeparater());
        }
        return viewsTypes;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OrderViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each case pairs a row constant with the binding layout of its holder.
        switch (viewType) {
            case ViewTypeSectionHeader.VIEW_TYPE:
                viewHolder = new SectionHeaderViewHolder(
                        OrderReturnSectionHeaderBinding.inflate(inflater, parent, false));
                break;
            case ViewTypeReturnsHeader.VIEW_TYPE:
                viewHolder = new ReturnHeaderViewHolder(
                        OrderReturnHeaderBinding.inflate(inflater, parent, false));
                break;
            case ViewTypeReturnItem.VIEW_TYPE:
                viewHolder = new ReturnItemViewHolder(
                        OrderReturnItemBinding.inflate(inflater, parent, false));
                break;
            case ViewTypeSeparater.VIEW_TYPE:
                viewHolder = new SeparaterViewHolder(
                        ReturnSeparaterBinding.inflate(inflater, parent, false));
                break;
            case ViewTypeEstimate.VIEW_TYPE:
                viewHolder = new EstimateViewHolder(
                        OrderReturnTotalBinding.inflate(inflater, parent, false));
                break;
            case ViewTypeCancelReturnsHeader.VIEW_TYPE:
                viewHolder = new CancelledHeaderViewHolder(
                        OrderCancelReturnHeaderBinding.inflate(inflater, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // The holder was created for this position's view type, so the cast inside fillData
        // matches the row.
        holder.fillData(viewsTypes.get(position));
    }

    @Override
    public int getItemCount() {
        return viewsTypes != null ? viewsTypes.size() : 0;
    }

    public ViewType getItem(int position) {
        return viewsTypes.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        ViewType viewType = viewsTypes.get(position);
        // Every row built by viewTypes implements ReturnViewType, so 500 is only a fallback.
        if (viewType instanceof ReturnViewType) {
            return ((ReturnViewType) viewType).viewType();
        }
        return 500;
    }


    /**
     * Lets each row report its own view-type constant.
     */
    interface ReturnViewType {
        int viewType();
    }

    /**
     * Each subclass hides this constant with its own static VIEW_TYPE, and those subclass values
     * are the ones used in the switch cases.
     */
    static class ViewType {
        public static final int VIEW_TYPE = -1;
    }

    static class ViewTypeSectionHeader extends ViewType implements ReturnViewType {
        public static final int VIEW_TYPE = 50;
        private int count;

        public ViewTypeSectionHeader(int count) {
            this.count = count;
        }

        @Override
        public int viewType() {
            return VIEW_TYPE;
        }
    }

    /**
     * The displayed status is the refund status when that text is non-empty, else the return
     * status. The third parameter receives the return status despite its name.
     */
    static class ViewTypeReturnsHeader extends ViewType implements ReturnViewType {
        public static final int VIEW_TYPE = 51;
        private String returnNo;
        private String tzDate;
        private String returnStatus;
        private String returnReason;

        public ViewTypeReturnsHeader(String returnNo, String tzDate, String refundStatus, String refundString,
                String returnReason) {
            this.returnNo = returnNo;
            this.tzDate = tzDate;
            this.returnStatus = refundStatus;
            if (refundString != null && refundString.length() > 0) {
                this.returnStatus = refundString;
            }
            this.returnReason = returnReason;
        }

        @Override
        public int viewType() {
            return VIEW_TYPE;
        }
    }

    /**
     * Same rules as the return header, but the date is an epoch-style long, where 0 means absent.
     */
    static class ViewTypeCancelReturnsHeader extends ViewType implements ReturnViewType {
        public static final int VIEW_TYPE = 55;
        private String returnNo;
        private long tzDate;
        private String returnStatus;
        private String returnReason;

        public ViewTypeCancelReturnsHeader(String returnNo, long tzDate, String returnStatus, String refundString,
                String returnReason) {
            this.returnNo = returnNo;
            this.tzDate = tzDate;
            this.returnStatus = returnStatus;
            if (refundString != null && refundString.length() > 0) {
                this.returnStatus = refundString;
            }
            this.returnReason = returnReason;

        }

        @Override
        public int viewType() {
            return VIEW_TYPE;
        }
    }

    static class ViewTypeReturnItem extends ViewType implements ReturnViewType {
        public static final int VIEW_TYPE = 52;
        private ReturnableOrderItem item;

        ViewTypeReturnItem(ReturnableOrderItem item) {
            this.item = item;
        }

        @Override
        public int viewType() {
            return VIEW_TYPE;
        }
    }

    static class ViewTypeSeparater extends ViewType implements ReturnViewType {
        public static final int VIEW_TYPE = 53;


        @Override
        public int viewType() {
            return VIEW_TYPE;
        }
    }

    /**
     * Holds the final amount and label computed in viewTypes, plus whether the estimated-days view
     * is shown.
     */
    static class ViewTypeEstimate extends ViewType implements ReturnViewType {
        public static final int VIEW_TYPE = 54;
        private int estimateValue;
        private String lable;
        private boolean shouldSHowEstimate;

        public ViewTypeEstimate(int totalValue, String lable, boolean shouldSHowEstimate) {
            this.estimateValue = totalValue;
            this.lable = lable;
            this.shouldSHowEstimate = shouldSHowEstimate;
        }

        @Override
        public int viewType() {
            return VIEW_TYPE;
        }
    }

    static class SectionHeaderViewHolder extends OrderViewHolder {

        public SectionHeaderViewHolder(ViewBinding binding) {
            super(binding);
        }

        @Override
        public void fillData(ViewType viewType) {
            super.fillData(viewType);
            OrderReturnSectionHeaderBinding binder = (OrderReturnSectionHeaderBinding) this.binder;
            ViewTypeSectionHeader header = (ViewTypeSectionHeader) viewType;
            String txt = context.getString(R.string.order_return_requests);
            // Every "#" in the resource text is replaced by the count. If the text were "Return
            // requests (#)" and there were 3 orders, this gives "Return requests (3)", followed by
            // " / " and the cancelled text.
            String ext = txt.replace("#", "" + header.count);
            String finalText = ext + " / " + context.getString(R.string.cancelled_str);
            binder.orderReturnHeaderTitle.setText(finalText);
        }
    }

    static class ReturnHeaderViewHolder extends OrderViewHolder {

        public ReturnHeaderViewHolder(ViewBinding binding) {
            super(binding);
        }

        @Override
        public void fillData(ViewType viewType) {
            super.fillData(viewType);
            OrderReturnHeaderBinding binder = (OrderReturnHeaderBinding) super.binder;
            ViewTypeReturnsHeader header = (ViewTypeReturnsHeader) viewType;
            // Headers use the top-piece background, items the middle one and the total row the
            // last one, so each order renders as one card.
            binder.getRoot().setBackgroundResource(R.drawable.bg_return_first_item);
            binder.orderReturnReturnNoValue.setText(" " + header.returnNo);
            binder.orderReturnStatus.setText(header.returnStatus);
            // When the date is missing or cannot be converted, setText is skipped and the view
            // keeps its current text.
            if (header.tzDate != null) {
                String inputDateStr = DateTimeUtil.convert(header.tzDate);
                if (inputDateStr != null) {
                    binder.orderReturnHeaderDate.setText(inputDateStr);
                }
            }
            if (header.returnReason != null) {
                binder.orderCancelledReason.setVisibility(View.VISIBLE);
                binder.orderCancelledReason.setText(header.returnReason);
            } else {
                binder.orderCancelledReason.setVisibility(View.GONE);
            }
        }
    }

    static class CancelledHeaderViewHolder extends OrderViewHolder {

        public CancelledHeaderViewHolder(ViewBinding binding) {
            super(binding);
        }

        @Override
        public void fillData(ViewType viewType) {
            super.fillData(viewType);
            OrderCancelReturnHeaderBinding binder = (OrderCancelReturnHeaderBinding) super.binder;
            ViewTypeCancelReturnsHeader header = (ViewTypeCancelReturnsHeader) viewType;
            binder.getRoot().setBackgroundResource(R.drawable.bg_return_first_item);
            binder.orderReturnReturnNoValue.setText(" " + header.returnNo);
            binder.orderReturnStatus.setText(header.returnStatus);
            // A time of 0 is treated as no date.
            if (header.tzDate != 0) {
                String inputDateStr = DateTimeUtil.convert(header.tzDate);
                if (inputDateStr != null) {
                    binder.orderReturnHeaderDate.setText(inputDateStr);
                }
            }
            if (header.returnReason != null) {
                binder.orderCancelledReason.setVisibility(View.VISIBLE);
                binder.orderCancelledReason.setText(header.returnReason);
            } else {
                binder.orderCancelledReason.setVisibility(View.GONE);
            }
        }
    }

    static class ReturnItemViewHolder extends OrderViewHolder {

        public ReturnItemViewHolder(ViewBinding binding) {
            super(binding);
        }

        @Override
        public void fillData(ViewType viewType) {
            super.fillData(viewType);
            OrderReturnItemBinding binder = (OrderReturnItemBinding) super.binder;
            ViewTypeReturnItem item = (ViewTypeReturnItem) viewType;
            binder.getRoot().setBackgroundResource(R.drawable.bg_return_middle_item);

            // The row holds a returnable item, which wraps the product item carrying the name,
            // price, quantity and unit.
            binder.orderItemName.setText(item.item.item.productName);
            binder.orderItemQty.setText(context.getString(R.string.quantity_return_order_details)
                    + " " + item.item.validQuantity());
            binder.orderItemPrice.setText(context.getString(R.string.default_currency_sign)
                    + " " + item.item.item.price);
            String weigth = item.item.item.quantity;
            if (weigth == null) {
                weigth = "";
            }
            // Each "*" in the quantity becomes " x ", then the unit is appended. For example,
            // "2*500" with unit "g" gives "2 x 500g".
            String updatedWeight = weigth.replace("*", " x ");
            if (item.item.item.unit != null) {
                updatedWeight += item.item.item.unit;
            }
            binder.orderItemWeight.setText(updatedWeight);
            // Shows the valid amount rather than the unit price shown above it.
            binder.orderDetailAmountMrp.setText(context.getString(R.string.default_currency_sign)
                    + " " + item.item.validAmount());
        }
    }

    /**
     * Shows the inflated separator layout unchanged, since it keeps the base no-op fillData.
     */
    static class SeparaterViewHolder extends OrderViewHolder {

        public SeparaterViewHolder(ViewBinding binding) {
            super(binding);
        }
    }

    static class EstimateViewHolder extends OrderViewHolder {

        public EstimateViewHolder(ViewBinding binding) {
            super(binding);
        }

        @Override
        public void fillData(ViewType viewType) {
            super.fillData(viewType);
            ViewTypeEstimate type = (ViewTypeEstimate) viewType;
            OrderReturnTotalBinding binder = (OrderReturnTotalBinding) super.binder;
            binder.getRoot().setBackgroundResource(R.drawable.bg_return_last_item);
            binder.tvReturnEstimateValue.setText(context.getString(R.string.default_currency_sign)
                    + " " + type.estimateValue);
            binder.tvReturnEstimateLabel.setText(type.lable);
            // The estimated-days view is hidden when the order does not ask for it.
            binder.refundEstimateDays.setVisibility(
                    type.shouldSHowEstimate ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * BPOS gives the cancelled-by text, followed by a space, the reason label, a space and the
     * reason when the reason is non-empty. USER gives the user-cancelled text, and any other
     * source gives "". For BPOS, returnReason must not be null; the only caller passes "" when
     * there is no reason.
     */
    private String getReason(OrderBean.ReturnRequestSource bpos, String returnReason) {
        StringBuilder builder = new StringBuilder();
        if (OrderBean.ReturnRequestSource.BPOS.equals(bpos)) {
            builder.append(context.getString(R.string.item_cancelled_by_bpos));
            if (returnReason.length() > 0) {
                builder.append(" ");
                builder.append(context.getString(R.string.item_cancelled_by_bpos_reason));
                builder.append(" ");
                builder.append(returnReason);
            }
        } else if (OrderBean.ReturnRequestSource.USER.equals(bpos)) {
            builder.append(context.getString(R.string.user_cancelled_return));
        }
        return builder.toString();
    }

}
