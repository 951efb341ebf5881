// Sign in + its checks, resend OTP, sign up + verify, log out, screens behind sign-in, language, support, policies.
package com.evtato.ecomm.ui.login;

import static com.evtato.ecomm.AppDriver.startsOutsideTheApp;
import static com.evtato.ecomm.AppDriver.tap;
import static com.evtato.ecomm.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;


import com.evtato.ecomm.AppDriver;
import com.evtato.ecomm.AppTestBase;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Policy;
import com.evtato.ecomm.ui.home_screen.views.HomeActivity;
import com.evtato.ecomm.ui.login.views.SignInActivity;
import com.evtato.ecomm.ui.orders.orders_list.views.OrdersListActivity;
import com.evtato.ecomm.ui.policies.views.PoliciesActivity;
import com.evtato.ecomm.ui.store_search_address_list.views.StoreSearchAddressListActivity;
import com.evtato.ecomm.ui.verification.views.SignInVerifyActivity;
import com.evtato.ecomm.ui.verification.views.SignUpVerifyActivity;
import com.evtato.ecomm.utils.PoliciesHelper;
import com.ixroro.orderme.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

import standin.ShopServer;

/**
 * Tests walk the real sign-in, sign-up and account screens against the test server. The one-time
 * codes are read back from the server through lastOtp, and the result is checked through UserState
 * and the screens shown.
 */
public class AccountsTest extends AppTestBase {

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Puts one character of the code into each of the four digit boxes. A code shorter than four
     * characters makes substring throw.
     */
    private static void enterOtp(Activity verify, String otp) {
        int[] digits = {R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4};
        for (int i = 0; i < digits.length; i++) {
            type(verify, digits[i], otp.substring(i, i + 1));
        }
    }

    /** From the start: the drawer's Sign in, Not a member, the form sent; returns the screen that follows. */
    private Activity signUp(String firstName, String lastName, String number) {
        app.launch();
        Activity signIn = openDrawerItem(R.id.nav_login);
        // The not-a-member link leads from sign-in to the sign-up form, which is then filled in
        // and sent.
        AppDriver.tap(signIn.findViewById(R.id.tv_not_a_member));
        Activity signUp = app.settle();
        type(signUp, R.id.et_user_name, firstName);
        type(signUp, R.id.et_second_name, lastName);
        type(signUp, R.id.et_mobile_number, number);
        AppDriver.tap(signUp.findViewById(R.id.btn_signup));
        return app.settle();
    }

    /** On the sign-in screen: the number, Send code; returns the code screen. */
    private Activity sendCode(Activity signIn, String number) {
        type(signIn, R.id.et_mobile_number, number);
        AppDriver.tap(signIn.findViewById(R.id.btn_login));
        return app.settle();
    }

    /** On a code screen: the code, Verify; returns the screen after it. */
    private Activity verify(Activity codeScreen, String otp) {
        enterOtp(codeScreen, otp);
        AppDriver.tap(codeScreen.findViewById(R.id.btn_verify_otp));
        return app.settle();
    }

    @Test
    public void signInChecksTheNumberAndTheCode() {
        app.launch();
        Activity signIn = openDrawerItem(R.id.nav_login);
        // Send stays disabled while the number is not valid: both an empty field and a five-digit
        // number leave it off.
        View send = signIn.findViewById(R.id.btn_login);
        assertFalse(send.isEnabled());
        type(signIn, R.id.et_mobile_number, "12345");
        assertFalse(send.isEnabled());
        Activity verify = sendCode(signIn, "9876543210");
        assertTrue(verify instanceof SignInVerifyActivity);

        String otp = server.lastOtp("9876543210");
        // One digit alone does not enable Verify.
        type(verify, R.id.et_otp1, "1");
        assertFalse(verify.findViewById(R.id.btn_verify_otp).isEnabled());
        // The wrong code is picked so it can never equal the real one: 2222 when the real code is
        // 1111, otherwise 1111. A failed verify leaves the same activity current.
        assertEquals(verify, verify(verify, otp.equals("1111") ? "2222" : "1111"));
        // After a mismatch the message shows, the boxes are emptied for another try, and the user
        // is still signed out.
        assertTrue(app.texts().contains(verify.getString(R.string.code_mismatch)));
        assertEquals("", ((EditText) verify.findViewById(R.id.et_otp1)).getText().toString());
        assertFalse(UserState.isLoggedIn());

        // The real code signs in, goes home, and loads the account's name from the server.
        assertTrue(verify(verify, otp) instanceof HomeActivity);
        assertTrue(UserState.isLoggedIn());
        assertEquals("Ravi Sharma", UserState.getUserName());
    }

