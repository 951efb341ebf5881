/*
 * Holds typed references to the views of the fragment_payment layout so callers can reach the
 * payment screen's widgets without repeated lookups. Either inflate overload builds the layout and
 * passes its root to bind. bind finds every required child by ID and throws a NullPointerException
 * naming the first absent field; if none is absent, it hands the views to the private constructor.
 * bind can also be called directly on an already inflated view, as long as that view's root is a
 * ConstraintLayout. The instance keeps no state beyond these final references, which are set once
 * and never reassigned.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * concrete layout type.
 */
public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and exposed only through getRoot, and its type
   * matches the ConstraintLayout cast that bind applies to the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnGoToCart;

  /**
   * cbPayOffline, cbPayRazor, cbPaySamriddhi and cbPayWallet are held as separate references; this
   * class sets no checked state and no grouping on them, so any exclusivity between them is left
   * to the layout or the caller.
   */
  @NonNull
  public final RadioButton cbPayOffline;

  @NonNull
  public final RadioButton cbPayRazor;

  @NonNull
  public final RadioButton cbPaySamriddhi;

  @NonNull
  public final RadioButton cbPayWallet;

  @NonNull
  public final ImageView ivCodMode;

  @NonNull
  public final ImageView ivRazorImage;

  @NonNull
  public final ImageView ivSamriddhiMode;

  @NonNull
  public final ImageView ivWalletMode;

  @NonNull
  public final ConstraintLayout llContainerOffline;

  @NonNull
  public final ConstraintLayout llContainerRazor;

  @NonNull
  public final ConstraintLayout llContainerSamriddhi;

  @NonNull
  public final LinearLayout llNavBtn;

  @NonNull
  public final ConstraintLayout llPaymentDetails;

  @NonNull
  public final ScrollView llPaymentModesContainer;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final ConstraintLayout llWallet;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountSign;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final TextView tvMoreWays;

  @NonNull
  public final TextView tvOfflineDesc;

  @NonNull
  public final TextView tvOfflineTitle;

  @NonNull
  public final TextView tvOrderSummary;

  @NonNull
  public final TextView tvOrderSummaryDetails;

  @NonNull
  public final TextView tvRazorDesc;

  @NonNull
  public final TextView tvRazorTitle;

  @NonNull
  public final TextView tvSamriddhiTitle;

  @NonNull
  public final TextView tvSaveAmount;

  @NonNull
  public final TextView tvWalletDesc;

  @NonNull
  public final TextView tvWalletTitle;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view; the assignments below do no checks of their own.
   */
  private FragmentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull Button btnConfirm,
      @NonNull Button btnGoToCart, @NonNull RadioButton cbPayOffline,
      @NonNull RadioButton cbPayRazor, @NonNull RadioButton cbPaySamriddhi,
      @NonNull RadioButton cbPayWallet, @NonNull ImageView ivCodMode,
      @NonNull ImageView ivRazorImage, @NonNull ImageView ivSamriddhiMode,
      @NonNull ImageView ivWalletMode, @NonNull ConstraintLayout llContainerOffline,
      @NonNull ConstraintLayout llContainerRazor, @NonNull ConstraintLayout llContainerSamriddhi,
      @NonNull LinearLayout llNavBtn, @NonNull ConstraintLayout llPaymentDetails,
      @NonNull ScrollView llPaymentModesContainer, @NonNull LinearLayout llTopContainer,
      @NonNull ConstraintLayout llWallet, @NonNull TextView tvAmount, @NonNull TextView tvAmountSign,
      @NonNull TextView tvCashback, @NonNull TextView tvMoreWays, @NonNull TextView tvOfflineDesc,
      @NonNull TextView tvOfflineTitle, @NonNull TextView tvOrderSummary,
      @NonNull TextView tvOrderSummaryDetails, @NonNull TextView tvRazorDesc,
      @NonNull TextView tvRazorTitle, @NonNull TextView tvSamriddhiTitle,
      @NonNull TextView tvSaveAmount, @NonNull TextView tvWalletDesc,
      @NonNull TextView tvWalletTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnConfirm = btnConfirm;
    this.btnGoToCart = btnGoToCart;
    this.cbPayOffline = cbPayOffline;
    this.cbPayRazor = cbPayRazor;
    this.cbPaySamriddhi = cbPaySamriddhi;
    this.cbPayWallet = cbPayWallet;
    this.ivCodMode = ivCodMode;
    this.ivRazorImage = ivRazorImage;
    this.ivSamriddhiMode = ivSamriddhiMode;
    this.ivWalletMode = ivWalletMode;
    this.llContainerOffline = llContainerOffline;
    this.llContainerRazor = llContainerRazor;
    this.llContainerSamriddhi = llContainerSamriddhi;
    this.llNavBtn = llNavBtn;
    this.llPaymentDetails = llPaymentDetails;
    this.llPaymentModesContainer = llPaymentModesContainer;
    this.llTopContainer = llTopContainer;
    this.llWallet = llWallet;
    this.tvAmount = tvAmount;
    this.tvAmountSign = tvAmountSign;
    this.tvCashback = tvCashback;
    this.tvMoreWays = tvMoreWays;
    this.tvOfflineDesc = tvOfflineDesc;
    this.tvOfflineTitle = tvOfflineTitle;
    this.tvOrderSummary = tvOrderSummary;
    this.tvOrderSummaryDetails = tvOrderSummaryDetails;
    this.tvRazorDesc = tvRazorDesc;
    this.tvRazorTitle = tvRazorTitle;
    this.tvSamriddhiTitle = tvSamriddhiTitle;
    this.tvSaveAmount = tvSaveAmount;
    this.tvWalletDesc = tvWalletDesc;
    this.tvWalletTitle = tvWalletTitle;
  }

  /**
   * Returns the exact view that was passed to bind, so repeated calls hand back that one instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters declared on the layout's root are not resolved against any
   * container, and the returned view is left detached.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView on it directly.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent, and bind receives the right view. parent is still passed in so the root
    // gets layout params built for that container.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    // Attaching by hand after inflation ends the same way as attachToRoot true, while root still
    // points at the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, not only on one made by inflate. The root
   * itself must be a ConstraintLayout, or the cast at the end throws ClassCastException after all
   * the lookups have succeeded.
   */
  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its field name.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below; the success path
    // returns from inside the block, so the throw runs only after a break.
    missingId: {
      // missingId is assigned before each lookup so that, at the moment of a break, it already
      // names the view that was not found.
      missingId = "bottomContainer";
      // findViewById searches rootView and its descendants and takes the first match if an ID
      // occurs twice. A view whose class does not fit the local's type fails with
      // ClassCastException at the assignment, before the null check runs.
      ConstraintLayout bottomContainer = rootView.findViewById(R.id.bottom_container);
      if (bottomContainer == null) {
        break missingId;
      }

      missingId = "btnConfirm";
      Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "btnGoToCart";
      Button btnGoToCart = rootView.findViewById(R.id.btn_go_to_cart);
      if (btnGoToCart == null) {
        break missingId;
      }

      missingId = "cbPayOffline";
      RadioButton cbPayOffline = rootView.findViewById(R.id.cb_pay_offline);
      if (cbPayOffline == null) {
        break missingId;
      }

      missingId = "cbPayRazor";
      RadioButton cbPayRazor = rootView.findViewById(R.id.cb_pay_razor);
      if (cbPayRazor == null) {
        break missingId;
      }

      missingId = "cbPaySamriddhi";
      RadioButton cbPaySamriddhi = rootView.findViewById(R.id.cb_pay_samriddhi);
      if (cbPaySamriddhi == null) {
        break missingId;
      }

      missingId = "cbPayWallet";
      RadioButton cbPayWallet = rootView.findViewById(R.id.cb_pay_wallet);
      if (cbPayWallet == null) {
        break missingId;
      }

      missingId = "ivCodMode";
      ImageView ivCodMode = rootView.findViewById(R.id.iv_cod_mode);
      if (ivCodMode == null) {
        break missingId;
      }

      missingId = "ivRazorImage";
      ImageView ivRazorImage = rootView.findViewById(R.id.iv_razor_image);
      if (ivRazorImage == null) {
        break missingId;
      }

      missingId = "ivSamriddhiMode";
      ImageView ivSamriddhiMode = rootView.findViewById(R.id.iv_samriddhi_mode);
      if (ivSamriddhiMode == null) {
        break missingId;
      }

      missingId = "ivWalletMode";
      ImageView ivWalletMode = rootView.findViewById(R.id.iv_wallet_mode);
      if (ivWalletMode == null) {
        break missingId;
      }

      missingId = "llContainerOffline";
      ConstraintLayout llContainerOffline = rootView.findViewById(R.id.ll_container_offline);
      if (llContainerOffline == null) {
        break missingId;
      }

      missingId = "llContainerRazor";
      ConstraintLayout llContainerRazor = rootView.findViewById(R.id.ll_container_razor);
      if (llContainerRazor == null) {
        break missingId;
      }

      missingId = "llContainerSamriddhi";
      ConstraintLayout llContainerSamriddhi = rootView.findViewById(R.id.ll_container_samriddhi);
      if (llContainerSamriddhi == null) {
        break missingId;
      }

      missingId = "llNavBtn";
      LinearLayout llNavBtn = rootView.findViewById(R.id.ll_nav_btn);
      if (llNavBtn == null) {
        break missingId;
      }

      missingId = "llPaymentDetails";
      ConstraintLayout llPaymentDetails = rootView.findViewById(R.id.ll_payment_details);
      if (llPaymentDetails == null) {
        break missingId;
      }

      // Typed ScrollView despite its ll prefix, so the element with this ID must be a ScrollView
      // or a subclass of it.
      missingId = "llPaymentModesContainer";
      ScrollView llPaymentModesContainer = rootView.findViewById(R.id.ll_payment_modes_container);
      if (llPaymentModesContainer == null) {
        break missingId;
      }

      missingId = "llTopContainer";
      LinearLayout llTopContainer = rootView.findViewById(R.id.ll_top_container);
      if (llTopContainer == null) {
        break missingId;
      }

      missingId = "llWallet";
      ConstraintLayout llWallet = rootView.findViewById(R.id.ll_wallet);
      if (llWallet == null) {
        break missingId;
      }

      // Worked case: if tv_amount is absent but every earlier ID is present, the break leaves
      // missingId as tvAmount. The message then reads "Missing required view with ID: tvAmount",
      // which is the Java field name, not the resource name.
      missingId = "tvAmount";
      TextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      missingId = "tvAmountSign";
      TextView tvAmountSign = rootView.findViewById(R.id.tv_amount_sign);
      if (tvAmountSign == null) {
        break missingId;
      }

      missingId = "tvCashback";
      TextView tvCashback = rootView.findViewById(R.id.tv_cashback);
      if (tvCashback == null) {
        break missingId;
      }

      missingId = "tvMoreWays";
      TextView tvMoreWays = rootView.findViewById(R.id.tv_more_ways);
      if (tvMoreWays == null) {
        break missingId;
      }

      missingId = "tvOfflineDesc";
      TextView tvOfflineDesc = rootView.findViewById(R.id.tv_offline_desc);
      if (tvOfflineDesc == null) {
        break missingId;
      }

      missingId = "tvOfflineTitle";
      TextView tvOfflineTitle = rootView.findViewById(R.id.tv_offline_title);
      if (tvOfflineTitle == null) {
        break missingId;
      }

      missingId = "tvOrderSummary";
      TextView tvOrderSummary = rootView.findViewById(R.id.tv_order_summary);
      if (tvOrderSummary == null) {
        break missingId;
      }

      missingId = "tvOrderSummaryDetails";
      TextView tvOrderSummaryDetails = rootView.findViewById(R.id.tv_order_summary_details);
      if (tvOrderSummaryDetails == null) {
        break missingId;
      }

      missingId = "tvRazorDesc";
      TextView tvRazorDesc = rootView.findViewById(R.id.tv_razor_desc);
      if (tvRazorDesc == null) {
        break missingId;
      }

      missingId = "tvRazorTitle";
      TextView tvRazorTitle = rootView.findViewById(R.id.tv_razor_title);
      if (tvRazorTitle == null) {
        break missingId;
      }

      missingId = "tvSamriddhiTitle";
      TextView tvSamriddhiTitle = rootView.findViewById(R.id.tv_samriddhi_title);
      if (tvSamriddhiTitle == null) {
        break missingId;
      }

      missingId = "tvSaveAmount";
      TextView tvSaveAmount = rootView.findViewById(R.id.tv_save_amount);
      if (tvSaveAmount == null) {
        break missingId;
      }

      missingId = "tvWalletDesc";
      TextView tvWalletDesc = rootView.findViewById(R.id.tv_wallet_desc);
      if (tvWalletDesc == null) {
        break missingId;
      }

      missingId = "tvWalletTitle";
      TextView tvWalletTitle = rootView.findViewById(R.id.tv_wallet_title);
      if (tvWalletTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. Arguments follow the constructor's parameter
      // order, so adding a view means updating its field, parameter, assignment, lookup and this
      // call together.
      return new FragmentPaymentBinding((ConstraintLayout) rootView, bottomContainer, btnConfirm,
          btnGoToCart, cbPayOffline, cbPayRazor, cbPaySamriddhi, cbPayWallet, ivCodMode,
          ivRazorImage, ivSamriddhiMode, ivWalletMode, llContainerOffline, llContainerRazor,
          llContainerSamriddhi, llNavBtn, llPaymentDetails, llPaymentModesContainer, llTopContainer,
          llWallet, tvAmount, tvAmountSign, tvCashback, tvMoreWays, tvOfflineDesc, tvOfflineTitle,
          tvOrderSummary, tvOrderSummaryDetails, tvRazorDesc, tvRazorTitle, tvSamriddhiTitle,
          tvSaveAmount, tvWalletDesc, tvWalletTitle);
    }
    // Only the first missing view is reported, so correcting one ID can expose the next missing
    // one on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
