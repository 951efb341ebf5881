/*
 * Sign-up code entry screen, built like the sign-in screen but with the source set to
 * "confirm_signup", so VerificationModel confirms through the sign-up call and saves the user's
 * number and name to UserState. The user and metadata come from the "user_data" and "meta_data"
 * intent extras; the metadata is passed along but the sign-up branch does not use it. Verify,
 * resend and back clicks go through onClick, and enableUI(false) blocks input and shows a wait
 * dialog until a presenter callback restores it on the main thread. On confirmation the user's
 * profile is sent to Smartech, a registration event is tracked and launchHome is called.
 */
package com.evtato.ecomm.ui.verification.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivitySignupVerifyBinding;
import com.evtato.ecomm.app.EcommApp;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.session.views.AuthBaseActivity;
import com.evtato.ecomm.ui.verification.presenter.IVerificationPresenter;
import com.evtato.ecomm.ui.verification.presenter.VerificationPresenter;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.custom.OTPControlCursorMovementHelper;
import com.pritanor.android.Smartech;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class SignUpVerifyActivity extends AuthBaseActivity implements IVerificationView, View.OnClickListener, OTPControlCursorMovementHelper.OnOTPUpdateListener {
    ActivitySignupVerifyBinding binding;
    HashMap<String, String> metadata;
    User user;
    /**
     * Set to "confirm_signup" whenever an intent bundle is read.
     */
    String source;
    private final String TAG = "SignupVerifyFragment";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignupVerifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            user = (User) bundle.getSerializable("user_data");
            source = "confirm_signup";
            // getSerializable returns null when the extra is absent, leaving metadata null.
            metadata = (HashMap<String, String>) bundle.getSerializable("meta_data");
        } else
            Logger.error(TAG, "no data found");
        initViews();
    }



    private void initViews() {
        // Verify starts disabled and onOTPValueUpdate turns it on at four characters.
        binding.btnVerifyOtp.setEnabled(false);
        binding.btnVerifyOtp.setOnClickListener(this);

        binding.tvResendCode.setOnClickListener(this);
        OTPControlCursorMovementHelper.OnOTPUpdateListener onOTPUpdateListener = this;
        // This activity is the helper's OnOTPUpdateListener, which is how onOTPValueUpdate is
        // invoked.
        new OTPControlCursorMovementHelper(onOTPUpdateListener, binding.etOtp1, binding.etOtp2, binding.etOtp3, binding.etOtp4);
        binding.tvUserNumber.setText(user.getUserNumber());

        binding.backButtonToolbar.setOnClickListener(this);
        binding.etOtp1.requestFocus();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug(TAG, "onNewIntent");
        // Replaces the user and metadata used by later confirm and resend clicks.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            user = (User) bundle.getSerializable("user_data");
            source = "confirm_signup";
            metadata = (HashMap<String, String>) bundle.getSerializable("meta_data");
        } else
            Logger.error(TAG, "no data found");
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_verify_otp:
                // With any field empty, nothing is sent and the error_code text is shown.
                if (validateCode()) {
                    enableUI(false);
                    // Digits are joined in field order, e.g. "9", "0", "1", "2" gives "9012".
                    String otp1 = binding.etOtp1.getText().toString();
                    String otp2 = binding.etOtp2.getText().toString();
                    String otp3 = binding.etOtp3.getText().toString();
                    String otp4 = binding.etOtp4.getText().toString();

                    ((IVerificationPresenter) getPresenter()).confirm(user, otp1 + otp2 + otp3 + otp4, metadata, source);

                } else {
                    binding.tvErrorMessage.setVisibility(View.VISIBLE);
                    binding.tvErrorMessage.setText(getString(R.string.error_code));
                }
                break;

            case R.id.tv_resend_code:
                // Input is blocked before the request, so resend cannot be tapped again until
                // codeSent or showFail runs.
                enableUI(false);
                ((IVerificationPresenter) getPresenter()).resendCode(user, source);
                break;

            case R.id.back_button_toolbar:
                finish();
                break;

        }

    }
    @Override
    public void userConfirmed() {
        // Posted with runOnUiThread so the view work happens on the main thread, whatever thread
        // the callback comes from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Calling track events and login
                HashMap<String, Object> payload = new HashMap<>();
                // One payload feeds both the profile update and the "New User Registration" event:
                // first name, last name, getNumWithoutCode and source "App".
                payload.put("FIRSTNAME", user.getFirstName());
                payload.put("LASTNAME", user.getLastName());
                payload.put("MOBILE", user.getNumWithoutCode());
                payload.put("SOURCE", "App");

                // Identity and login are set before the profile update and the event, and all of
                // them use getNumWithoutCode.
                Smartech.getInstance(new WeakReference<>(SignUpVerifyActivity.this)).setUserIdentity(user.getNumWithoutCode());
                Smartech.getInstance(new WeakReference<>(SignUpVerifyActivity.this)).login(user.getNumWithoutCode());
                Smartech.getInstance(new WeakReference<>(SignUpVerifyActivity.this)).updateUserProfile(payload);
                Smartech.getInstance(new WeakReference<>(SignUpVerifyActivity.this)).trackEvent("New User Registration",payload);
                // Controls and the wait dialog are restored only after the Smartech calls, just
                // before launchHome.
                enableUI(true);
                launchHome(true, true);
                EcommApp.syncAppResources(true);
            }
        });
    }
    @Override
    public void showFail(Message message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                enableUI(true);
                Logger.info(TAG, message.getMessageCode().toString());
                String messageString = AppUtils.getInstance().getString(message);

                binding.tvErrorMessage.setVisibility(View.VISIBLE);
                binding.tvErrorMessage.setText(messageString);

                // Since enableUI(true) re-enabled resend, a session_expired message turns it back
                // off and leaves only verify usable.
                if (message.getMessageCode() == Message.MessageCode.session_expired) {
                    binding.tvResendCode.setEnabled(false);
                    
                }
            }
        });
    }

    @Override
    public void codeSent() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                enableUI(true);
                Toast.makeText(SignUpVerifyActivity.this, R.string.otp_resent_successfully, Toast.LENGTH_SHORT).show();
                Logger.info(TAG, "code sent");
            }
        });
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return VerificationPresenter.class;
    }


    /**
     * True only when all four fields hold text; TextUtils.isEmpty counts null as empty.
     */
    private boolean validateCode() throws NullPointerException {
        return !TextUtils.isEmpty(binding.etOtp1.getText()) && !TextUtils.isEmpty(binding.etOtp2.getText()) && !TextUtils.isEmpty(binding.etOtp3.getText()) && !TextUtils.isEmpty(binding.etOtp4.getText());
    }

    private void enableUI(boolean enable) {
        if (enable) {
            binding.btnVerifyOtp.setEnabled(true);
            binding.tvResendCode.setEnabled(true);
            closeWaitDialogue();
        } else {
            // Hiding the error with GONE clears stale text from a previous attempt while the
            // request runs.
            binding.tvErrorMessage.setVisibility(View.GONE);
            showWaitDialogue();
            binding.btnVerifyOtp.setEnabled(false);
            binding.tvResendCode.setEnabled(false);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onOTPValueUpdate(String value) {
        binding.tvErrorMessage.setVisibility(View.INVISIBLE);
        // Exactly four characters enables verify and any other length disables it; each update
        // also hides the error line with INVISIBLE.
        if (value.length() == 4)
            binding.btnVerifyOtp.setEnabled(true);

        else
            binding.btnVerifyOtp.setEnabled(false);
    }

    @Override
    public void emptyOTP() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
        // Each field is cleared, including any keyboard composition, and focus goes back to the
        // first field for re-entry.
        binding.etOtp1.setText("");
        binding.etOtp1.clearComposingText();
        binding.etOtp2.setText("");
        binding.etOtp2.clearComposingText();
        binding.etOtp3.setText("");
        binding.etOtp3.clearComposingText();
        binding.etOtp4.setText("");
        binding.etOtp4.clearComposingText();

        binding.etOtp1.requestFocus();
            }
        });
    }
}
