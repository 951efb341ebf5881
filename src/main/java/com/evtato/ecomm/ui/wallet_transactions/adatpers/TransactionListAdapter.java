/*
 * Shows wallet transactions in a RecyclerView, one row per WalletTransaction, and passes row taps
 * to a TransactionListItemClickListener. The adapter keeps the list it is given and grows it
 * through addItems. Each bind fills in the date, a credit or debit amount and a description. The
 * description's order numbers and cashback flag come from parsing the transaction's refTxn as JSON
 * into TransactionDetails, which getOrderNo and isCashBack each do separately.
 */
package com.evtato.ecomm.ui.wallet_transactions.adatpers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ListItemTransactionsBinding;
import com.google.gson.Gson;
import com.evtato.ecomm.beans.TransactionDetails;
import com.evtato.ecomm.beans.WalletTransaction;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.payment.PaymentHelper;
import com.evtato.ecomm.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class TransactionListAdapter extends RecyclerView.Adapter<TransactionListAdapter.TransactionViewHolder> {

    private static final String TAG = TransactionListAdapter.class.getSimpleName();
    /**
     * Backing list, used as passed in rather than copied; addItems and getTransactions both work
     * on this same object.
     */
    private final ArrayList<WalletTransaction> walletTransactions;
    /**
     * May be null, in which case taps are ignored.
     */
    private final TransactionListItemClickListener mProductListClickListener;
    private ListItemTransactionsBinding listItemTransactionsBinding;
    /**
     * Resolves the string resources that format amounts and descriptions.
     */
    private Context context;

    public TransactionListAdapter(Context context, ArrayList<WalletTransaction> walletTransactions, TransactionListItemClickListener productListClickListener) {
        this.walletTransactions = walletTransactions;
        this.mProductListClickListener = productListClickListener;
        this.context = context;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        listItemTransactionsBinding = ListItemTransactionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TransactionViewHolder(listItemTransactionsBinding);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        holder.bind(walletTransactions.get(position), position);
    }

    @Override
    public int getItemCount() {
        return walletTransactions.size();
    }

    /**
     * Returns the adapter's own list, so edits made through it change what the adapter shows once
     * it is notified.
     */
    public List<WalletTransaction> getTransactions() {
        return walletTransactions;
    }

    /**
     * Appends a page to the end of the list and redraws every row; an empty page still triggers
     * the full redraw.
     */
    public void addItems(List<WalletTransaction> transactions) {
        this.walletTransactions.addAll(transactions);
        notifyDataSetChanged();
    }

    /**
     * Holds one row's binding so bind can set its views without looking them up.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        private final ListItemTransactionsBinding listItemTransactionsBinding;

        public TransactionViewHolder(ListItemTransactionsBinding listItemTransactionsBinding) {
            super(listItemTransactionsBinding.getRoot());
            this.listItemTransactionsBinding = listItemTransactionsBinding;
        }

        /**
         * Rows are recycled, so the credit and debit branches each set both amount views and the
         * description, so earlier values don't remain.
         */
        public void bind(WalletTransaction walletTransaction, int position) {
            // The position captured here is the one at bind time, and it is passed unchanged to
            // the listener.
            listItemTransactionsBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mProductListClickListener != null) {
                        mProductListClickListener.onListItemClick(walletTransaction, position);
                    }
                }
            });
            // A timestamp of zero or less shows an empty date.
            if (walletTransaction.getTimestamp() > 0) {
                String formattedDate = DateTimeUtil.getDateInString(walletTransaction.getTimestamp(), DateTimeUtil.DateFormat.DETAILS_EXPIRY_FORMAT);
                listItemTransactionsBinding.tvTransactionDate.setText((formattedDate));
            } else {
                listItemTransactionsBinding.tvTransactionDate.setText("");
            }

            //transaction type
            if (PaymentHelper.PaymentType.CREDIT.value().equals(walletTransaction.getTransactionType())) {
                // transaction amount
                if (walletTransaction.getAmount() != 0) {
                    String transactionAmt = String.valueOf(walletTransaction.getAmount());
                    listItemTransactionsBinding.tvCreditTransaction.setText(context.getString(R.string.credit_amount, transactionAmt));
                    listItemTransactionsBinding.tvDebitTransaction.setText("");
                } else {
                    listItemTransactionsBinding.tvCreditTransaction.setText("");
                    listItemTransactionsBinding.tvDebitTransaction.setText("");
                }
                String transactionDesc;
                // The template is picked in steps. It starts as plain credit, then becomes
                // cashback if refTxnId starts with "cashback_", then becomes the multi-order text
                // if the order list holds a comma, which overrides cashback. For example, orderNo
                // "101,102" gives multi_transaction_credit_str filled with "101,102".
                int strToBeDisplayedId = R.string.transaction_credit_str;
                String orderNo = getOrderNo(walletTransaction.getRefTxn());
                if (isCashBack(walletTransaction.getRefTxn())) {
                    strToBeDisplayedId = R.string.transaction_credit_cashback_str;
                }
                if (walletTransaction.getRefTxn() != null && !TextUtils.isEmpty(orderNo)) {
                    if (orderNo.contains(",")) {
                        strToBeDisplayedId = R.string.multi_transaction_credit_str;
                    }
                    transactionDesc = context.getString(strToBeDisplayedId, orderNo);
                } else {
                    // With no order numbers, the chosen template, plain or cashback, is filled
                    // with "-".
                    transactionDesc = context.getString(strToBeDisplayedId, "-");
                }
                listItemTransactionsBinding.tvTransactionDesc.setText(transactionDesc);

            } else if (PaymentHelper.PaymentType.DEBIT.value().equals(walletTransaction.getTransactionType())) {

                // Same amount handling as credit: a zero amount clears both views.
                String transactionAmt = String.valueOf(walletTransaction.getAmount());
                if (walletTransaction.getAmount() != 0) {
                    listItemTransactionsBinding.tvDebitTransaction.setText(context.getString(R.string.debit_amount, transactionAmt));
                    listItemTransactionsBinding.tvCreditTransaction.setText("");
                } else {
                    listItemTransactionsBinding.tvDebitTransaction.setText("");
                    listItemTransactionsBinding.tvCreditTransaction.setText("");
                }

                String orderNo = getOrderNo(walletTransaction.getRefTxn());
                String transactionDesc;
                // Debit has no cashback case; only a comma in the order list switches to the
                // multi-order template.
                int strToBeDisplayedId = R.string.transaction_debit_str;

                if (walletTransaction.getRefTxn() != null && !TextUtils.isEmpty(orderNo)) {
                    if (orderNo.contains(",")) {
                        strToBeDisplayedId = R.string.multi_transaction_debit_str;
                    }
                    transactionDesc = context.getString(strToBeDisplayedId, orderNo);
                } else {
                    // The fallback always uses the plain debit template, filled with "-".
                    transactionDesc = context.getString(R.string.transaction_debit_str, "-");
                }
                listItemTransactionsBinding.tvTransactionDesc.setText((transactionDesc));
            }
        }
    }

    /**
     * Reads orderNo from refTxn parsed as TransactionDetails JSON. It keeps only the
     * comma-separated parts that are all digits and joins them again with commas. For example,
     * "12,ab,34" gives "12,34", and " 34" with a leading space is dropped. Returns null when
     * orderNo is absent; if no part is kept, the result is an empty string.
     */
    private String getOrderNo(String msg) {
        String orderNos = null;
        try {
            TransactionDetails details = new Gson().fromJson((msg), TransactionDetails.class);
            if (details != null) {
                if (details.getOrderNo() != null) {
                    orderNos = details.getOrderNo();
                    String[] splitedOrderNos = orderNos.split(",");
                    StringBuilder sb = new StringBuilder();
                    for (String orderNo : splitedOrderNos) {
                        if (TextUtils.isDigitsOnly(orderNo)) {
                            sb.append(orderNo);
                            sb.append(",");
                        }
                    }
                    orderNos = sb.toString();
                    // Drops the comma appended after the last kept part.
                    if (orderNos.endsWith(",")) {
                        orderNos = orderNos.substring(0, orderNos.length() - 1);
                    }
                }

            }
        } catch (Exception e) {
            // Any exception is logged at debug level rather than thrown, so a malformed refTxn
            // does not stop a bind.
            Logger.debug(TAG, "wrong input::" + msg);
        }
        return orderNos;
    }


    /**
     * Parses refTxn again on its own and returns true only when its refTxnId starts with
     * "cashback_"; a null id or an exception gives false.
     */
    private boolean isCashBack(String msg) {
        boolean isCashBack = false;
        try {
            TransactionDetails details = new Gson().fromJson((msg), TransactionDetails.class);
            if (details != null) {
                if (details.getRefTxnId() != null) {
                    if (details.getRefTxnId().startsWith("cashback_")) {
                        isCashBack = true;
                    }
                }
            }
        } catch (Exception e) {
            Logger.debug(TAG, "wrong input::" + msg);
        }
        return isCashBack;
    }

    /**
     * Receives the tapped transaction and the adapter position it was bound at.
     */
    public interface TransactionListItemClickListener {
        void onListItemClick(WalletTransaction walletTransaction, int position);
    }

}
