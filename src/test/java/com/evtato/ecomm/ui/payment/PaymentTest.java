// Payment screen, cash on delivery, wallet, Razorpay, Samriddhi card, leaving or timing out, after the order.
package com.evtato.ecomm.ui.payment;

import static com.evtato.ecomm.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evtato.ecomm.AppDriver;
import com.evtato.ecomm.AppTestBase;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.platformutil.network.response.verifycart.VerifyCartResponse;
import com.evtato.ecomm.ui.home_screen.views.HomeActivity;
import com.evtato.ecomm.ui.my_cart.view.CartActivity;
import com.evtato.ecomm.ui.orders.orders_list.views.OrdersListActivity;
import com.ixroro.orderme.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/**
 * Drives the payment screen end to end against the test server. payFor signs in, picks a store,
 * adds the named products and presses Order now, then returns the payment activity whose intent
 * carries the verified cart. Each test picks a mode with tap, which climbs from the view showing a
 * text to the first ancestor with a click listener, and settles the app after each step. Online
 * payment is played out by finishing the gateway's checkout activity with a JSON result, and card
 * payment by typing the code the server last sent. Assertions read screen texts, the cart count
 * and whether the server still holds the multi-order awaiting payment.
 */
public class PaymentTest extends AppTestBase {

    /**
     * The wallet stays applied and leaves 630 − 310 = 320 to pay another way, the figure later
     * tests expect in "Pay ₹320 by" and in the gateway amount.
     */
    private static final String GHEE = "Patanjali Cow Ghee";   // ₹630 with delivery: more than the ₹310 wallet

