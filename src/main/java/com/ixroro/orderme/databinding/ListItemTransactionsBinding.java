/*
 * Holds typed references to the six child views of one list_item_transactions row: two
 * ConstraintLayout containers and four TextViews for credit, debit, date and description.
 * Inflation always ends in bind, which looks up each id in a fixed order and builds the binding
 * only when all six exist.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ListItemTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llTransactionAmount;

  @NonNull
  public final ConstraintLayout llTransactionDetails;

  @NonNull
  public final TextView tvCreditTransaction;

  @NonNull
  public final TextView tvDebitTransaction;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionDesc;

  /**
   * Private, so every field is set only after bind's null checks and stays non-null.
   */
  private ListItemTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llTransactionAmount,
      @NonNull ConstraintLayout llTransactionDetails, @NonNull TextView tvCreditTransaction,
      @NonNull TextView tvDebitTransaction, @NonNull TextView tvTransactionDate,
      @NonNull TextView tvTransactionDesc) {
    this.rootView = rootView;
    this.llTransactionAmount = llTransactionAmount;
    this.llTransactionDetails = llTransactionDetails;
    this.tvCreditTransaction = tvCreditTransaction;
    this.tvDebitTransaction = tvDebitTransaction;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionDesc = tvTransactionDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the row's own layout_ attributes produce no LayoutParams until a container
   * adds it.
   */
  @NonNull
  public static ListItemTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind gets the row rather than the parent. Attaching, when asked,
    // is done separately below.
    View root = inflater.inflate(R.layout.list_item_transactions, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTransactionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missingId;
    // If ll_transaction_amount and ll_transaction_details exist but tv_credit_transaction does
    // not, the message ends in "tvCreditTransaction", and the later views are not looked up.
    missingId: {
      missingId = "llTransactionAmount";
      ConstraintLayout llTransactionAmount = rootView.findViewById(R.id.ll_transaction_amount);
      if (llTransactionAmount == null) {
        break missingId;
      }

      missingId = "llTransactionDetails";
      ConstraintLayout llTransactionDetails = rootView.findViewById(R.id.ll_transaction_details);
      if (llTransactionDetails == null) {
        break missingId;
      }

      missingId = "tvCreditTransaction";
      TextView tvCreditTransaction = rootView.findViewById(R.id.tv_credit_transaction);
      if (tvCreditTransaction == null) {
        break missingId;
      }

      missingId = "tvDebitTransaction";
      TextView tvDebitTransaction = rootView.findViewById(R.id.tv_debit_transaction);
      if (tvDebitTransaction == null) {
        break missingId;
      }

      missingId = "tvTransactionDate";
      TextView tvTransactionDate = rootView.findViewById(R.id.tv_transaction_date);
      if (tvTransactionDate == null) {
        break missingId;
      }

      missingId = "tvTransactionDesc";
      TextView tvTransactionDesc = rootView.findViewById(R.id.tv_transaction_desc);
      if (tvTransactionDesc == null) {
        break missingId;
      }

      return new ListItemTransactionsBinding((ConstraintLayout) rootView, llTransactionAmount,
          llTransactionDetails, tvCreditTransaction, tvDebitTransaction, tvTransactionDate,
          tvTransactionDesc);
    }
    // Reached only via a break, so missingId names the first absent view's field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