    @Test
    public void resendSendsANewCode() {
        app.launch();
        Activity verify = sendCode(openDrawerItem(R.id.nav_login), "9876543210");
        // Resend reports success in a toast, and lastOtp then returns the newest code, which is
        // the one that signs in.
        AppDriver.tap(verify.findViewById(R.id.tv_resend_code));
        app.settle();
        assertEquals(verify.getString(R.string.otp_resent_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(verify(verify, server.lastOtp("9876543210")) instanceof HomeActivity);
    }

    @Test
    public void signUpVerifiesAndLandsOnHomeSignedIn() {
        // A new number sent from sign-up goes to the sign-up code screen. Verifying there signs
        // the user in and puts the entered first and last names in the drawer.
        Activity verify = signUp("Asha", "Rao", "9811111111");
        assertTrue(verify instanceof SignUpVerifyActivity);
        Activity home = verify(verify, server.lastOtp("9811111111"));
        assertTrue(home instanceof HomeActivity);
        assertTrue(UserState.isLoggedIn());
        assertEquals("Asha Rao", ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void signUpOfAnExistingNumberGoesToSignInAndAnUnconfirmedOneToSignUpVerify() {
        // Signing up with an already registered number sends the user to sign-in, with the number
        // carried over.
        Activity again = signUp("Ravi", "Sharma", "9876543210");
        assertTrue(again instanceof SignInActivity);
        assertEquals("9876543210", ((EditText) again.findViewById(R.id.et_mobile_number)).getText().toString());

        // A number whose sign-up was never confirmed goes from sign-in to the sign-up code screen.
        // Verifying it signs in under the name that was registered for it.
        Activity verify = sendCode(again, "9812345678");
        assertTrue(verify instanceof SignUpVerifyActivity);
        Activity home = verify(verify, server.lastOtp("9812345678"));
        assertTrue(home instanceof HomeActivity);
        assertTrue(UserState.isLoggedIn());
        assertEquals("Sita Verma", ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void logOutReturnsToTheGuestState() {
        // Logging out goes through a confirmation dialog. Afterwards the user is signed out and
        // the stored number is empty.
        signIn("9876543210");
        openDrawerItem(R.id.nav_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppDriver.tap(dialog.findViewById(R.id.btnAlertDialogPositive));
        assertTrue(app.settle() instanceof SignInActivity);
        assertFalse(UserState.isLoggedIn());
        assertEquals("", UserState.getUserNumber());
    }

    @Test
    public void ordersAskAGuestToSignInThenShowTheOrders() {
        app.launch();
        // A guest who opens orders is sent to sign-in first. A successful verify then continues to
        // the orders list instead of going home.
        Activity signIn = openDrawerItem(R.id.nav_myOrder);
        assertTrue(signIn instanceof SignInActivity);
        Activity verify = sendCode(signIn, "9876543210");
        assertTrue(verify(verify, server.lastOtp("9876543210")) instanceof OrdersListActivity);
        assertTrue(app.texts().contains("1001"));
        // Back from the orders list lands on home, so the sign-in and code screens must already
        // have been closed.
        app.current().onBackPressed();
        assertTrue(app.settle() instanceof HomeActivity);  // the sign-in screens are gone
    }

    @Test
    public void theCartsDeliveryAddressAsksAGuestToSignInThenComesBackToTheSameCart() {
        // The device knows where it is, so Home finds the nearest store for the guest.
        shadowOf(app.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(29.946);
        here.setLongitude(78.162);
        shadowOf((LocationManager) app.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Continue shopping opens the nearest store's catalogue. The loop climbs from the
        // product's name to the row that holds its add button.
        AppDriver.tap(app.launch().findViewById(R.id.btnBannerContinueShopping));
        View row = withText(app.settle().getWindow().getDecorView(), "Patanjali Cow Ghee");
        while (row.findViewById(R.id.btn_add_product_to_cart) == null) {
            row = (View) row.getParent();
        }
        AppDriver.tap(row.findViewById(R.id.btn_add_product_to_cart));
        AppDriver.tap(app.settle().findViewById(R.id.cart_items_container));
        Activity cart = app.settle();
        // Choosing a delivery address while signed out opens sign-in. After verifying, the flow
        // continues to the address choice.
        tap(cart.getWindow().getDecorView(), cart.getString(R.string.select_delivery_address));
        Activity signIn = app.settle();
        assertTrue(signIn instanceof SignInActivity);
        Activity verify = sendCode(signIn, "9876543210");
        assertTrue(verify(verify, server.lastOtp("9876543210")) instanceof StoreSearchAddressListActivity);
        // Back from the address choice must return to the very same cart activity, still holding
        // the one item.
        app.current().onBackPressed();
        assertSame(cart, app.settle());
        assertTrue(app.texts().contains("My Cart (1)"));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsAsksForSignInAgain() throws Exception {
        signIn("9876543210");
        // A fresh server on the same port no longer knows the session, so the app's saved token is
        // rejected. The next screen behind sign-in must sign the user out and ask again.
        server.stop();
        server = ShopServer.start(ShopServer.DEFAULT_PORT);
        Activity signIn = openDrawerItem(R.id.nav_myOrder);
        assertTrue(signIn instanceof SignInActivity);
        assertFalse(UserState.isLoggedIn());
        Activity verify = sendCode(signIn, "9876543210");
        assertTrue(verify(verify, server.lastOtp("9876543210")) instanceof OrdersListActivity);
        assertTrue(app.texts().contains("1001"));
    }

    @Test
    public void hindiSwitchesTheLocaleAndKeepsItAfterARestart() {
        app.launch();
        Activity choose = openDrawerItem(R.id.nav_myLanguage);
        GridView grid = choose.findViewById(R.id.gv_chooseLanguage);
        // Selects the second grid entry, the language the assertions expect to be Hindi, before
        // continuing.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
        AppDriver.tap(choose.findViewById(R.id.btn_continue));
        Activity home = app.settle();
        assertTrue(home instanceof HomeActivity);
        assertEquals("hi", home.getResources().getConfiguration().locale.getLanguage());

        // A restart: a new process starts in the device's language.
        Locale.setDefault(Locale.ENGLISH);
        // The default locale and the app's resources are set back to English. Only the app's saved
        // choice can then make the next launch come up in Hindi.
        Configuration device = app.app().getResources().getConfiguration();
        device.locale = Locale.ENGLISH;
        app.app().getResources().updateConfiguration(device, null);
        Activity again = app.launch();
        assertTrue(again instanceof HomeActivity);
        assertEquals("hi", again.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void supportDialsItsNumber() {
        // The list is read after the tap. Its last entry is the dial intent that the support
        // number started.
        List<Intent> started = startsOutsideTheApp();
        app.launch();
        Activity support = openDrawerItem(R.id.nav_support);
        AppDriver.tap(support.findViewById(R.id.tv_toll_1));
        Intent dial = started.get(started.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1800-000-0001", dial.getDataString());
    }

    @Test
    public void policyLoadsItsUrl() {
        app.launch();
        // Uses the second policy from PoliciesHelper and opens it by its drawer title. The web
        // view must then load that policy's URL.
        Policy policy = PoliciesHelper.getPolicies().get(1);
        Activity policies = openDrawerItem(policy.getResTitle());
        assertTrue(policies instanceof PoliciesActivity);
        WebView web = policies.findViewById(R.id.web_view_policy);
        assertEquals(policy.getUrl(), shadowOf(web).getLastLoadedUrl());
    }
}
