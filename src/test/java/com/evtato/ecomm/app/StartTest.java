// Start, forced update check, drawer header and API keys, deep link on launch.
package com.evtato.ecomm.app;

import static com.evtato.ecomm.AppDriver.startsOutsideTheApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;


import com.evtato.ecomm.AppDriver;
import com.evtato.ecomm.AppTestBase;
import com.evtato.ecomm.platformutil.sharedpref.PreferencesHelper;
import com.evtato.ecomm.ui.error_screen.views.ErrorScreenActivity;
import com.evtato.ecomm.ui.home_screen.views.HomeActivity;
import com.ixroro.orderme.R;

import org.junit.Test;

import java.util.List;

import standin.ShopServer;

/**
 * Each test starts the app from its launcher intent against the server started in the base class
 * and checks where the start ends.
 */
public class StartTest extends AppTestBase {

    @Test
    public void guestStartReachesHomeWithBanners() {
        // launch returns the screen reached once the app has gone quiet; a guest lands on Home,
        // and the banner texts are read from the visible views.
        Activity home = app.launch();
        assertTrue(home instanceof HomeActivity);
        assertTrue(app.texts().contains("Paridhan clothing"));
        assertFalse(UserState.isLoggedIn());
    }

    @Test
    public void serverDownShowsTheErrorScreenWhoseTryAgainGoesOn() throws Exception {
        // With the server stopped before launch, the first requests of the start fail, which leads
        // to the error screen.
        server.stop();
        Activity error = app.launch();
        assertTrue(error instanceof ErrorScreenActivity);
        assertTrue(app.texts().contains(error.getString(R.string.server_not_found)));

        // A new server on the same port, started before the tap, lets Try again finish the start
        // and reach Home.
        server = ShopServer.start(ShopServer.DEFAULT_PORT);
        AppDriver.tap(error.findViewById(R.id.btn_error_screen));
        assertTrue(app.settle() instanceof HomeActivity);
    }

    @Test
    public void aMinimumVersionAboveThisBuildAsksForTheUpdateAndTheStartGoesOn() {
        // What an earlier start's app/version left: this build (266) is too old. Play is absent
        // here, so the update cannot start and the start carries on.
        PreferencesHelper.getInstance().setPreferenceValue("app_min_support_version", "2.7.0(270)");
        assertTrue(app.launch() instanceof HomeActivity);
        // The start replaces the saved minimum, so the stored value differs afterwards.
        assertNotEquals("2.7.0(270)", PreferencesHelper.getInstance().getPreferenceValue("app_min_support_version", ""));
    }

    @Test
    public void drawerHeaderShowsTheSignedInUserAndApiKeysAreKept() {
        // signIn goes through Home's drawer, the number entry and the OTP read from the server's
        // log, and ends back on Home.
        Activity home = signIn("9876543210");
        assertTrue(home instanceof HomeActivity);
        assertEquals("Ravi Sharma", ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("+919876543210", ((TextView) home.findViewById(R.id.user_mobile_number)).getText().toString());
        // Sign-in also stores in the preferences the payment key that the server hands out.
        assertEquals("rzp_test_localstandin", PreferencesHelper.getInstance().getPreferenceValue("razorpay_api_key", ""));
    }

    @Test
    public void deepLinkOnLaunchIsOpenedAndTheStartGoesOn() {
        // The monitor is added before launch so that it catches the view intent, which the driver
        // records but does not run.
        List<Intent> started = startsOutsideTheApp();
        Intent launch = app.app().getPackageManager().getLaunchIntentForPackage(app.app().getPackageName());
        launch.putExtra("deeplink", "https://shop.example/offers");
        // The launch still ends on Home, since the deep link is opened outside the app while the
        // start carries on.
        assertTrue(app.launch(launch) instanceof HomeActivity);
        // The first start outside the app is the deep link's ACTION_VIEW for the given address.
        Intent view = started.get(0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://shop.example/offers", view.getDataString());
    }
}
