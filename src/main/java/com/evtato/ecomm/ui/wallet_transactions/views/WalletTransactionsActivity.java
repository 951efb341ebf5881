/*
 * Shows a signed-in user's wallet balance and a paged list of transactions. initView requests page
 * 0, the scroll listener requests later pages, and the presenter answers through
 * getTransactionsSuccess or getTransactionsFailure. The fields requestedPage, isLoading and
 * isLastPage are shared by the scroll listener, onResume and those callbacks. isLoading is set
 * before each request and cleared in either callback. A failed request rolls requestedPage back so
 * the same page is asked for again. The adapter is created from the first non-empty page 0, and
 * later pages are appended to it.
 */
package com.evtato.ecomm.ui.wallet_transactions.views;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivityWalletTransactionsBinding;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.WalletTransaction;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.payment.GetWalletTransResponse;
import com.evtato.ecomm.ui.middleware.session.presenter.ISessionHandlerPresenter;
import com.evtato.ecomm.ui.middleware.session.views.SessionHandlerActivity;
import com.evtato.ecomm.ui.wallet_transactions.adatpers.TransactionListAdapter;
import com.evtato.ecomm.ui.wallet_transactions.adatpers.WalletPaginationListener;
import com.evtato.ecomm.ui.wallet_transactions.presenter.IWalletTransactionsPresenter;
import com.evtato.ecomm.ui.wallet_transactions.presenter.WalletTransactionsPresenter;

import java.util.ArrayList;
import java.util.List;

public class WalletTransactionsActivity extends SessionHandlerActivity implements IWalletTransactionsView, TransactionListAdapter.TransactionListItemClickListener {
    public static final String TAG = WalletTransactionsActivity.class.getSimpleName();
    private ActivityWalletTransactionsBinding binding;
    private TransactionListAdapter adapter;
    /**
     * Set once a response carries no transactions, after which the scroll listener stops asking
     * for more pages.
     */
    private boolean isLastPage = false;
    private boolean isLoading = false;
    /**
     * Size of the most recent non-empty page, reported to the pagination listener; it stays 0
     * until a non-empty page arrives.
     */
    private int mPageSize = 0;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Null until initView first runs; after that it holds the index of the page last requested,
     * starting at 0.
     */
    private Integer requestedPage;
    private List<WalletTransaction> mTransactionLists;

    @Override
    protected boolean doAuthenticateUser() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setToolBarTitle, which reads the toolbar and title views
        // from it.
        binding = ActivityWalletTransactionsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        setToolBarTitle(getString(R.string.title_wallet), true);

