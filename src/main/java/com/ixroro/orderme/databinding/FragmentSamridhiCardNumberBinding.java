/*
 * Binds the card-number payment screen layout to typed references: three buttons, a card number
 * input, four OTP fields, an image, container layouts, and price, error, mobile number and resend
 * text views. inflate loads the layout and passes the root to bind. bind looks up twenty-two views
 * by id in field order and throws a NullPointerException naming the first one that is absent. Only
 * after every lookup succeeds is the private constructor called, so each public field of a
 * returned instance is non-null. Beyond these final references the class keeps no state.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * One instance per inflated layout; it is created only by bind and is immutable afterwards.
 */
public final class FragmentSamridhiCardNumberBinding implements ViewBinding {
  /**
   * The layout's top ConstraintLayout, returned by getRoot. It is not one of the two
   * ConstraintLayout fields below, which are children found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmPayment;

  @NonNull
  public final Button btnGoToCart;

  @NonNull
  public final Button btnSendOtp;

  /**
   * Declared as TextInputEditText while the OTP fields are plain EditText. A view of a different
   * class under this id fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final TextInputEditText etCardNumber;

  /**
   * Each of the four OTP fields is bound on its own, in order one to four, and any single one
   * missing stops the whole bind.
   */
  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final EditText etOtp2;

  @NonNull
  public final EditText etOtp3;

  @NonNull
  public final EditText etOtp4;

  @NonNull
  public final ImageView ivSamriddhiCard;

