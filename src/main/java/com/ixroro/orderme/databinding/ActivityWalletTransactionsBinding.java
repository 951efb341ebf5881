/*
 * Maps the activity_wallet_transactions layout onto eleven public view fields plus a
 * ConstraintLayout root. inflate builds the tree, optionally attaches it to a parent, and passes
 * the root to bind. bind finds each view by ID in a fixed sequence and returns a binding only if
 * none is missing; otherwise it throws, naming the first one absent. Because all fields are final
 * and checked before construction, each holds the view found at bind time for the life of the
 * binding.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

public final class ActivityWalletTransactionsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so the layout's root must be
   * of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWalletMode;

  @NonNull
  public final FrameLayout llListContainer;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final ConstraintLayout llWallet;

  @NonNull
  public final RecyclerView recyclerViewTransactionsList;

  @NonNull
  public final Toolbar toolbarWalletTransaction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionsNotFound;

  @NonNull
  public final TextView tvTransactionsTitle;

  @NonNull
  public final TextView tvWalletAmount;

  @NonNull
  public final TextView tvWalletDesc;

  /**
   * Receives only views that bind has found; nothing else constructs this class.
   */
  private ActivityWalletTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWalletMode, @NonNull FrameLayout llListContainer,
      @NonNull LinearLayout llTopContainer, @NonNull ConstraintLayout llWallet,
      @NonNull RecyclerView recyclerViewTransactionsList,
      @NonNull Toolbar toolbarWalletTransaction, @NonNull TextView tvTitle,
      @NonNull TextView tvTransactionsNotFound, @NonNull TextView tvTransactionsTitle,
      @NonNull TextView tvWalletAmount, @NonNull TextView tvWalletDesc) {
    this.rootView = rootView;
    this.ivWalletMode = ivWalletMode;
    this.llListContainer = llListContainer;
    this.llTopContainer = llTopContainer;
    this.llWallet = llWallet;
    this.recyclerViewTransactionsList = recyclerViewTransactionsList;
    this.toolbarWalletTransaction = toolbarWalletTransaction;
    this.tvTitle = tvTitle;
    this.tvTransactionsNotFound = tvTransactionsNotFound;
    this.tvTransactionsTitle = tvTransactionsTitle;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletDesc = tvWalletDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is this layout's root rather than parent; bind
    // depends on getting that root.
    View root = inflater.inflate(R.layout.activity_wallet_transactions, parent, false);
    // This path needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTransactionsBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // A break at any check jumps past the return to the throw, carrying the id and missingName of
    // that step. For example, a missing recyclerView_transactions_list stops the search after four
    // views were found, with missingName set to recyclerViewTransactionsList.
    missingId: {
      id = R.id.iv_wallet_mode;
      missingName = "ivWalletMode";
      ImageView ivWalletMode = rootView.findViewById(id);
      if (ivWalletMode == null) {
        break missingId;
      }

      id = R.id.ll_list_container;
      missingName = "llListContainer";
      FrameLayout llListContainer = rootView.findViewById(id);
      if (llListContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      missingName = "llTopContainer";
      LinearLayout llTopContainer = rootView.findViewById(id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      missingName = "llWallet";
      ConstraintLayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.recyclerView_transactions_list;
      missingName = "recyclerViewTransactionsList";
      RecyclerView recyclerViewTransactionsList = rootView.findViewById(id);
      if (recyclerViewTransactionsList == null) {
        break missingId;
      }

      id = R.id.toolbar_wallet_transaction;
      missingName = "toolbarWalletTransaction";
      Toolbar toolbarWalletTransaction = rootView.findViewById(id);
      if (toolbarWalletTransaction == null) {
        break missingId;
      }

      // R.id.tv_title is also looked up by ActivitySupportBinding, but each bind searches only
      // under its own root, so the two do not collide. If one layout held two views with this ID,
      // findViewById would return only the first it reaches.
      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transactions_not_found;
      missingName = "tvTransactionsNotFound";
      TextView tvTransactionsNotFound = rootView.findViewById(id);
      if (tvTransactionsNotFound == null) {
        break missingId;
      }

      id = R.id.tv_transactions_title;
      missingName = "tvTransactionsTitle";
      TextView tvTransactionsTitle = rootView.findViewById(id);
      if (tvTransactionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount;
      missingName = "tvWalletAmount";
      TextView tvWalletAmount = rootView.findViewById(id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_desc;
      missingName = "tvWalletDesc";
      TextView tvWalletDesc = rootView.findViewById(id);
      if (tvWalletDesc == null) {
        break missingId;
      }

      // Runs once all eleven lookups are non-null, passing the views in the constructor's
      // parameter order.
      return new ActivityWalletTransactionsBinding((ConstraintLayout) rootView, ivWalletMode,
          llListContainer, llTopContainer, llWallet, recyclerViewTransactionsList,
          toolbarWalletTransaction, tvTitle, tvTransactionsNotFound, tvTransactionsTitle,
          tvWalletAmount, tvWalletDesc);
    }
    // missingName, not id, goes into the message, for example "Missing required view with ID:
    // recyclerViewTransactionsList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
