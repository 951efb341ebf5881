/*
 * Shows the sub-orders of one parent order as chips, each colored by its status and labelled with
 * its display id. The constructor keeps the parent's sub-order list, which supplies both the item
 * count and the items bound. Tapping a chip reports the sub-order and its index to
 * IOnClickSuborderListener, which OrderListRecyclerViewAdapter implements in order to open the
 * sub-order details.
 */
package com.evtato.ecomm.ui.orders.orders_list.views.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.databinding.ListItemSubOrderBinding;
import com.evtato.ecomm.beans.OrderBean;
import com.evtato.ecomm.utils.ResourcesUtils;

import java.util.List;

public class SubOrdersPaletteAdapter extends RecyclerView.Adapter<SubOrdersPaletteAdapter.SubOrderViewHolder> {

    private final List<OrderBean> subOrders;
    private final Context mContext;
    private final IOnClickSuborderListener mListener;
    private final OrderBean parentOrder;

    public SubOrdersPaletteAdapter(OrderBean parentOrderBean, Context context, IOnClickSuborderListener listener) {
        // Keeps the same list object taken from the parent bean, so the count and items follow
        // that list at the time they are asked for.
        this.subOrders = parentOrderBean.getSubOrders();
        this.mContext = context;
        this.mListener = listener;
        this.parentOrder = parentOrderBean;
    }

    @NonNull
    @Override
    public SubOrdersPaletteAdapter.SubOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemSubOrderBinding listItemSubOrderBinding = ListItemSubOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        SubOrdersPaletteAdapter.SubOrderViewHolder orderViewHolder = new SubOrdersPaletteAdapter.SubOrderViewHolder(listItemSubOrderBinding);
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SubOrdersPaletteAdapter.SubOrderViewHolder holder, int position) {
        holder.bind(subOrders.get(position), position);
    }

    @Override
    public int getItemCount() {
        return subOrders.size();
    }

    /**
     * Callback for chip taps; position is the index within this adapter's sub-order list.
     */
    interface IOnClickSuborderListener {
        void onClickSubOrder(OrderBean subOrder, int position);
    }

    public class SubOrderViewHolder extends RecyclerView.ViewHolder {
        ListItemSubOrderBinding binding;

        public SubOrderViewHolder(@NonNull ListItemSubOrderBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }

        /**
         * Styles the chip, then sets a fresh click listener carrying this bind's sub-order and
         * position, replacing any listener left from an earlier bind of the recycled holder.
         */
        public void bind(OrderBean subOrder, int position) {
            setView(subOrder);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClickSubOrder(subOrder, position);
                    }
                }
            });
        }

        private void setView(OrderBean subOrder) {
            // The background is built from the status's secondary and main colors, resolved to
            // color ints; the text takes the main status color.
            int statusSecondaryColorId = ResourcesUtils.statusSecondaryColor(subOrder.getOrderStatusId());
            int statusColorId = ResourcesUtils.statusColor(subOrder.getOrderStatusId());
            Drawable bg = ResourcesUtils.getDrawableDrawable(ContextCompat.getColor(mContext, statusSecondaryColorId),
                    ContextCompat.getColor(mContext, statusColorId), 2, 40);
            binding.getRoot().setBackground(bg);
            binding.btnSubOrder.setTextColor(ContextCompat.getColor(mContext, statusColorId));
            binding.btnSubOrder.setText(subOrder.getDisplayId());
        }
    }
}
