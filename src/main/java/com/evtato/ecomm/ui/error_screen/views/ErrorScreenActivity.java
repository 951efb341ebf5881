/*
 * Shows a full-screen error with a retry button and closes itself once the server can be reached
 * again. The detail text comes from the launching intent's extras, either a ready string or a
 * Message bean, and is set again on onNewIntent. Tapping the button or pressing back first checks
 * the device network, then asks ErrorScreenPresenter to ping the server. The isConnection callback
 * either returns RESULT_OK, passing back any meta_data bundle, or shows a server-not-found message
 * and keeps the screen open.
 */
package com.evtato.ecomm.ui.error_screen.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivityErrorScreenBinding;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.error_screen.presenter.ErrorScreenPresenter;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.evtato.ecomm.utils.AppUtils;

public class ErrorScreenActivity extends EcommActivity implements IErrorScreenView, View.OnClickListener {

    private final String TAG = "ErrorScreenActivity";


    /**
     * Inflated in onCreate; every other method dereferences it.
     */
    private ActivityErrorScreenBinding binder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder = ActivityErrorScreenBinding.inflate(getLayoutInflater());
        setContentView(binder.getRoot());
        initView(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initView(intent);
    }

    private void initView(Intent intent) {

        String messCode = "";
        Message msg = null;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // If this extra is absent, getSerializable yields null, which updateErrorMessage
            // treats like an empty string, so msg is shown instead.
            messCode = (String) bundle.getSerializable("error_screen_message");
            msg = (Message) bundle.getSerializable("message_data");
        }
        updateErrorMessage(msg, messCode);
        // Calling this again on a new intent is harmless because setOnClickListener replaces the
        // previous listener.
        binder.btnErrorScreen.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_error_screen) {
            onButtonClicked();
        }
    }

    @Override
    public void isConnection(boolean isConnected) {
        Logger.debug(TAG, "isConnection::" + isConnected);
        if (isConnected) {
            Intent intent = new Intent();
            // The result carries the same meta_data bundle the screen was launched with, or none
            // if it had none.
            if (getIntent().hasExtra("meta_data")) {
                intent.putExtra("meta_data", getIntent().getBundleExtra("meta_data"));
            }
            setResult(RESULT_OK, intent);
            finish();

        } else {
            updateErrorMessage(new Message(Message.MessageCode.server_not_found), null);
        }
        // Re-enabled on either outcome, undoing the disable done in onButtonClicked.
        binder.btnErrorScreen.setEnabled(true);
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return ErrorScreenPresenter.class;
    }


    private void onButtonClicked() {
        Logger.debug(TAG, "onButtonClicked");
        if (AppUtils.getInstance().isNetworkAvailable(this)) {
            // Disabled while a ping is in flight so repeated taps do not start more pings.
            binder.btnErrorScreen.setEnabled(false);
            ((ErrorScreenPresenter) getPresenter()).pingServer();
        } else {
            updateErrorMessage(new Message(Message.MessageCode.network_error), null);
        }

    }

    private void updateErrorMessage(Message message, String msgCode) {
        // The text resolved by the caller wins; otherwise the message's own text is shown.
        if (msgCode != null && !msgCode.isEmpty()) {
            binder.tvErrorDetail.setText(msgCode);
        } else if (message != null) {
            binder.tvErrorDetail.setText(AppUtils.getInstance().getString(message));
        }
    }

    /**
     * Runs the same retry as the button instead of calling super, so back does not dismiss the
     * screen by itself.
     */
    @Override
    public void onBackPressed() {
        onButtonClicked();
    }
}
