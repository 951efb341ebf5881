/*
 * Sign-up screen that collects a first name, a last name and a phone number with a country picker.
 * It enables submit only while every field is filled and the number passes validation. On submit
 * it builds a User, locks the buttons behind a wait dialog and hands the user to SignupPresenter.
 * Each presenter callback unlocks the UI on the main thread, then goes home, opens verification
 * with the callback's metadata, opens sign-in for an existing account, or shows the error text. On
 * start it begins an update when the base activity reports one is forced.
 */
package com.evtato.ecomm.ui.sign_up.views;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivitySignupBinding;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.login.views.SignInActivity;
import com.evtato.ecomm.ui.middleware.session.views.AuthBaseActivity;
import com.evtato.ecomm.ui.sign_up.presenter.ISignupPresenter;
import com.evtato.ecomm.ui.sign_up.presenter.SignupPresenter;
import com.evtato.ecomm.ui.verification.views.SignUpVerifyActivity;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.StringUtil;

import java.util.HashMap;

public class SignUpActivity extends AuthBaseActivity implements ISignupView, View.OnClickListener, TextWatcher {
	private static final String TAG = SignUpActivity.class.getSimpleName();
	/**
	 * Rebuilt by initUser on each valid submit; the verification and sign-in screens receive this
	 * instance in their bundles.
	 */
	User user;
	ActivitySignupBinding binder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binder = ActivitySignupBinding.inflate(getLayoutInflater());
		setContentView(binder.getRoot());
		initView();
		getMinSupportedAppVersion();

	}

	/**
	 * Casts to SignupPresenter, the type getPresenterType names, to call getAppVersion.
	 */
	private void getMinSupportedAppVersion() {
		((SignupPresenter) getPresenter()).getAppVersion();
	}

	private void initView() {
		binder.etUserName.addTextChangedListener(this);
		binder.etUserName.requestFocus();
		binder.etSecondName.addTextChangedListener(this);
		binder.etMobileNumber.addTextChangedListener(this);
		// Starts disabled; onTextChanged enables it once validateData passes.
		binder.btnSignup.setEnabled(false);
		binder.btnSignup.setOnClickListener(this);
		binder.tvAlreadyMember.setOnClickListener(this);
		binder.backButtonToolbar.setOnClickListener(this);
		// Links the picker to the number field so ccp.isValid checks the typed number against the
		// selected country.
		binder.ccp.registerPhoneNumberTextView(binder.etMobileNumber);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_signup:
				// Validation runs again here because the button state only changes on text edits.
				if (validateData()) {
					initUser();
					// Disables both buttons and shows the wait dialog until a presenter callback
					// calls enableUI(true).
					enableUI(false);
					((ISignupPresenter) getPresenter()).signUpUser(user);
				} else {
					binder.tvErrorMessage.setVisibility(View.VISIBLE);
					binder.tvErrorMessage.setText(R.string.fill_require_details_str);

				}
				break;
			case R.id.tv_already_member:
				startNextActivity(SignInActivity.class, false, null);
				break;
			case R.id.back_button_toolbar:
				finish();
				break;
		}
	}

	@Override
	public void userAuthSuccess() {
		// Every callback posts its work to the UI thread, so the binding views are touched only
		// there.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e(TAG, "userAuthSuccess: ");
				enableUI(true);
				launchHome(true, true);

			}
		});
	}

	@Override
	public void userAuthFail(final Message message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				enableUI(true);
				Log.e(TAG, "userAuthFail: ");
				Logger.info(TAG, message.getMessageCode().toString());
				// Converts the message into display text through AppUtils before showing it.
				String sugestedErrorMssg = AppUtils.getInstance().getString(message);
				binder.tvErrorMessage.setVisibility(View.VISIBLE);
				binder.tvErrorMessage.setText(sugestedErrorMssg);
			}
		});


	}

	@Override
	public void setVerification(final HashMap<String, String> metaData) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e(TAG, "setVerification: ");
				enableUI(true);
				Bundle dataToSend = new Bundle();
				// The verification screen receives the source tag confirm_signup, the callback's
				// metadata and the submitted user.
				dataToSend.putSerializable("source", "confirm_signup");
				dataToSend.putSerializable("meta_data", metaData);
				dataToSend.putSerializable("user_data", user);
				startNextActivity(SignUpVerifyActivity.class, false, dataToSend);
			}
		});


	}

	@Override
	public void setForLogin(final Message Message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				enableUI(true);
				Log.e(TAG, "setForLogin: ");
				Bundle dataToSend = new Bundle();
				// Sign-in receives the message already converted to text, along with the submitted
				// user.
				dataToSend.putSerializable("message_data", AppUtils.getInstance().getString(Message));
				dataToSend.putSerializable("user_data", user);
				startNextActivity(SignInActivity.class, false, dataToSend);
			}
		});

	}

	@Override
	public Class<? extends IBasePresenter> getPresenterType() {
		return SignupPresenter.class;
	}

	/**
	 * Example: with country +91 and typed number 9876543210, userNumber becomes +919876543210,
	 * countryCode 91, userCountryCode +91 and numWithoutCode 9876543210. The number is joined
	 * exactly as typed.
	 */
	private void initUser() {
		user = new User();
		String code = binder.ccp.getSelectedCountryCodeWithPlus();
		int countryCode = binder.ccp.getSelectedCountryCodeAsInt();
		String number = binder.etMobileNumber.getText().toString();
		user.setCountryCode(countryCode);
		user.setFirstName(binder.etUserName.getText().toString());
		user.setLastName(binder.etSecondName.getText().toString());
		user.setUserNumber(code + number);
		user.setUserCountryCode(code);
		user.setNumWithoutCode(number);
	}

	/**
	 * The checks short-circuit in order, so the phone check runs only when all three fields are
	 * non-empty. The number must pass both StringUtil and the country picker.
	 */
	private boolean validateData() {
		return !TextUtils.isEmpty(binder.etUserName.getText()) &&
				!TextUtils.isEmpty(binder.etSecondName.getText()) &&
				!TextUtils.isEmpty(binder.etMobileNumber.getText()) &&
				isValidNumber(binder.etMobileNumber.getText().toString());
	}

	/**
	 * Disabling also hides the error text, while enabling leaves it as it is, so a failure message
	 * set after enableUI(true) stays visible.
	 */
	private void enableUI(boolean enable) {
		if (enable) {
			binder.tvAlreadyMember.setEnabled(true);
			binder.btnSignup.setEnabled(true);
			closeWaitDialogue();
		} else {
			binder.tvErrorMessage.setVisibility(View.GONE);
			binder.btnSignup.setEnabled(false);
			binder.tvAlreadyMember.setEnabled(false);
			showWaitDialogue();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Any edit in the three fields hides the error and recomputes the button state.
		binder.tvErrorMessage.setVisibility(View.GONE);
		if (validateData())
			binder.btnSignup.setEnabled(true);
		else
			binder.btnSignup.setEnabled(false);
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	private boolean isValidNumber(String phone) {
		return StringUtil.isValidNumber(phone) && binder.ccp.isValid();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, including when the user returns to this screen.
		if (isForceUpdateRequired())
			initUpdate();
	}
}
