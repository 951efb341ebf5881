package com.evtato.ecomm.ui.product.product_list.adatpers;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Custom pagination listener.
 */
public abstract class PaginationListener extends RecyclerView.OnScrollListener{

    /**
     * Holds the same manager the RecyclerView lays out with; the child count and positions below
     * are read from it.
     */
    private LinearLayoutManager layoutManager;
    private int pageSize = PAGE_SIZE;

    public static final int PAGE_SIZE = 10;
    public static final int PAGE_START = 0;

    /**
     * pageSize => number of products we get from server
     * to decide whether scroll pagination needs to be implemented or not.
     * All conditions mentioned in onScrolled will be satisfied only when number of products received
     * from server are minimum of pageSize.
     */
    public PaginationListener(LinearLayoutManager layoutManager, int pageSize){
        this.layoutManager = layoutManager;
        this.pageSize = pageSize;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();

        // While a load is running or the last page is in, further scrolling requests nothing more.
        if (!isLoading() && !isLastPage()){
            if ((visibleItemCount + firstVisibleItemPos >= totalItemCount)
                   && firstVisibleItemPos >= 0
                    && totalItemCount >= pageSize){
                /**
                 * firstVisibleItemPos is -1 when nothing is laid out, and a list with fewer
                 * than pageSize items has no further page to load.
                 */
                loadMoreItems();
            }
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
