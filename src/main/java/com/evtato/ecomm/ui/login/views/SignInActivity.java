/*
 * Collects a phone number with a country code, signs the user in through SigninPresenter, and
 * routes to home, sign-in verification or sign-up confirmation depending on the result. Each edit
 * re-checks the number, and the login button is enabled only when both the text and the country
 * picker accept it. Tapping the button builds a User, locks the form behind a wait dialog and
 * starts authentication. Each presenter callback posts its work to the UI thread, unlocks the
 * form, and then shows an error or starts the next screen with the user. A user and message passed
 * in the launching intent or a new intent pre-fill the form.
 */
package com.evtato.ecomm.ui.login.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivitySignInBinding;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.choose_lang.views.ChooseLanguageActivity;
import com.evtato.ecomm.ui.login.presenter.ISigninPresenter;
import com.evtato.ecomm.ui.login.presenter.SigninPresenter;
import com.evtato.ecomm.ui.middleware.session.views.AuthBaseActivity;
import com.evtato.ecomm.ui.sign_up.views.SignUpActivity;
import com.evtato.ecomm.ui.verification.views.SignInVerifyActivity;
import com.evtato.ecomm.ui.verification.views.SignUpVerifyActivity;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.StringUtil;
import com.evtato.ecomm.utils.UIUtil;
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.HashMap;

