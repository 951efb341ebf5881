/*
 * Drives a list where the user picks which items of an order to return, how many units of each,
 * and why. Selection, quantity and reason are not kept on the rows but in the shared
 * ReturnItemsState, keyed by product inventory id, so they survive view recycling and full
 * rebinds. Each row reads that state when bound, writes it back from its checkbox and count
 * buttons, and reports changes to the host through OnReturnItemsModifiedListener as ReturnItem
 * snapshots built by setAndGetReturnItem. An item is returnable only when it has returnable units
 * and days remaining; other rows are shown greyed and cannot be selected.
 */
package com.evtato.ecomm.ui.orders.order_return.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ListItemReturnsBinding;
import com.evtato.ecomm.beans.OrderItem;
import com.evtato.ecomm.beans.ReturnItem;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.orders.order_details.views.adapters.ReturnItemsState;
import com.evtato.ecomm.utils.FormatUtil;

import java.util.ArrayList;

public class OrderReturnAdapter extends RecyclerView.Adapter<OrderReturnAdapter.ItemReturnViewHolder> {
    private static final String TAG = OrderReturnAdapter.class.getSimpleName();
    private final Context mContext;
    private final ArrayList<OrderItem> mOrderItems;
    private final OnReturnItemsModifiedListener mItemModifiedListener;
     /**
      * Reassigned on every inflate, so it holds only the most recently created row's binding; rows
      * use their own holder's binding instead.
      */
     ListItemReturnsBinding itemReturnsBinding;

    public OrderReturnAdapter(Context context, ArrayList<OrderItem> orderItems, OnReturnItemsModifiedListener modifiedListener) {
        mContext = context;
        mOrderItems = orderItems;
        mItemModifiedListener = modifiedListener;
    }

    /**
     * Applies one selection value to every returnable item, adding its ReturnItem to the shared
     * state when selecting and removing it by id when deselecting; items with no units or no days
     * left are skipped untouched.
     */
    public void selectAll(boolean isSelected) {
        for (OrderItem item : mOrderItems) {
            boolean canReturn = item.getReturnableNumUnits() > 0 && item.getRemainingDays() > 0;
            if (canReturn) {
                ReturnItemsState.getReturnState().setReturnItemSelected(item.getProductInventoryId(), isSelected);
                if (isSelected)
                    ReturnItemsState.getReturnState().addReturnItem(setAndGetReturnItem(item.getProductInventoryId(), item));
                else
                    ReturnItemsState.getReturnState().removeReturnItem(item.getProductInventoryId());
            }
        }
        // Rebinding every row redraws the checkboxes and count buttons from the new state, and
        // each selected row reports itself again through ItemModified during bind.
        notifyDataSetChanged();
    }

