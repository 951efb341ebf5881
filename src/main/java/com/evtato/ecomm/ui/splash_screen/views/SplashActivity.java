/*
 * Splash screen activity that first processes any deep link in the launch intent. It starts a
 * forced update when one is required and the network is up, shows the installed version, applies
 * the chosen language and asks the presenter for the minimum supported app version. After three
 * seconds it checks the network and, if the network is present, pings the server through
 * SplashScreenPresenter; the answer returns through isConnection. A reachable server leads to
 * sign-in or home, depending on login state and the force-login flag. A missing network or server
 * ends in a global error message.
 */
package com.evtato.ecomm.ui.splash_screen.views;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.ixroro.orderme.R;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.app.broadcast.DeeplinkReceiver;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.login.views.SignInActivity;
import com.evtato.ecomm.ui.middleware.session.views.AuthBaseActivity;
import com.evtato.ecomm.ui.splash_screen.presenter.SplashScreenPresenter;
import com.evtato.ecomm.utils.AppUtils;

public class SplashActivity extends AuthBaseActivity implements ISplashScreenView {
    private static final String TAG = "SplashActivity";

    int versionCode;
    String versionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        // The launch intent is passed to DeeplinkReceiver.onReceive directly rather than through a
        // broadcast, and this happens before the checks below.
        DeeplinkReceiver deeplinkReceiver = new DeeplinkReceiver();
        deeplinkReceiver.onReceive(SplashActivity.this, getIntent());

        boolean internetAvailable = AppUtils.getInstance().isNetworkAvailable(this);
        // The force update starts only when an update is required and a network is available;
        // onCreate carries on with the rest of the setup either way.
        if (isForceUpdateRequired() && internetAvailable) {
            Logger.debug(TAG, "force updating app ");
            initUpdate();
        }
        initView();

        // Applies the language the user chose, read from UserState by its ISO name.
        AppUtils.setAppLanguage(UserState.getUserSelectedLanguage().getISOname(), this);

        // The no-argument Handler posts to the looper of the thread running onCreate, the main
        // thread, so checkConnection runs on the UI thread after a 3000 ms pause.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkConnection();
            }
        }, 3000);
        // The version request is sent right away, without waiting for the delayed connection
        // check; the cast relies on getPresenter returning the type named by getPresenterType.
        getMinSupportedAppVersion();
    }

    private void getMinSupportedAppVersion() {
        SplashScreenPresenter presenter = (SplashScreenPresenter) getPresenter();

        presenter.getAppVersion();
    }


    /**
     * Fills the label with the version string followed by name and code, e.g. name 1.4 and code 12
     * give "1.4(12)" after it. If the package lookup fails, versionName stays null and the label
     * is hidden.
     */
    private void initView() {
        try {
            PackageInfo packageInfo = getActivityContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView textView = findViewById(R.id.tv_version_name);
        if (versionName != null) {
            textView.setText(this.getString(R.string.version) + versionName + "(" + versionCode + ")");
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return SplashScreenPresenter.class;
    }

    @Override
    public void isConnection(boolean isConnection) {

        Logger.debug(TAG, "isServerConnected::" + isConnection);

        if (isConnection) {
            navToLandingPage();
        } else {
            onGlobalError(new Message(Message.MessageCode.server_not_found), null);
        }

    }

    /**
     * Called from the delayed post in onCreate. With no network it shows network_error without
     * contacting the server; otherwise the ping's outcome comes back through isConnection. A null
     * presenter skips the ping with no message.
     */
    private void checkConnection() {
        Logger.debug(TAG, "checkConnection");
        if (AppUtils.getInstance().isNetworkAvailable(this)) {
            SplashScreenPresenter presenter = (SplashScreenPresenter) getPresenter();
            if (presenter != null)
                presenter.pingServer();
        } else {
            onGlobalError(new Message(Message.MessageCode.network_error), null);
        }
    }

    /**
     * Sends a signed-out user to SignInActivity only when the do_force_login resource is true;
     * everyone else goes to launchHome.
     */
    private void navToLandingPage() {
        Logger.info(TAG, "navToLandingPage ");
        //HANDDLE FORCE LOGIN//
        boolean isLoggedIn = UserState.isLoggedIn();
        boolean forceLogin = getResources().getBoolean(R.bool.do_force_login);
        if (!isLoggedIn && forceLogin) {
            startNextActivity(SignInActivity.class, true, null);
        } else {
            launchHome(true);
        }
    }
}