public class SignInActivity extends AuthBaseActivity implements ISigninView, View.OnClickListener,
        CountryCodePicker.OnCountryChangeListener, TextWatcher {

    private static final String TAG = "SignInActivity";
    /**
     * Created in onCreate and cleared in onDestroy; listeners and callbacks use it without a null
     * check.
     */
    ActivitySignInBinding binder;
    /**
     * The user being signed in, built in onClick or restored by preloadUser, and forwarded to both
     * verification screens.
     */
    User user;

    /**
     * Handles sign in credential submission for login.
     *
     * @param savedInstanceState param
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder = ActivitySignInBinding.inflate(getLayoutInflater());
        setContentView(binder.getRoot());
        initView();
        // Runs after initView so the restored text passes through the registered watcher, which
        // enables the login button when the number is valid.
        preloadUser(getIntent().getExtras());
        getMinSupportedAppVersion();
    }

    /**
     * This method overrides the onStart activity callback to initialize force update call
     * according to the version supported
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start, so coming back to the screen evaluates the forced-update
        // requirement again.
        if (isForceUpdateRequired()) {
            initUpdate();
        }
    }

    /**
     * This method requests the minimum supported app version via the login presenter
     */
    private void getMinSupportedAppVersion() {
        ((SigninPresenter) getPresenter()).getAppVersion();
    }


    /**
     * @param intent result
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this instance is reused for a new intent, the form is pre-filled again from that
        // intent's extras.
        preloadUser(intent.getExtras());
    }

    private void initView() {

        binder.ccp.setOnCountryChangeListener(this);
        // Starts disabled; onTextChanged enables it once a valid number is entered.
        binder.btnLogin.setEnabled(false);
        binder.btnLogin.setOnClickListener(this);
        binder.tvNotAMember.setOnClickListener(this);
        binder.tvLanguageName.setOnClickListener(this);
        binder.etMobileNumber.addTextChangedListener(this);
        binder.etMobileNumber.requestFocus();
        binder.tvLanguageName.setText(getString(R.string.change_language_menu_caption));
        // Links the number field to the picker; isValidNumber relies on the picker's isValid for
        // this field.
        binder.ccp.registerPhoneNumberTextView(binder.etMobileNumber);
        binder.backButtonToolbar.setOnClickListener(this);
    }

    /**
     * set user data on view
     *
     * @param data Bundle
     */
    private void preloadUser(Bundle data) {

        Logger.info(TAG, "preloadUser");
        // Nothing happens unless user_data is present; message_data is optional and shown only
        // when non-empty.
        if (data != null && data.containsKey("user_data")) {
            user = (User) data.getSerializable("user_data");
            String message = (String) data.getSerializable("message_data");
            // The country is selected before the number is set, so the watcher fired by setText
            // validates against the right country.
            binder.ccp.setCountryForPhoneCode(user.getCountryCode());
            binder.etMobileNumber.setText(user.getNumWithoutCode());
            if (!TextUtils.isEmpty(message)) {
                UIUtil.showDefaultSnackBar(binder.getRoot(), message);
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            // This only checks for non-empty text; the stricter format check already controls
            // whether the button is enabled.
            if (validateData()) {
                user = new User();
                // For example, with the picker on code 91 and text 9876543210, uNumber is +91,
                // code is 91, and the stored user number is +919876543210.
                String uNumber = binder.ccp.getSelectedCountryCodeWithPlus();
                int code = binder.ccp.getSelectedCountryCodeAsInt();
                String phoneNumber = binder.etMobileNumber.getText().toString();
                user.setCountryCode(code);
                user.setUserNumber(uNumber + phoneNumber);
                user.setNumWithoutCode(phoneNumber);
                user.setUserCountryCode(uNumber);

                // Locks the form before the asynchronous call; every presenter callback unlocks it
                // again.
                enableUI(false);
                ((ISigninPresenter) getPresenter()).authenticateUser(user);

            } else {
                binder.tvErrorMessage.setVisibility(View.VISIBLE);
                binder.tvErrorMessage.setText(R.string.enter_valid_number);
            }
        } else if (v.getId() == R.id.tv_not_a_member) {
            startNextActivity(SignUpActivity.class, false, null);
        } else if (v.getId() == R.id.tv_language_name) {
            Intent intent = new Intent(this, ChooseLanguageActivity.class);
            intent.putExtra("language_source", "Login");
            startActivityForResult(intent, 5000);
        } else if (v.getId() == R.id.back_button_toolbar) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result refreshes the screen regardless of request code; here only the language
        // chooser is started for a result.
        if (resultCode == Activity.RESULT_OK) {
            refreshActivity();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Success callback for login. User will be redirected to home screen after login
     */
    @Override
    public void showSuccess() {
        // The work touches views and starts an activity, so it is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                enableUI(true);
                Log.e(TAG, "showSuccess: ");
                launchHome(true, true);
            }
        });
    }

    /**
     * failure callback for login
     *
     * @param message contains the message code for login error
     */
    @Override
    public void showFail(Message message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                enableUI(true);
                Logger.info(TAG, message.getMessageCode().toString());
                // Resolves the message code to display text before it is shown in the error label.
                String messageStr = AppUtils.getInstance().getString(message);
                binder.tvErrorMessage.setVisibility(View.VISIBLE);
                binder.tvErrorMessage.setText(messageStr);
            }
        });
    }

    /**
     * In cases where user is not authorised, a set verification call happens if login fails and
     * the user is redirected to sign in verify screen
     *
     * @param metaData contains meta data to be passed as intent data for redirection
     */
    @Override
    public void setVerification(HashMap<String, String> metaData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                enableUI(true);
                Log.e(TAG, "setVerification: ");
                Bundle data = new Bundle();
                // Tags the hand-off as confirm_signin; confirmUser sends confirm_signup to the
                // sign-up verify screen instead.
                data.putSerializable("source", "confirm_signin");
                data.putSerializable("meta_data", metaData);
                // The user built by the last login tap, or restored by preloadUser, goes to the
                // next screen with the metadata.
                data.putSerializable("user_data", user);
                startNextActivity(SignInVerifyActivity.class, false, data);
            }
        });
    }

    /**
     * @param metaData contains meta data to be passed as intent data for redirection
     */
    @Override
    public void confirmUser(HashMap<String, String> metaData) {
        // Reached when the account is unconfirmed and a new sign-up code was sent; metaData holds
        // user_pass and source resume_confirm_signup from SignInModel.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                enableUI(true);
                Bundle data = new Bundle();
                data.putSerializable("source", "confirm_signup");
                data.putSerializable("meta_data", metaData);
                data.putSerializable("user_data", user);

                startNextActivity(SignUpVerifyActivity.class, false, data);
            }
        });
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return SigninPresenter.class;
    }

    private boolean validateData() {
        // Only emptiness is tested here, unlike the per-keystroke check in onTextChanged.
        return !TextUtils.isEmpty(binder.etMobileNumber.getText());
    }

    /*
     * Enables/Disables UI according to the action performed
     */
    private void enableUI(boolean enable) {

        // Enabling leaves the error label alone so a failure message shown afterwards stays
        // visible; disabling hides it before a new attempt.
        if (enable) {
            binder.tvNotAMember.setEnabled(true);
            binder.btnLogin.setEnabled(true);

            closeWaitDialogue();
        } else {
            binder.tvErrorMessage.setVisibility(View.GONE);
            binder.tvNotAMember.setEnabled(false);
            binder.btnLogin.setEnabled(false);

            showWaitDialogue();
        }
    }

    /**
     * clear references for viewbinding instance to release memory
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binder = null;
    }

    @Override
    public void onCountrySelected(Country country) {
        // A country change only hides the error; the button state is left for the next text
        // change.
        binder.tvErrorMessage.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including text set by preloadUser. The button is enabled only when
        // the text is non-empty, passes StringUtil's format check, and the picker reports it valid
        // for the selected country.
        binder.tvErrorMessage.setVisibility(View.GONE);
        if (TextUtils.isEmpty(binder.etMobileNumber.getText()) || !isValidNumber(binder.etMobileNumber.getText().toString())) {
            binder.btnLogin.setEnabled(false);
        } else {
            binder.btnLogin.setEnabled(true);
        }
    }

    private boolean isValidNumber(String text) {
        return StringUtil.isValidNumber(text) && binder.ccp.isValid();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * The same intent is finished and restarted, so its extras and any preloaded user come back.
     */
    private void refreshActivity() {
        Intent intent = getIntent();
        // Both zero-transition calls and FLAG_ACTIVITY_NO_ANIMATION suppress animation, so the
        // screen is rebuilt in place without a visible transition.
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);

    }
}