        // initView runs before initListeners because the scroll listener is built with the layout
        // manager that initView creates.
        initView();
        initListeners();
    }

    @Override
    public void onResume() {
        RecyclerView.Adapter listAdapter = binding.recyclerViewTransactionsList.getAdapter();
        // Re-requests the current page only when an adapter is attached but holds no items and no
        // request is in flight. When no adapter is attached, nothing is re-requested here. On the
        // first resume after onCreate, isLoading is already true, so page 0 is not sent twice.
        if (!isLoading && listAdapter != null && listAdapter.getItemCount() == 0 && requestedPage != null) {
            isLoading = true;
            getTransactions(requestedPage);
        }
        super.onResume();
    }

    public void initView() {
        // Only the first call starts loading; requestedPage stays set afterwards, so page 0 is
        // requested once from here.
        if (requestedPage == null) {
            requestedPage = 0;
            isLoading = true;
            getTransactions(requestedPage);
        }

        mLinearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewTransactionsList.setLayoutManager(mLinearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerViewTransactionsList.getContext(),
                DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.shape_horizontal_divider_line);
        dividerItemDecoration.setDrawable(dividerDrawable);
        binding.recyclerViewTransactionsList.addItemDecoration(dividerItemDecoration);
    }

    public void initListeners() {
        binding.recyclerViewTransactionsList.addOnScrollListener(new WalletPaginationListener(mLinearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                ++requestedPage;
                getTransactions(requestedPage);
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public int pageSize() {
                // Reports 0 until the first non-empty page arrives.
                return mPageSize;
            }
        });
    }

    @Override
    protected Class<? extends ISessionHandlerPresenter> getSessionPresenter() {
        return WalletTransactionsPresenter.class;
    }

    @Override
    public void getTransactionsSuccess(GetWalletTransResponse walletTransactions) {
        closeWaitDialogue();
        isLoading = false;

        if (walletTransactions != null) {
            binding.tvWalletAmount.setText(String.valueOf(walletTransactions.getCurrentBalance()));
            if (walletTransactions.getTransactions() != null && walletTransactions.getTransactions().size() > 0) {
                binding.tvTransactionsNotFound.setVisibility(View.GONE);
                // E.g. a page of 20 transactions sets the page size given to the pagination
                // listener to 20.
                mPageSize = walletTransactions.getTransactions().size();


                if (binding == null) {
                    return;
                }
                // For page 0 there are three outcomes. With no adapter attached, the adapter is
                // created from the response list. An attached empty adapter is filled with the
                // page. An adapter that already has items is only redrawn, and the new page is not
                // added.
                if (requestedPage == 0) {

                    if (binding.recyclerViewTransactionsList.getAdapter() == null) {
                        // The cast requires the response to hold its transactions in an ArrayList;
                        // any other List type throws ClassCastException here.
                        adapter = new TransactionListAdapter(this, (ArrayList<WalletTransaction>) walletTransactions.getTransactions(), this);

                        binding.recyclerViewTransactionsList.setAdapter(adapter);
                    } else {
                        if (binding.recyclerViewTransactionsList.getAdapter().getItemCount() == 0) {
                            adapter.addItems(walletTransactions.getTransactions());
                        } else {
                            binding.recyclerViewTransactionsList.getAdapter().notifyDataSetChanged();
                        }
                    }
                } else {
                    // Pages after 0 are appended to the adapter created for page 0.
                    adapter.addItems(walletTransactions.getTransactions());
                }
                // Keeps a reference to the list the adapter returns after this page has been
                // added.
                mTransactionLists = adapter.getTransactions();
            } else {
                // An empty page ends pagination. The empty-state text is shown only for page 0, so
                // a list that already has rows keeps them.
                isLastPage = true;
                if (requestedPage <= 0) {            // it is first call
                    binding.tvTransactionsNotFound.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Logger.debug(TAG, "response is null");
            if (requestedPage <= 0) {            // it is first call
                binding.tvTransactionsNotFound.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getTransactionsFailure(Message message) {
        isLoading = false;
        // Page 0 is never decremented, so after a failed first request the next attempt is page 0
        // again.
        if (requestedPage != null && requestedPage > 0) {
            --requestedPage;
        }
        closeWaitDialogue();
    }

    @Override
    public void onListItemClick(WalletTransaction transaction, int position) {
        Logger.debug(TAG, "onListItemClick");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the binding's view references once the activity is destroyed.
        if (binding != null)
            binding = null;
    }

    private void getTransactions(int requestedPage) {
        getTransactionListPresenter().getWalletTransactions(requestedPage);
        // The wait dialogue is shown after the request is sent and is closed in either presenter
        // callback.
        showWaitDialogue();
    }

    private IWalletTransactionsPresenter getTransactionListPresenter() {
        // The cast relies on the presenter built from getSessionPresenter implementing
        // IWalletTransactionsPresenter.
        return (IWalletTransactionsPresenter) getPresenter();

    }

    private void setToolBarTitle(String text, boolean isBackButtonVisible) {
        // getNavigationIcon is used without a null check, so the toolbar layout must define a
        // navigation icon.
        binding.toolbarWalletTransaction.getNavigationIcon().setVisible(isBackButtonVisible, true);
        binding.tvTitle.setText(text);
        binding.toolbarWalletTransaction.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletTransactionsActivity.this.onBackPressed();
            }
        });
    }

}