    @Override
    public ItemReturnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemReturnsBinding = ListItemReturnsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemReturnViewHolder(itemReturnsBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemReturnViewHolder holder, int position) {
        holder.bind(mOrderItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mOrderItems.size();
    }

    /**
     * Builds a fresh ReturnItem from the shared state rather than from the row, so every caller
     * gets the latest quantity and reason for that id.
     */
    private ReturnItem setAndGetReturnItem(String productInventoryId, OrderItem orderItem) {
        ReturnItem returnItem = new ReturnItem();
        returnItem.setItemName(orderItem.getProductName());
        returnItem.setItemId(productInventoryId);
        int quantity = ReturnItemsState.getReturnState().getRetunItemQnty(productInventoryId);
        // A stored quantity of 0 is treated as not yet chosen and defaults to all returnable
        // units; for example, with 4 returnable units and nothing stored the item is sent with 4.
        quantity = quantity == 0 ? orderItem.getReturnableNumUnits() : quantity;

        String reason = ReturnItemsState.getReturnState().getItemsReason(productInventoryId);
        // The placeholder prompt text is what the state yields when no reason was picked, so it is
        // sent as an empty reason rather than as a real one.
        reason = reason.equalsIgnoreCase(mContext.getResources().getString(R.string.why_return)) ? "" : reason;

        returnItem.setNumsUnitReturned(quantity);
        returnItem.setReturnReason(reason);

        return returnItem;
    }

    /**
     * Inner class so each row can reach the adapter's context, listener and setAndGetReturnItem.
     */
    public class ItemReturnViewHolder extends RecyclerView.ViewHolder {

        ListItemReturnsBinding listItemReturnsBinding;
        /**
         * Cached placeholder text used to decide whether the reason shown is a real choice or
         * still the prompt.
         */
        String whyReturn = "";
        Resources res = mContext.getResources();

        public ItemReturnViewHolder(ListItemReturnsBinding binding) {
            super(binding.getRoot());
            listItemReturnsBinding=binding;
            whyReturn = mContext.getResources().getString(R.string.why_return);
        }

        /**
         * Every listener set here captures this call's orderItem and position, but reads the id
         * from the view tag and the values from the shared state at click time.
         */
        public void bind(final OrderItem orderItem, final int position) {

            final String reason = ReturnItemsState.getReturnState().getItemsReason(orderItem.getProductInventoryId());
            final String productInventoryId = orderItem.getProductInventoryId();
            listItemReturnsBinding.tvRtnItemName.setText(orderItem.getProductName());
            listItemReturnsBinding.tvRtnDaysRemItm.setText(FormatUtil.getRemDaysRtnItem(orderItem.getRemainingDays()));
            int nRetItemCount = ReturnItemsState.getReturnState().getRetunItemQnty(productInventoryId);
            boolean isSelected = ReturnItemsState.getReturnState().getReturnItmSelection(productInventoryId);
            listItemReturnsBinding.tvSpinnerRtnReason.setText(reason);

            // The placeholder is drawn in a lighter grey than an actual chosen reason.
            if (reason.equalsIgnoreCase(whyReturn)) {
                listItemReturnsBinding.tvSpinnerRtnReason.setTextColor(res.getColor(R.color.mild_grey));
            } else {
                listItemReturnsBinding.tvSpinnerRtnReason.setTextColor(res.getColor(R.color.variant_grey));
            }

            // Count buttons appear only for a returnable item that is also selected; otherwise the
            // count shows the full returnable units.
            if (!(orderItem.getRemainingDays() > 0 && orderItem.getReturnableNumUnits() > 0 && isSelected)) {
                listItemReturnsBinding.btnDecreaseRtnItem.setVisibility(View.INVISIBLE);
                listItemReturnsBinding.btnIncreaseRtnItem.setVisibility(View.INVISIBLE);
                listItemReturnsBinding.txtItemCount.setText(String.valueOf(orderItem.getReturnableNumUnits()));
            } else {
                listItemReturnsBinding.btnDecreaseRtnItem.setVisibility(View.VISIBLE);
                listItemReturnsBinding.btnIncreaseRtnItem.setVisibility(View.VISIBLE);
                // Same default as setAndGetReturnItem: an unset quantity of 0 is displayed as the
                // full returnable units.
                listItemReturnsBinding.txtItemCount.setText(String.valueOf(nRetItemCount == 0 ? orderItem.getReturnableNumUnits() : nRetItemCount));
            }

            // Rows that cannot be returned are greyed, show the no-return message, and hide the
            // checkbox, reason picker and remaining days.
            if (!(orderItem.getRemainingDays() > 0 && orderItem.getReturnableNumUnits() > 0)) {
                listItemReturnsBinding.tvRtnItemName.setTextColor(mContext.getResources().getColor(R.color.highlight_grey));
                listItemReturnsBinding.tvNoRtnReason.setVisibility(View.VISIBLE);
                listItemReturnsBinding.tvSelectItem.setVisibility(View.INVISIBLE);
                listItemReturnsBinding.layoutWrapSpinnerRtnRsn.setVisibility(View.GONE);
                listItemReturnsBinding.txtItemCount.setTextColor(mContext.getResources().getColor(R.color.mild_grey));
                listItemReturnsBinding.tvRtnDaysRemItm.setVisibility(View.GONE);

            } else {
                if (!ReturnItemsState.getReturnState().getReturnItmSelection(productInventoryId)) {
                    ReturnItemsState.getReturnState().setReturnItemSelected(productInventoryId, false);
                }

                listItemReturnsBinding.tvRtnItemName.setTextColor(mContext.getResources().getColor(R.color.txt_srch_grey));
                listItemReturnsBinding.tvNoRtnReason.setVisibility(View.GONE);
                listItemReturnsBinding.tvSelectItem.setVisibility(View.VISIBLE);
                // The old listener is detached before setChecked; otherwise a recycled row's
                // previous listener would fire for the new item and write a selection change into
                // the shared state.
                listItemReturnsBinding.tvSelectItem.setOnCheckedChangeListener(null);
                listItemReturnsBinding.tvSelectItem.setTag(productInventoryId);
                listItemReturnsBinding.tvSelectItem.setChecked(isSelected);

                // A selected row pushes its current ReturnItem to the listener on each bind, so
                // the host sees the same item again after every rebind.
                if (isSelected) {
                    ReturnItem returnItem = setAndGetReturnItem(productInventoryId, orderItem);
                    mItemModifiedListener.ItemModified(returnItem, true);
                }

                // The reason picker only responds to taps while the item is selected.
                listItemReturnsBinding.tvSpinnerRtnReason.setClickable(isSelected);
                listItemReturnsBinding.layoutWrapSpinnerRtnRsn.setVisibility(View.VISIBLE);
                listItemReturnsBinding.tvRtnDaysRemItm.setVisibility(View.VISIBLE);
                listItemReturnsBinding.txtItemCount.setTextColor(mContext.getResources().getColor(R.color.txt_srch_grey));
            }

            // Tags carry the id into the click handlers, which look it up from the tapped view
            // instead of from this bind call.
            listItemReturnsBinding.tvSpinnerRtnReason.setTag(productInventoryId);
            listItemReturnsBinding.tvSpinnerRtnReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = (String) v.getTag();
                    // Selection is re-read from the shared state at tap time, so a row deselected
                    // since binding does not open the reason picker.
                    boolean isChecked = ReturnItemsState.getReturnState().getReturnItmSelection(id);
                    if (isChecked) {
                        ReturnItem returnItem = setAndGetReturnItem(id, orderItem);
                        mItemModifiedListener.onReasonClick(returnItem, position);
                    }
                }
            });

