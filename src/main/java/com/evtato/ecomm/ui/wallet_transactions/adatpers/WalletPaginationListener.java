/*
 * Scroll listener that asks for the next page when the list has been scrolled to its last item.
 * Subclasses supply the loading state, the last-page flag, the page size and the load action, and
 * onScrolled checks them on every scroll event.
 */
package com.evtato.ecomm.ui.wallet_transactions.adatpers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WalletPaginationListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;

    public WalletPaginationListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLoading();

    public abstract boolean isLastPage();

    public abstract int pageSize();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (!isLoading() && !isLastPage()) {
            // For example, with pageSize 20, 20 items held, the first visible item at 14 and 6
            // visible: 14 + 6 >= 20, so it loads. It never loads while fewer than pageSize items
            // are held or when no item is visible (position -1).
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= pageSize()) {
                loadMoreItems();
            }
        }
    }

}
