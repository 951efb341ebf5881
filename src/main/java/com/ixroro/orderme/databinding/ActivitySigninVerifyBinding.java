/*
 * Binds the activity_signin_verify layout to typed view references. inflate builds the view tree
 * from that layout and hands its root to bind. bind finds each required child by ID, casts it, and
 * passes them all to the private constructor, which stores them in final fields. Callers reach the
 * views through the public fields and the whole tree through getRoot. A missing ID stops binding
 * with a NullPointerException, so any instance that is returned holds every view non-null.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;

/**
 * The constructor is private, so instances come only from bind. Each field is set once there and
 * can never be reassigned.
 */
public final class ActivitySigninVerifyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is the one bind casts the root to, so the
   * layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButtonToolbar;

  @NonNull
  public final Button btnVerifyOtp;

  /**
   * etOtp1 to etOtp4 are four separate EditText fields, each bound from its own ID. Callers read
   * and fill them one at a time, not as a group.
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
  public final TextView headerSummary;

  @NonNull
  public final LinearLayout llOtpLayout;

  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final Toolbar toolbarStoreFragSearch;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvUserNumber;

  @NonNull
  public final TextView tvVerificationHeader;

  /**
   * Stores the references exactly as bind passes them, in the same order as the field
   * declarations. Adding a view means changing the fields, this signature and the call in bind
   * together.
   */
  private ActivitySigninVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButtonToolbar, @NonNull Button btnVerifyOtp, @NonNull EditText etOtp1,
      @NonNull EditText etOtp2, @NonNull EditText etOtp3, @NonNull EditText etOtp4,
      @NonNull TextView headerSummary, @NonNull LinearLayout llOtpLayout,
      @NonNull ConstraintLayout relativeLayout3, @NonNull Toolbar toolbarStoreFragSearch,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvResendCode,
      @NonNull TextView tvUserNumber, @NonNull TextView tvVerificationHeader) {
    this.rootView = rootView;
    this.backButtonToolbar = backButtonToolbar;
    this.btnVerifyOtp = btnVerifyOtp;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.headerSummary = headerSummary;
    this.llOtpLayout = llOtpLayout;
    this.relativeLayout3 = relativeLayout3;
    this.toolbarStoreFragSearch = toolbarStoreFragSearch;
    this.tvErrorMessage = tvErrorMessage;
    this.tvResendCode = tvResendCode;
    this.tvUserNumber = tvUserNumber;
    this.tvVerificationHeader = tvVerificationHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller must put getRoot into a window or
    // container before any of the views can show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate returns the parent
    // instead of the layout root when it attaches itself. Passing the parent still lets the root's
    // layout parameters be built for that parent. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_signin_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninVerifyBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its field name.
    String missingId;
    missingView: {
      // findViewById searches rootView itself and all its descendants. The cast throws
      // ClassCastException if the ID belongs to a view of another type.
      ImageView backButtonToolbar = (ImageView) rootView.findViewById(R.id.back_button_toolbar);
      if (backButtonToolbar == null) {
        missingId = "backButtonToolbar";
        break missingView;
      }

      Button btnVerifyOtp = (Button) rootView.findViewById(R.id.btn_verify_otp);
      if (btnVerifyOtp == null) {
        missingId = "btnVerifyOtp";
        break missingView;
      }

      EditText etOtp1 = (EditText) rootView.findViewById(R.id.et_otp1);
      if (etOtp1 == null) {
        missingId = "etOtp1";
        break missingView;
      }

      EditText etOtp2 = (EditText) rootView.findViewById(R.id.et_otp2);
      if (etOtp2 == null) {
        missingId = "etOtp2";
        break missingView;
      }

      EditText etOtp3 = (EditText) rootView.findViewById(R.id.et_otp3);
      if (etOtp3 == null) {
        missingId = "etOtp3";
        break missingView;
      }

      EditText etOtp4 = (EditText) rootView.findViewById(R.id.et_otp4);
      if (etOtp4 == null) {
        missingId = "etOtp4";
        break missingView;
      }

      TextView headerSummary = (TextView) rootView.findViewById(R.id.headerSummary);
      if (headerSummary == null) {
        missingId = "headerSummary";
        break missingView;
      }

      LinearLayout llOtpLayout = (LinearLayout) rootView.findViewById(R.id.ll_otp_layout);
      if (llOtpLayout == null) {
        missingId = "llOtpLayout";
        break missingView;
      }

      ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView.findViewById(R.id.relativeLayout3);
      if (relativeLayout3 == null) {
        missingId = "relativeLayout3";
        break missingView;
      }

      Toolbar toolbarStoreFragSearch = (Toolbar) rootView.findViewById(R.id.toolbar_store_frag_search);
      if (toolbarStoreFragSearch == null) {
        missingId = "toolbarStoreFragSearch";
        break missingView;
      }

      TextView tvErrorMessage = (TextView) rootView.findViewById(R.id.tv_error_message);
      if (tvErrorMessage == null) {
        missingId = "tvErrorMessage";
        break missingView;
      }

      TextView tvResendCode = (TextView) rootView.findViewById(R.id.tv_resend_code);
      if (tvResendCode == null) {
        missingId = "tvResendCode";
        break missingView;
      }

      TextView tvUserNumber = (TextView) rootView.findViewById(R.id.tv_user_number);
      if (tvUserNumber == null) {
        missingId = "tvUserNumber";
        break missingView;
      }

      TextView tvVerificationHeader = (TextView) rootView.findViewById(R.id.tv_verification_header);
      if (tvVerificationHeader == null) {
        missingId = "tvVerificationHeader";
        break missingView;
      }

      // Reached only when every lookup succeeded. The cast requires the view passed to bind to be
      // a LinearLayout.
      return new ActivitySigninVerifyBinding((LinearLayout) rootView, backButtonToolbar,
          btnVerifyOtp, etOtp1, etOtp2, etOtp3, etOtp4, headerSummary, llOtpLayout, relativeLayout3,
          toolbarStoreFragSearch, tvErrorMessage, tvResendCode, tvUserNumber, tvVerificationHeader);
    }
    // Reached only through a break, so missingId is always assigned here. For example, if et_otp3
    // is absent, the first four lookups pass and the message ends in etOtp3. The views after it
    // are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