            listItemReturnsBinding.tvSelectItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                    // Guard for rows that are not returnable; for them the checkbox is hidden, but
                    // this keeps any stray change from touching the state.
                    if (orderItem.getRemainingDays() > 0 && orderItem.getReturnableNumUnits() > 0) {

                        String id = (String) compoundButton.getTag();
                        // Built before the state changes, so the snapshot carries the quantity and
                        // reason as they were just before this toggle.
                        ReturnItem returnItem = setAndGetReturnItem(id, orderItem);
                        if (isChecked) {
                            Logger.debug(TAG, "checked called");
                            listItemReturnsBinding.btnDecreaseRtnItem.setVisibility(View.VISIBLE);
                            listItemReturnsBinding.btnIncreaseRtnItem.setVisibility(View.VISIBLE);
                            ReturnItemsState.getReturnState().setReturnItemSelected(id, true);
                            mItemModifiedListener.ItemModified(returnItem, true);

                        } else {
                            Logger.debug(TAG, "unchecked called");
                            // Unchecking resets the row to its defaults: full count, placeholder
                            // reason, buttons hidden, and the stored quantity set back to all
                            // returnable units.
                            listItemReturnsBinding.txtItemCount.setText(String.valueOf(orderItem.getReturnableNumUnits()));
                            listItemReturnsBinding.btnDecreaseRtnItem.setVisibility(View.INVISIBLE);
                            listItemReturnsBinding.btnIncreaseRtnItem.setVisibility(View.INVISIBLE);
                            listItemReturnsBinding.tvSpinnerRtnReason.setText(mContext.getString(R.string.why_return));
                            listItemReturnsBinding.tvSpinnerRtnReason.setTextColor(mContext.getResources().getColor(R.color.mild_grey));
                            ReturnItemsState.getReturnState().setReturnItemSelected(id, false);
                            ReturnItemsState.getReturnState().removeItemReason(id);
                            ReturnItemsState.getReturnState().setReturnItemQnty(id, orderItem.getReturnableNumUnits());
                            mItemModifiedListener.ItemModified(returnItem, false);
                        }
                    }
                }
            });

            listItemReturnsBinding.btnIncreaseRtnItem.setTag(productInventoryId);
            listItemReturnsBinding.btnIncreaseRtnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String id = (String) v.getTag();
                    int quantity = ReturnItemsState.getReturnState().getRetunItemQnty(id);
                    // Increases by one only while the stored quantity is between 1 and one below
                    // the returnable units; with 3 returnable units, 2 becomes 3 and a further tap
                    // leaves 3.
                    if (quantity > 0 && quantity < orderItem.getReturnableNumUnits()) {
                        ReturnItemsState.getReturnState().setReturnItemQnty(id, ++quantity);
                        listItemReturnsBinding.txtItemCount.setText(String.valueOf(quantity));
                    }
                }
            });

            listItemReturnsBinding.btnDecreaseRtnItem.setTag(productInventoryId);
            listItemReturnsBinding.btnDecreaseRtnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = (String) v.getTag();
                    int quantity = ReturnItemsState.getReturnState().getRetunItemQnty(id);
                    // A stored 0 is read as the full returnable units before decreasing, matching
                    // what the row displays.
                    quantity = quantity == 0 ? orderItem.getReturnableNumUnits() : quantity;
                    // The count never drops below 1; with 3 returnable units and nothing stored,
                    // one tap stores 2, and at 1 taps do nothing.
                    if (quantity > 1) {
                        ReturnItemsState.getReturnState().setReturnItemQnty(id, --quantity);
                        listItemReturnsBinding.txtItemCount.setText(String.valueOf(quantity));
                    }
                }
            });

        }
    }

    /**
     * Callback to the host: onReasonClick asks it to pick a reason for the row at the given
     * position, and ItemModified reports an item entering or leaving the return with its current
     * quantity and reason.
     */
    public interface OnReturnItemsModifiedListener {
        void onReasonClick(ReturnItem returnItem, int position);

        void ItemModified(ReturnItem returnItem, boolean isChecked);
    }
}