  /**
   * Despite the ll prefix, llBottomContainer and llMiddleContainer are ConstraintLayouts,
   * llCardNumberContainer is a RelativeLayout and llPaymentModesContainer is a ScrollView; only
   * llOtpContainer is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout llBottomContainer;

  @NonNull
  public final RelativeLayout llCardNumberContainer;

  @NonNull
  public final ConstraintLayout llMiddleContainer;

  @NonNull
  public final LinearLayout llOtpContainer;

  @NonNull
  public final ScrollView llPaymentModesContainer;

  @NonNull
  public final RelativeLayout rlOtpLayout;

  @NonNull
  public final TextInputLayout tlCardNumber;

  @NonNull
  public final TextView tvEnterCodeHeading;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceSign;

  /**
   * Takes the root plus all twenty-two views in field order and only assigns them; null checks are
   * done by bind beforehand.
   */
  private FragmentSamridhiCardNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmPayment, @NonNull Button btnGoToCart, @NonNull Button btnSendOtp,
      @NonNull TextInputEditText etCardNumber, @NonNull EditText etOtp1, @NonNull EditText etOtp2,
      @NonNull EditText etOtp3, @NonNull EditText etOtp4, @NonNull ImageView ivSamriddhiCard,
      @NonNull ConstraintLayout llBottomContainer, @NonNull RelativeLayout llCardNumberContainer,
      @NonNull ConstraintLayout llMiddleContainer, @NonNull LinearLayout llOtpContainer,
      @NonNull ScrollView llPaymentModesContainer, @NonNull RelativeLayout rlOtpLayout,
      @NonNull TextInputLayout tlCardNumber, @NonNull TextView tvEnterCodeHeading,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvResendCode, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPriceSign) {
    this.rootView = rootView;
    this.btnConfirmPayment = btnConfirmPayment;
    this.btnGoToCart = btnGoToCart;
    this.btnSendOtp = btnSendOtp;
    this.etCardNumber = etCardNumber;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.ivSamriddhiCard = ivSamriddhiCard;
    this.llBottomContainer = llBottomContainer;
    this.llCardNumberContainer = llCardNumberContainer;
    this.llMiddleContainer = llMiddleContainer;
    this.llOtpContainer = llOtpContainer;
    this.llPaymentModesContainer = llPaymentModesContainer;
    this.rlOtpLayout = rlOtpLayout;
    this.tlCardNumber = tlCardNumber;
    this.tvEnterCodeHeading = tvEnterCodeHeading;
    this.tvErrorMessage = tvErrorMessage;
    this.tvMobileNumber = tvMobileNumber;
    this.tvResendCode = tvResendCode;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceSign = tvTotalPriceSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentSamridhiCardNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, addView throws a NullPointerException. Otherwise
   * the parent is never modified.
   */
  @NonNull
  public static FragmentSamridhiCardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, so bind searches and
    // casts the right view.
    View root = inflater.inflate(R.layout.fragment_samridhi_card_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, such as a root inflated elsewhere, but the
   * root itself must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentSamridhiCardNumberBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Labeled block: a failed lookup breaks out to the throw after it, so the return inside is
    // reached only with all views found.
    missingId: {
      id = R.id.btn_confirm_payment;
      missingName = "btnConfirmPayment";
      Button btnConfirmPayment = rootView.findViewById(id);
      if (btnConfirmPayment == null) {
        break missingId;
      }

      id = R.id.btn_go_to_cart;
      missingName = "btnGoToCart";
      Button btnGoToCart = rootView.findViewById(id);
      if (btnGoToCart == null) {
        break missingId;
      }

      id = R.id.btn_send_otp;
      missingName = "btnSendOtp";
      Button btnSendOtp = rootView.findViewById(id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      missingName = "etCardNumber";
      // findViewById returns the view cast to the declared variable type. A view of another class
      // under this id throws a ClassCastException here instead of reaching the null check.
      TextInputEditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_otp1;
      missingName = "etOtp1";
      EditText etOtp1 = rootView.findViewById(id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = R.id.et_otp2;
      missingName = "etOtp2";
      EditText etOtp2 = rootView.findViewById(id);
      if (etOtp2 == null) {
        break missingId;
      }

      id = R.id.et_otp3;
      missingName = "etOtp3";
      EditText etOtp3 = rootView.findViewById(id);
      if (etOtp3 == null) {
        break missingId;
      }

      id = R.id.et_otp4;
      missingName = "etOtp4";
      EditText etOtp4 = rootView.findViewById(id);
      if (etOtp4 == null) {
        break missingId;
      }

      id = R.id.iv_samriddhi_card;
      missingName = "ivSamriddhiCard";
      ImageView ivSamriddhiCard = rootView.findViewById(id);
      if (ivSamriddhiCard == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      missingName = "llBottomContainer";
      ConstraintLayout llBottomContainer = rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_card_number_container;
      missingName = "llCardNumberContainer";
      RelativeLayout llCardNumberContainer = rootView.findViewById(id);
      if (llCardNumberContainer == null) {
        break missingId;
      }

      id = R.id.ll_middle_container;
      missingName = "llMiddleContainer";
      ConstraintLayout llMiddleContainer = rootView.findViewById(id);
      if (llMiddleContainer == null) {
        break missingId;
      }

      id = R.id.ll_otp_container;
      missingName = "llOtpContainer";
      LinearLayout llOtpContainer = rootView.findViewById(id);
      if (llOtpContainer == null) {
        break missingId;
      }

      id = R.id.ll_payment_modes_container;
      missingName = "llPaymentModesContainer";
      // Found as a ScrollView, so a layout that changes this id to a plain container type would
      // fail here at runtime.
      ScrollView llPaymentModesContainer = rootView.findViewById(id);
      if (llPaymentModesContainer == null) {
        break missingId;
      }

      id = R.id.rl_otp_layout;
      missingName = "rlOtpLayout";
      RelativeLayout rlOtpLayout = rootView.findViewById(id);
      if (rlOtpLayout == null) {
        break missingId;
      }

      id = R.id.tl_card_number;
      missingName = "tlCardNumber";
      TextInputLayout tlCardNumber = rootView.findViewById(id);
      if (tlCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_enter_code_heading;
      missingName = "tvEnterCodeHeading";
      TextView tvEnterCodeHeading = rootView.findViewById(id);
      if (tvEnterCodeHeading == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      missingName = "tvErrorMessage";
      TextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      missingName = "tvMobileNumber";
      TextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      missingName = "tvResendCode";
      TextView tvResendCode = rootView.findViewById(id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      missingName = "tvTotalPrice";
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_sign;
      missingName = "tvTotalPriceSign";
      TextView tvTotalPriceSign = rootView.findViewById(id);
      if (tvTotalPriceSign == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast throws a ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentSamridhiCardNumberBinding((ConstraintLayout) rootView, btnConfirmPayment,
          btnGoToCart, btnSendOtp, etCardNumber, etOtp1, etOtp2, etOtp3, etOtp4, ivSamriddhiCard,
          llBottomContainer, llCardNumberContainer, llMiddleContainer, llOtpContainer,
          llPaymentModesContainer, rlOtpLayout, tlCardNumber, tvEnterCodeHeading, tvErrorMessage,
          tvMobileNumber, tvResendCode, tvTotalPrice, tvTotalPriceSign);
    }
    // For example, if et_otp3 is missing after the six earlier lookups pass, missingName is
    // "etOtp3", the message ends with it, and the remaining fifteen views are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
