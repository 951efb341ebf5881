/*
 * Binds the activity_signup layout to typed view references for a sign-up screen. The view
 * references cover text input fields, a CountryCodePicker, a toolbar inside an AppBarLayout, and a
 * button. inflate builds the tree and hands its root to bind. bind looks up each view by ID in a
 * fixed order, casts it, and passes all of them to the private constructor, which keeps them in
 * final fields. If any ID is missing, bind throws instead of returning, so a caller holding an
 * instance can use every field without null checks.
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

/**
 * Instances come only from bind, because the constructor is private. All twenty references are
 * fixed once it has run.
 */
public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. bind casts the root to that type, so the layout's
   * root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonToolbar;

  @NonNull
  public final Button btnSignup;

  /**
   * A CountryCodePicker widget from the com.rilixtech library. It is bound like the platform
   * widgets and cast to its own class.
   */
  @NonNull
  public final CountryCodePicker ccp;

  /**
   * etMobileNumber, etSecondName and etUserName are TextInputEditText fields. llContainerName,
   * llContainerSecondName and llNumberContainer are TextInputLayout fields. Each is looked up
   * separately by its own ID.
   */
  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etSecondName;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final ImageView ivMobileIcon;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextInputLayout llContainerName;

  @NonNull
  public final TextInputLayout llContainerSecondName;

  @NonNull
  public final LinearLayout llNameLayout;

  @NonNull
  public final TextInputLayout llNumberContainer;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final RelativeLayout rlMobileNumber;

  @NonNull
  public final AppBarLayout signupAppLayout;

  @NonNull
  public final Toolbar signupToolBar;

  @NonNull
  public final TextView tvAlreadyMember;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Typed as plain View, so bind stores the lookup result without any cast. Any view type with the
   * view_line ID is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * The parameter order matches the field order and the argument order in bind. A view added to
   * the layout has to go into all three places.
   */
  private ActivitySignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonToolbar, @NonNull Button btnSignup,
      @NonNull CountryCodePicker ccp, @NonNull TextInputEditText etMobileNumber,
      @NonNull TextInputEditText etSecondName, @NonNull TextInputEditText etUserName,
      @NonNull ImageView ivMobileIcon, @NonNull LinearLayout linearLayout3,
      @NonNull TextInputLayout llContainerName, @NonNull TextInputLayout llContainerSecondName,
      @NonNull LinearLayout llNameLayout, @NonNull TextInputLayout llNumberContainer,
      @NonNull ConstraintLayout relativeLayout2, @NonNull RelativeLayout rlMobileNumber,
      @NonNull AppBarLayout signupAppLayout, @NonNull Toolbar signupToolBar,
      @NonNull TextView tvAlreadyMember, @NonNull TextView tvErrorMessage, @NonNull View viewLine) {
    this.rootView = rootView;
    this.backButtonToolbar = backButtonToolbar;
    this.btnSignup = btnSignup;
    this.ccp = ccp;
    this.etMobileNumber = etMobileNumber;
    this.etSecondName = etSecondName;
    this.etUserName = etUserName;
    this.ivMobileIcon = ivMobileIcon;
    this.linearLayout3 = linearLayout3;
    this.llContainerName = llContainerName;
    this.llContainerSecondName = llContainerSecondName;
    this.llNameLayout = llNameLayout;
    this.llNumberContainer = llNumberContainer;
    this.relativeLayout2 = relativeLayout2;
    this.rlMobileNumber = rlMobileNumber;
    this.signupAppLayout = signupAppLayout;
    this.signupToolBar = signupToolBar;
    this.tvAlreadyMember = tvAlreadyMember;
    this.tvErrorMessage = tvErrorMessage;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false. The returned root is detached and has no layout parameters from
    // a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with attaching it would return the parent rather
    // than the layout root that bind needs. Giving it the parent still sizes the root's layout
    // parameters for that parent. attachToParent set to true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its field name.
    String missingId;
    missingView: {
      // Each lookup searches rootView and all its descendants. A view of the wrong type under the
      // ID makes the cast throw ClassCastException before the null check is reached.
      ImageView backButtonToolbar = (ImageView) rootView.findViewById(R.id.back_button_toolbar);
      if (backButtonToolbar == null) {
        missingId = "backButtonToolbar";
        break missingView;
      }

      Button btnSignup = (Button) rootView.findViewById(R.id.btn_signup);
      if (btnSignup == null) {
        missingId = "btnSignup";
        break missingView;
      }

      // The cast to CountryCodePicker needs that library class on the classpath at run time, like
      // every other cast in this method.
      CountryCodePicker ccp = (CountryCodePicker) rootView.findViewById(R.id.ccp);
      if (ccp == null) {
        missingId = "ccp";
        break missingView;
      }

      TextInputEditText etMobileNumber = (TextInputEditText) rootView.findViewById(R.id.et_mobile_number);
      if (etMobileNumber == null) {
        missingId = "etMobileNumber";
        break missingView;
      }

      TextInputEditText etSecondName = (TextInputEditText) rootView.findViewById(R.id.et_second_name);
      if (etSecondName == null) {
        missingId = "etSecondName";
        break missingView;
      }

      TextInputEditText etUserName = (TextInputEditText) rootView.findViewById(R.id.et_user_name);
      if (etUserName == null) {
        missingId = "etUserName";
        break missingView;
      }

      ImageView ivMobileIcon = (ImageView) rootView.findViewById(R.id.iv_mobile_icon);
      if (ivMobileIcon == null) {
        missingId = "ivMobileIcon";
        break missingView;
      }

      LinearLayout linearLayout3 = (LinearLayout) rootView.findViewById(R.id.linearLayout3);
      if (linearLayout3 == null) {
        missingId = "linearLayout3";
        break missingView;
      }

      TextInputLayout llContainerName = (TextInputLayout) rootView.findViewById(R.id.ll_container_name);
      if (llContainerName == null) {
        missingId = "llContainerName";
        break missingView;
      }

      TextInputLayout llContainerSecondName = (TextInputLayout) rootView.findViewById(R.id.ll_container_second_name);
      if (llContainerSecondName == null) {
        missingId = "llContainerSecondName";
        break missingView;
      }

      LinearLayout llNameLayout = (LinearLayout) rootView.findViewById(R.id.ll_name_layout);
      if (llNameLayout == null) {
        missingId = "llNameLayout";
        break missingView;
      }

      TextInputLayout llNumberContainer = (TextInputLayout) rootView.findViewById(R.id.ll_number_container);
      if (llNumberContainer == null) {
        missingId = "llNumberContainer";
        break missingView;
      }

      ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView.findViewById(R.id.relativeLayout2);
      if (relativeLayout2 == null) {
        missingId = "relativeLayout2";
        break missingView;
      }

      RelativeLayout rlMobileNumber = (RelativeLayout) rootView.findViewById(R.id.rl_mobile_number);
      if (rlMobileNumber == null) {
        missingId = "rlMobileNumber";
        break missingView;
      }

      AppBarLayout signupAppLayout = (AppBarLayout) rootView.findViewById(R.id.signup_app_layout);
      if (signupAppLayout == null) {
        missingId = "signupAppLayout";
        break missingView;
      }

      Toolbar signupToolBar = (Toolbar) rootView.findViewById(R.id.signup_tool_bar);
      if (signupToolBar == null) {
        missingId = "signupToolBar";
        break missingView;
      }

      TextView tvAlreadyMember = (TextView) rootView.findViewById(R.id.tv_already_member);
      if (tvAlreadyMember == null) {
        missingId = "tvAlreadyMember";
        break missingView;
      }

      TextView tvErrorMessage = (TextView) rootView.findViewById(R.id.tv_error_message);
      if (tvErrorMessage == null) {
        missingId = "tvErrorMessage";
        break missingView;
      }

      // No cast is needed because the field is a plain View. Only a missing ID can fail this step.
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        missingId = "viewLine";
        break missingView;
      }

      // Runs only after all nineteen child lookups found a view. Casting rootView to
      // ConstraintLayout throws ClassCastException if bind was handed a root of another type.
      return new ActivitySignupBinding((ConstraintLayout) rootView, backButtonToolbar, btnSignup,
          ccp, etMobileNumber, etSecondName, etUserName, ivMobileIcon, linearLayout3, llContainerName,
          llContainerSecondName, llNameLayout, llNumberContainer, relativeLayout2, rlMobileNumber,
          signupAppLayout, signupToolBar, tvAlreadyMember, tvErrorMessage, viewLine);
    }
    // missingId is definitely assigned, because only a break reaches this line. For example, a
    // layout without ccp passes the first two lookups and fails with the ID name ccp. The later
    // views, such as etMobileNumber, are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
