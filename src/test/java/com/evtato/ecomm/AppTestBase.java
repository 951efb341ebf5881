package com.evtato.ecomm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;

import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.platformutil.network.RetrofitAuthHelper;
import com.evtato.ecomm.ui.middleware.session.views.SessionHandlerActivity;
import com.evtato.ecomm.ui.home_screen.views.HomeActivity;
import com.evtato.ecomm.utils.addressList.UserSavedAddressList;
import com.evtato.ecomm.utils.cart.CartBean;
import com.evtato.ecomm.utils.cart.CartManager;
import com.google.android.material.navigation.NavigationView;
import com.ixroro.orderme.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ThreadPoolExecutor;

import standin.ShopServer;

/** Each job test runs the app from its start against a fresh backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ShopServer server;
    protected final AppDriver app = new AppDriver();

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(ShopServer.DEFAULT_PORT);
    }

    /** A new process knows no store, cart or addresses; the test JVM keeps the app's statics between tests. */
    @Before
    public void asANewProcess() {
        UserState.setStore(null);
        UserState.getCartManager().clearCart();
        UserSavedAddressList.getSavedAddressList().clearMap();
        ReflectionHelpers.setStaticField(RetrofitAuthHelper.class, "token", null);
        ReflectionHelpers.setStaticField(SessionHandlerActivity.class, "loginRequester", null);
    }

    /** What a restarted process starts without: the cart, its listeners, and the store and place held in memory. */
    public static void forgetMemory() {
        ReflectionHelpers.setStaticField(CartManager.class, "currentCart", new CartBean());
        ReflectionHelpers.setStaticField(CartManager.class, "mListeners", null);
        ReflectionHelpers.setStaticField(CartManager.class, "cartId", null);
        ReflectionHelpers.setStaticField(UserState.class, "store", null);
        ReflectionHelpers.setStaticField(UserState.class, "location", null);
    }

    /** Background work the test started (the store-type download after a sign-in) ends in it, not in the next test's set-up. */
    @After
    public void stopServer() {
        ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int round = 0; round < 200 && (background.getActiveCount() > 0 || !background.getQueue().isEmpty()); round++) {
            app.step();
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Picks a drawer item on Home, as a person does. */
    protected Activity openDrawerItem(int itemId) {
        Activity home = app.current();
        NavigationView nav = home.findViewById(R.id.nav_view);
        MenuItem item = nav.getMenu().findItem(itemId);
        ((HomeActivity) home).onNavigationItemSelected(item);
        return app.settle();
    }

    /** From the start: Home, the drawer's Sign in, the number, the OTP from the stand-in's log; back on Home signed in. */
    protected Activity signIn(String number) {
        app.launch();
        Activity signIn = openDrawerItem(R.id.nav_login);
        ((EditText) signIn.findViewById(R.id.et_mobile_number)).setText(number);
        AppDriver.tap(signIn.findViewById(R.id.btn_login));
        Activity verify = app.settle();
        String otp = server.lastOtp(number);
        int[] digits = {R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4};
        for (int i = 0; i < digits.length; i++) {
            ((EditText) verify.findViewById(digits[i])).setText(otp.substring(i, i + 1));
        }
        AppDriver.tap(verify.findViewById(R.id.btn_verify_otp));
        return app.settle();
    }
}
