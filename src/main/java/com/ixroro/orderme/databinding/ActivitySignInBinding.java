/*
 * Gives the sign-in screen typed access to eighteen views from R.layout.activity_sign_in. These
 * include a mobile number input with a country code picker, a login button, an error text and
 * headings. inflate produces the tree and passes it to bind. bind walks the IDs in field order,
 * returning a populated instance only when every lookup succeeds and otherwise throwing with the
 * first missing field's name. Because the constructor is private, every instance callers hold has
 * all fields non-null. The root is a ConstraintLayout available from getRoot.
 */
package com.ixroro.orderme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind guarantees it is a ConstraintLayout via the cast at
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonToolbar;

  @NonNull
  public final Button btnLogin;

  /**
   * Typed as the com.rilixtech CountryCodePicker, so the view at R.id.ccp must be that class. A
   * different class causes ClassCastException in bind rather than the missing-view exception.
   */
  @NonNull
  public final CountryCodePicker ccp;

  /**
   * A TextInputEditText, which bind expects to find under R.id.et_mobile_number; llNumberContainer
   * below is the TextInputLayout type.
   */
  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final ImageView ivMobileIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextInputLayout llNumberContainer;

  /**
   * Typed ConstraintLayout, the class the view with R.id.relativeLayout must have for bind to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlMobileNumber;

  @NonNull
  public final AppBarLayout signInAppLayout;

  @NonNull
  public final Toolbar toolbarSignIn;

  /**
   * Like every other field, it is final and set once in the constructor, so reassigning views
   * requires a new bind.
   */
  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvLanguageName;

  @NonNull
  public final TextView tvLoginHeading;

  @NonNull
  public final TextView tvLoginSubheading;

  @NonNull
  public final TextView tvNotAMember;

  @NonNull
  public final View viewLine;

  /**
   * Private, so only bind creates instances. Its eighteen view parameters are positional and
   * several share a type (five TextViews, two LinearLayouts, two ImageViews), so swapping two
   * compiles but silently misassigns fields.
   */
  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonToolbar, @NonNull Button btnLogin,
      @NonNull CountryCodePicker ccp, @NonNull TextInputEditText etMobileNumber,
      @NonNull ImageView ivMobileIcon, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull TextInputLayout llNumberContainer,
      @NonNull ConstraintLayout relativeLayout, @NonNull RelativeLayout rlMobileNumber,
      @NonNull AppBarLayout signInAppLayout, @NonNull Toolbar toolbarSignIn,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvLanguageName,
      @NonNull TextView tvLoginHeading, @NonNull TextView tvLoginSubheading,
      @NonNull TextView tvNotAMember, @NonNull View viewLine) {
    this.rootView = rootView;
    this.backButtonToolbar = backButtonToolbar;
    this.btnLogin = btnLogin;
    this.ccp = ccp;
    this.etMobileNumber = etMobileNumber;
    this.ivMobileIcon = ivMobileIcon;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.llNumberContainer = llNumberContainer;
    this.relativeLayout = relativeLayout;
    this.rlMobileNumber = rlMobileNumber;
    this.signInAppLayout = signInAppLayout;
    this.toolbarSignIn = toolbarSignIn;
    this.tvErrorMessage = tvErrorMessage;
    this.tvLanguageName = tvLanguageName;
    this.tvLoginHeading = tvLoginHeading;
    this.tvLoginSubheading = tvLoginSubheading;
    this.tvNotAMember = tvNotAMember;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The caller must add getRoot to the hierarchy or pass it to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while attachToRoot false
    // leaves attaching to the branch below. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first view that is not found.
    String missingId;
    // Every lookup sets missingId before findViewById, so a break here always leaves the name of
    // the view that came back null.
    missingId: {
      missingId = "backButtonToolbar";
      ImageView backButtonToolbar = rootView.findViewById(R.id.back_button_toolbar);
      if (backButtonToolbar == null) {
        break missingId;
      }

      missingId = "btnLogin";
      Button btnLogin = rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      missingId = "ccp";
      CountryCodePicker ccp = rootView.findViewById(R.id.ccp);
      if (ccp == null) {
        break missingId;
      }

      missingId = "etMobileNumber";
      // findViewById's result is cast to the declared local type, so a view of the wrong class at
      // this ID throws ClassCastException instead of reaching the null check.
      TextInputEditText etMobileNumber = rootView.findViewById(R.id.et_mobile_number);
      if (etMobileNumber == null) {
        break missingId;
      }

      missingId = "ivMobileIcon";
      ImageView ivMobileIcon = rootView.findViewById(R.id.iv_mobile_icon);
      if (ivMobileIcon == null) {
        break missingId;
      }

      missingId = "linearLayout";
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      missingId = "linearLayout2";
      LinearLayout linearLayout2 = rootView.findViewById(R.id.linearLayout2);
      if (linearLayout2 == null) {
        break missingId;
      }

      missingId = "llNumberContainer";
      TextInputLayout llNumberContainer = rootView.findViewById(R.id.ll_number_container);
      if (llNumberContainer == null) {
        break missingId;
      }

      missingId = "relativeLayout";
      // Checked in field order, so if both this and R.id.view_line were absent, only
      // "relativeLayout" would be reported.
      ConstraintLayout relativeLayout = rootView.findViewById(R.id.relativeLayout);
      if (relativeLayout == null) {
        break missingId;
      }

      missingId = "rlMobileNumber";
      RelativeLayout rlMobileNumber = rootView.findViewById(R.id.rl_mobile_number);
      if (rlMobileNumber == null) {
        break missingId;
      }

      missingId = "signInAppLayout";
      AppBarLayout signInAppLayout = rootView.findViewById(R.id.sign_in_app_layout);
      if (signInAppLayout == null) {
        break missingId;
      }

      missingId = "toolbarSignIn";
      Toolbar toolbarSignIn = rootView.findViewById(R.id.toolbar_sign_in);
      if (toolbarSignIn == null) {
        break missingId;
      }

      missingId = "tvErrorMessage";
      TextView tvErrorMessage = rootView.findViewById(R.id.tv_error_message);
      if (tvErrorMessage == null) {
        break missingId;
      }

      missingId = "tvLanguageName";
      TextView tvLanguageName = rootView.findViewById(R.id.tv_language_name);
      if (tvLanguageName == null) {
        break missingId;
      }

      missingId = "tvLoginHeading";
      TextView tvLoginHeading = rootView.findViewById(R.id.tv_login_heading);
      if (tvLoginHeading == null) {
        break missingId;
      }

      missingId = "tvLoginSubheading";
      TextView tvLoginSubheading = rootView.findViewById(R.id.tv_login_subheading);
      if (tvLoginSubheading == null) {
        break missingId;
      }

      missingId = "tvNotAMember";
      TextView tvNotAMember = rootView.findViewById(R.id.tv_not_a_member);
      if (tvNotAMember == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout. The argument order must match the constructor's parameter list exactly.
      return new ActivitySignInBinding((ConstraintLayout) rootView, backButtonToolbar, btnLogin,
          ccp, etMobileNumber, ivMobileIcon, linearLayout, linearLayout2, llNumberContainer,
          relativeLayout, rlMobileNumber, signInAppLayout, toolbarSignIn, tvErrorMessage,
          tvLanguageName, tvLoginHeading, tvLoginSubheading, tvNotAMember, viewLine);
    }
    // Example: if R.id.tv_error_message is missing, the message is "Missing required view with ID:
    // tvErrorMessage", the field name rather than the XML ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
