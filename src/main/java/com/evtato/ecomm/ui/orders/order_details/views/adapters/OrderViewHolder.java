/*
 * Base RecyclerView holder that keeps a row's view binding and the context of its root view. Each
 * subclass overrides fillData to cast the binding and the row model to its own types.
 */
package com.evtato.ecomm.ui.orders.order_details.views.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class OrderViewHolder extends RecyclerView.ViewHolder {
    protected ViewBinding binder;
    protected Context context;

    public OrderViewHolder(ViewBinding binder) {
        super(binder.getRoot());
        this.binder = binder;
        // Subclasses read strings and resources through this context.
        context = binder.getRoot().getContext();
    }

    /**
     * Does nothing here, so a subclass that does not override it, like the separator holder, keeps
     * its inflated layout unchanged.
     */
    public void fillData(ReturnsDetailsAdapter.ViewType viewType) {
    }
}