    @Test
    public void paymentScreenShowsTheServersModesTheWalletAndTheTimer() {
        Activity pay = payFor(GHEE);
        // Each string must match a shown text exactly, so the currency spacing "₹ 310" and "₹320"
        // matters.
        assertTrue(app.texts().containsAll(Arrays.asList(
                "Cash on delivery", "Pay online", "Samriddhi card", "Balance: ₹ 310", "Pay ₹320 by")));
        TextView timer = pay.findViewById(R.id.tv_timer);
        // The countdown starts below five minutes, so it shows "4 min". Idling the main looper for
        // one minute runs its posted ticks, which brings the text down to "3 min".
        assertTrue(timer.getText().toString(), timer.getText().toString().startsWith("Please pay within 4 min"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(timer.getText().toString(), timer.getText().toString().startsWith("Please pay within 3 min"));
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderThenTrackOrderShowsIt() {
        Activity pay = payFor(GHEE);
        // The display id is read before placing because the confirmation message quotes it in
        // quotation marks.
        String order = orderData(pay).getOrderList().get(0).getDisplayId();
        tap(pay, "Cash on delivery");
        tap(pay, "Place order");
        app.settle();
        // the wallet was applied: cash on delivery asks first, and goes on without it
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit_button));
        // A second settle lets the order call finish so the confirmation and the emptied cart can
        // be seen.
        app.settle();
        assertTrue(app.texts().toString(), app.texts().contains("Your order has been placed.\nYour order number is \"" + order + "\""));
        assertEquals(0, UserState.getCartManager().getCartCount());

        tap(pay, "Track order");
        // settle returns the activity left on top, here the one opened by Track order.
        Activity orders = app.settle();
        assertTrue(orders instanceof OrdersListActivity);
        assertTrue(app.texts().toString(), app.texts().toString().contains(order));
    }

    @Test
    public void theCashOnDeliveryWarningComesBackAfterARotation() {
        Activity pay = payFor(GHEE);
        tap(pay, "Cash on delivery");
        tap(pay, "Place order");
        app.settle();
        // Rotation recreates the activity, so the warning must be looked up by its fragment tag in
        // the new instance's fragment manager. It passes only if the sheet was restored rather
        // than dropped.
        FragmentActivity again = (FragmentActivity) app.rotate();
        DialogFragment sheet = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("COD_ALERT");
        // withText gives null when no view under the dialog's decor holds the text.
        assertTrue(withText(sheet.getDialog().getWindow().getDecorView(), "Cash on delivery") != null);  // its title
    }

    @Test
    public void aWalletThatCoversTheTotalPaysThenContinueShoppingGoesHome() {
        // The atta total fits inside the wallet balance, so the wallet checkbox starts checked.
        Activity pay = payFor("Patanjali Whole Wheat Atta");
        assertTrue(((CompoundButton) pay.findViewById(R.id.cb_pay_wallet)).isChecked());
        // without the wallet no mode is chosen, and nothing is placed
        AppDriver.tap(pay.findViewById(R.id.cb_pay_wallet));
        tap(pay, "Place order");
        app.settle();
        // With the wallet unchecked and no other mode chosen, Place order neither confirms nor
        // clears the cart.
        assertTrue(!app.texts().contains("Thank you!") && UserState.getCartManager().getCartCount() > 0);
        // Checking the wallet again is enough for Place order to succeed.
        AppDriver.tap(pay.findViewById(R.id.cb_pay_wallet));
        tap(pay, "Place order");
        app.settle();
        assertTrue(app.texts().contains("Thank you!"));
        assertEquals(0, UserState.getCartManager().getCartCount());

        tap(pay, "Continue shopping");
        assertTrue(app.settle() instanceof HomeActivity);
    }

    @Test
    public void onlinePaymentOpensTheGatewayAndTheVerifiedPaymentPlacesTheOrder() throws Exception {
        Activity pay = payFor(GHEE);
        Activity checkout = openCheckout(pay);
        // OPTIONS is the JSON the app handed to the gateway. Its order_id is the gateway order
        // that the verification below must match.
        JSONObject options = new JSONObject(checkout.getIntent().getStringExtra("OPTIONS"));
        String gatewayOrder = options.getString("order_id");
        assertTrue(gatewayOrder.startsWith("order_"));
        assertEquals(320 * 100, options.getInt("amount"));  // what the wallet leaves, in paise

        // Result code 1 is a success, and the signature comes from the server for this order and
        // payment id, so server verification passes.
        gatewayAnswers(checkout, 1, new JSONObject().put("razorpay_payment_id", "pay_1").put("razorpay_order_id", gatewayOrder)
                .put("razorpay_signature", server.paymentSignature(gatewayOrder, "pay_1")));
        // Closing the checkout returns to the same payment instance, which then shows the
        // confirmation itself.
        assertTrue(app.current() == pay && app.texts().contains("Thank you!"));
        assertEquals(0, UserState.getCartManager().getCartCount());
    }

    @Test
    public void gatewayErrorShowsItsDescriptionAndTryAgainReturnsToTheModes() throws Exception {
        Activity pay = payFor(GHEE);
        // A cancelled result whose error object carries a description, which the screen shows word
        // for word.
        gatewayAnswers(openCheckout(pay), Activity.RESULT_CANCELED, new JSONObject().put("error",
                new JSONObject().put("code", "BAD_REQUEST_ERROR").put("description", "Your card was declined.")));
        assertTrue(app.texts().toString(), app.texts().toString().contains("Your card was declined."));

        // Try again leads back to the mode list, which is checked by its "Pay online" entry.
        tap(pay, "Try again");
        app.settle();
        assertTrue(app.texts().contains("Pay online"));
    }

    @Test
    public void aPaymentTheServerCannotVerifyShowsPaymentPendingAndBackGoesHome() throws Exception {
        Activity pay = payFor(GHEE);
        Activity checkout = openCheckout(pay);
        String gatewayOrder = new JSONObject(checkout.getIntent().getStringExtra("OPTIONS")).getString("order_id");
        // A signature the server did not issue fails verification, and the screen shows a pending
        // state rather than an error.
        gatewayAnswers(checkout, 1, new JSONObject().put("razorpay_payment_id", "pay_1").put("razorpay_order_id", gatewayOrder)
                .put("razorpay_signature", "forged"));
        assertTrue(app.texts().contains("Payment pending"));

        // From the pending state, back leads home and not to the cart.
        pay.onBackPressed();
        assertTrue(app.settle() instanceof HomeActivity);
    }

    @Test
    public void samriddhiCardPaysWithTheRightOtpAfterAWrongOneIsRefused() {
        Activity pay = cardOtpSent();
        // lastOtp reads the code the server sent to that phone number.
        String otp = server.lastOtp("9876543210");

        // Picks a wrong code that is sure to differ from the real one: 2222 if the real code is
        // 1111, and 1111 otherwise.
        typeOtp(pay, otp.equals("1111") ? "2222" : "1111");
        assertTrue(app.texts().contains("The code is not correct."));

        // The same OTP step accepts a retry after a refusal.
        typeOtp(pay, otp);
        assertTrue(app.texts().contains("Thank you!"));
    }

    @Test
    public void backFromTheOtpStepReturnsToTheCardNumber() {
        Activity pay = cardOtpSent();

        // Back at the OTP step stays on the payment screen. It shows the send button again and
        // unlocks the card number field.
        pay.onBackPressed();
        app.settle();
        assertTrue(pay.findViewById(R.id.btn_send_otp).isShown());
        assertTrue(pay.findViewById(R.id.et_card_number).isEnabled());
    }

    @Test
    public void leavingThePaymentScreenCancelsThePendingOrder() {
        Activity pay = payFor(GHEE);
        // The multi-order id names the set of orders the server holds open until payment.
        String multiOrder = orderData(pay).getMultiOrderId();
        assertTrue(server.awaitsPayment(multiOrder));

        // Leaving before paying goes back to the cart and tells the server to drop the open order.
        pay.onBackPressed();
        assertTrue(app.settle() instanceof CartActivity);
        assertFalse(server.awaitsPayment(multiOrder));
    }

    @Test
    public void whenTheTimeRunsOutOnlyLeavingIsOfferedAndItCancelsTheOrder() {
        Activity pay = payFor(GHEE);
        String multiOrder = orderData(pay).getMultiOrderId();
        // Five minutes is more than the under-five-minute countdown, so it has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        app.settle();
        assertTrue(app.texts().contains("The time to pay has run out."));
        // With the confirm button hidden, back is the only way out.
        assertFalse(pay.findViewById(R.id.btn_confirm).isShown());

        pay.onBackPressed();
        assertTrue(app.settle() instanceof CartActivity);
        assertFalse(server.awaitsPayment(multiOrder));
    }

    /** From the start: signed in, a store picked near the home address, the products added from its list, the cart's Order now. */
    private Activity payFor(String... products) {
        // The phone number picks the test account. changeStore, then Home (the saved address),
        // then the store name choose the store whose list is shown.
        HomeActivity home = (HomeActivity) signIn("9876543210");
        home.changeStore();
        tap(app.settle(), "Home");
        tap(app.settle(), "Patanjali Mega Store Haridwar");
        Activity shop = app.settle();
        // Each name is added once. The loop climbs from the text's view to the first ancestor that
        // holds an add button, so every name must be on screen inside a row with its own button.
        for (String name : products) {
            View row = withText(shop.getWindow().getDecorView(), name);
            while (row.findViewById(R.id.btn_add_product_to_cart) == null) {
                row = (View) row.getParent();
            }
            AppDriver.tap(row.findViewById(R.id.btn_add_product_to_cart));
            app.settle();
        }
        // The cart container opens the cart, and its Order now leads to the payment screen, which
        // is returned.
        AppDriver.tap(shop.findViewById(R.id.cart_items_container));
        AppDriver.tap(app.settle().findViewById(R.id.btn_order_now));
        return app.settle();
    }

    private static VerifyCartResponse orderData(Activity pay) {
        // The verified cart travels as the serializable extra "order_data". Tests read the display
        // id and the multi-order id from it.
        return (VerifyCartResponse) pay.getIntent().getSerializableExtra("order_data");
    }

    /** Pay online, Place order: the gateway's checkout screen. */
    private Activity openCheckout(Activity pay) {
        tap(pay, "Pay online");
        tap(pay, "Place order");
        Activity checkout = app.settle();
        // Compared by class name because the checkout activity belongs to the gateway library.
        assertEquals("com.razorpay.CheckoutActivity", checkout.getClass().getName());
        return checkout;
    }

    /** The checkout screen closes with its result, which the gateway hands to the app's listener. */
    private void gatewayAnswers(Activity checkout, int resultCode, JSONObject result) {
        // setResult must come before finish for the result to reach the caller. settle then
        // delivers it to the payment screen.
        checkout.setResult(resultCode, new Intent().putExtra("RESULT", result.toString()));
        checkout.finish();
        app.settle();
    }

    private void typeOtp(Activity pay, String otp) {
        // One digit per box, so the code needs at least four characters or substring throws.
        int[] boxes = {R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) pay.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
        AppDriver.tap(pay.findViewById(R.id.btn_confirm_payment));
        app.settle();
    }

    /** Pays for the ghee with the Samriddhi card: Place order, the card number, Send OTP; returns the payment screen at the OTP step. */
    private Activity cardOtpSent() {
        Activity pay = payFor(GHEE);
        tap(pay, "Samriddhi card");
        tap(pay, "Place order");
        app.settle();
        ((EditText) pay.findViewById(R.id.et_card_number)).setText("6080123456789012");
        AppDriver.tap(pay.findViewById(R.id.btn_send_otp));
        app.settle();
        return pay;
    }

    /**
     * There is no null check: a missing text fails with a NullPointerException at
     * hasOnClickListeners.
     */
    private void tap(Activity screen, String text) {
        View view = withText(screen.getWindow().getDecorView(), text);
        // Climbs to the first ancestor with a click listener. If none exists up to the root, the
        // cast of a non-View parent fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        AppDriver.tap(view);
    }
}
