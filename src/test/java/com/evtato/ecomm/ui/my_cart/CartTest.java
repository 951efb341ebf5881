// The cart from the product list to Order now, as a guest and signed in.
package com.evtato.ecomm.ui.my_cart;

import static com.evtato.ecomm.ui.my_cart.CartScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.evtato.ecomm.AppDriver;
import com.evtato.ecomm.AppTestBase;
import com.evtato.ecomm.ui.payment.view.PaymentActivity;
import com.evtato.ecomm.utils.cart.CartManager;
import com.ixroro.orderme.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Robolectric gives each test a 400dp by 1600dp screen, so more rows of each list are laid out at
 * once and can be found by their text.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class CartTest extends AppTestBase {

    private static final String RAVI = "9876543210";

    @Before
    public void device() {
        // Runs before each test's launch: a fresh process, location permission granted and a GPS
        // fix near the Haridwar seed stores, so the app picks its nearest stores from there.
        deviceInHaridwar(app);
    }

    /** The screens of this test stay registered with the static cart; the next test starts without them. */
    @After
    public void forget() {
        forgetMemory();
    }

    @Test
    public void guestCartIsKeptAfterARestartAndListedByStore() {
        Activity home = app.launch();
        openGrocery(app, home);
        tapProduct(app, home, "Patanjali Cow Ghee", "Add");
        // Back from the Grocery products to Home, where the offers pager is.
        home.onBackPressed();
        app.settle();
        openOffer(app, home, 1);                             // Ayurveda: the nearest AK store
        tapProduct(app, home, "Divya Ashwagandha Churna", "Add");

        // The cart is opened from the Home screen of the restarted app.
        openCart(app, restart(app));
        // The cart groups its items under their stores, one header for each of the two stores the
        // guest shopped from.
        assertShows(app, "My Cart (2)", "1 items from Patanjali Arogya Kendra Kankhal", "Divya Ashwagandha Churna",
                "1 items from Patanjali Mega Store Haridwar", "Patanjali Cow Ghee", "Sub total", "₹650", "Order now ₹780");
    }

    @Test
    public void signingInMovesTheGuestCartToTheServer() {
        Activity home = app.launch();
        openGrocery(app, home);
        tapProduct(app, home, "Patanjali Cow Ghee", "Add");
        signIn(RAVI);
        // app.current() is used because signing in may leave a screen other than the first Home in
        // front.
        openCart(app, app.current());                        // the signed-in cart syncs what the guest added
        home = restart(app);                                 // nothing local is left: what follows comes from the server
        // The toolbar badge shows the count the server gives back for the synced cart.
        assertEquals("1", ((TextView) home.findViewById(R.id.iv_home_toolbar_item_count)).getText().toString());
        openCart(app, home);
        assertShows(app, "My Cart (1)", "Patanjali Cow Ghee", "Delivery charge", "₹20", "Order now ₹630");
    }

    @Test
    public void plusMinusAndRemoveChangeTheServerCart() {
        // One ghee, signed in. By the slabs checked in deliveryChargeSlabsAndCashbackInfo, ₹630 is
        // ₹610 of ghee plus the ₹20 charge of the ₹500–₹999 slab.
        Activity cart = signedInCartWithGhee();
        tap(cart, "+");
        app.settle();
        // Two ghee come to ₹1220, which is at least ₹1000, so delivery drops to ₹0.
        assertShows(app, "My Cart (2)", "₹0", "Order now ₹1220");  // the server's summary: free delivery from ₹1000
        tap(cart, "-");
        app.settle();
        assertShows(app, "My Cart (1)", "₹20", "Order now ₹630");
        ((SwipeLayout) cart.findViewById(R.id.swipe_layout)).open(false);  // the row swiped open shows the bin
        // One frame lets the swiped-open row lay out the bin icon before it is tapped.
        app.step();
        AppDriver.tap(cart.findViewById(R.id.iv_delete_icon));
        app.settle();
        assertShows(app, "Your cart is empty.", "Order now ₹0");
    }

    @Test
    public void guestRemovingTheLastItemLeavesAnEmptyCart() {
        Activity home = app.launch();
        openGrocery(app, home);
        tapProduct(app, home, "Patanjali Cow Ghee", "Add");
        Activity cart = openCart(app, home);
        // With a count of one, "-" removes the item rather than leaving a zero.
        tap(cart, "-");
        app.settle();
        cart.onBackPressed();
        // The cart is reopened from the screen back in front, and both the list and the
        // CartManager singleton are checked to be empty.
        openCart(app, app.settle());
        assertShows(app, "Your cart is empty.");
        assertEquals(0, CartManager.getCartManager().getCartCount());
    }

    @Test
    public void clearCartEmptiesTheServerCart() {
        Activity cart = signedInCartWithGhee();
        // "Clear cart" asks first; CartScreens.tap then finds "Clear" in the open dialog before it
        // looks at the screen.
        tap(cart, "Clear cart");
        tap(cart, "Clear");
        app.settle();
        assertShows(app, "Your cart is empty.");
        // The restart drops everything local, so an empty cart here means the server cart was
        // emptied too.
        openCart(app, restart(app));
        assertShows(app, "Your cart is empty.");
    }

    @Test
    public void anAddressOutOfRangeIsRefusedAndAGoodOneLeadsToPayment() {
        Activity cart = signedInCartWithGhee();
        // The refusal comes when the address is chosen, before Order now is tapped.
        chooseAddress(cart, "Others");                       // Rishikesh
        assertShows(app, "We cannot deliver to this address", "Please select an address within 8 km of the store.");
        // Order now stays disabled after the dialog is dismissed, until a deliverable address is
        // chosen.
        tap(cart, "OK");
        assertFalse(cart.findViewById(R.id.btn_order_now).isEnabled());

        chooseAddress(cart, "Home");
        assertTrue(cart.findViewById(R.id.btn_order_now).isEnabled());
        AppDriver.tap(cart.findViewById(R.id.btn_order_now));
        // The payment screen repeats the cart's grouping, with the one store's total including
        // delivery.
        assertTrue(app.settle() instanceof PaymentActivity);
        assertShows(app, "1 items from Patanjali Mega Store Haridwar: ₹ 630 (delivery in 1-2 days)");
    }

    @Test
    public void aStoreThatDoesNotServeThePinIsMarkedAndItsItemsCanBeRemoved() {
        Activity home = signedInWithGhee();
        home.onBackPressed();
        app.settle();
        openOffer(app, home, 1);
        tapProduct(app, home, "Divya Ashwagandha Churna", "Add");
        Activity cart = openCart(app, home);
        chooseAddress(cart, "Office");                       // PIN 249402: the Kankhal store does not deliver there
        assertShows(app, "Patanjali Arogya Kendra Kankhal cannot deliver to PIN code 249402.");
        assertFalse(cart.findViewById(R.id.btn_order_now).isEnabled());

        // "Remove items" drops only the Kankhal store's items. The ghee is left at ₹630 and Order
        // now is enabled again.
        tap(cart, "Remove items");
        app.settle();
        assertShows(app, "My Cart (1)", "Order now ₹630");
        assertTrue(cart.findViewById(R.id.btn_order_now).isEnabled());
    }

    @Test
    public void changeStoreFromTheCart() {
        Activity cart = signedInCartWithGhee();
        chooseAddress(cart, "Home");
        tap(cart, "Change store");
        tap(app.settle(), "Patanjali Mega Store Ranipur");
        // Picking a store returns to the same cart activity, not a new one. The items stay under
        // the store they were added from, and the total does not change.
        assertTrue(app.settle() == cart);
        assertShows(app, "Patanjali Mega Store Ranipur", "1 items from Patanjali Mega Store Haridwar", "Order now ₹630");
    }

    @Test
    public void deliveryChargeSlabsAndCashbackInfo() {
        Activity cart = signedInCartWithGhee();
        tap(cart, "View delivery charges");
        app.settle();
        assertShows(app, "₹ 0 - ₹ 499", "₹ 40", "₹ 500 - ₹ 999", "₹ 20", "₹ 1000 - ₹ 1000000", "Free");
        // The slab dialog is dismissed so that the next tap reaches the cart's own "How cashback
        // works" link.
        ShadowDialog.getLatestDialog().onBackPressed();
        app.settle();
        tap(cart, "How cashback works");
        app.settle();
        assertShows(app, "Cashback is added to your wallet after the order is delivered. You can use it on your next orders.");
    }

    @Test
    public void itemsOverStockAreRefusedAndReducingToStockMendsTheCart() {
        Activity home = signedInWithGhee();
        // The "+" makes it two ghee, so that after the sale below there is one ghee too many.
        tapProduct(app, home, "Patanjali Cow Ghee", "+");
        tapProduct(app, home, "Patanjali Honey", "Add");
        Activity cart = openCart(app, home);
        chooseAddress(cart, "Home");
        // The stock drops on the server after the cart was built, so only the check at Order now
        // can find the shortfall.
        server.sellOverCounter(101, "10012", 24);            // one ghee left
        server.sellOverCounter(101, "10032", 25);            // no honey left
        AppDriver.tap(cart.findViewById(R.id.btn_order_now));
        app.settle();
        assertShows(app, "Some items are no longer available in the quantity you asked for. Please update your cart.");
        tap(cart, "OK");
        app.settle();
        // "Remove 2" counts both short items: the ghee, which can be reduced, and the honey, which
        // can only be removed.
        assertShows(app, "2 items not available", "Remove 2", "1 in stock", "Reduce", "Remove");
        assertFalse(cart.findViewById(R.id.btn_order_now).isEnabled());

        // "Reduce" sets the ghee to its one in stock, and the remove button then counts only the
        // honey, so it reads "Remove 1".
        tap(cart, "Reduce");
        app.settle();
        tap(cart, "Remove 1");                               // the honey
        app.settle();
        assertShows(app, "My Cart (1)", "Order now ₹630");
        AppDriver.tap(cart.findViewById(R.id.btn_order_now));
        assertTrue(app.settle() instanceof PaymentActivity);
    }

    @Test
    public void aStoreThatGoesOfflineBeforeOrderNowIsNamed() {
        Activity cart = signedInCartWithGhee();
        chooseAddress(cart, "Home");
        // The store goes offline after the address was accepted, so the refusal comes from the
        // check at Order now.
        server.takeOffline(101);
        AppDriver.tap(cart.findViewById(R.id.btn_order_now));
        app.settle();
        assertShows(app, "Patanjali Mega Store Haridwar store is offline. Please remove its items or change the store.");
    }

    @Test
    public void purchaseLimitAndMaximumWeightRefuseTheOrder() {
        Activity home = signIn(RAVI);
        openGrocery(app, home);
        tapProduct(app, home, "Patanjali Whole Wheat Atta", "Add");
        // "Add" puts one pack in the cart and each of the 4 taps adds one more: 5 packs, one over
        // the weekly limit of 4.
        for (int i = 0; i < 4; i++) {
            tapProduct(app, home, "Patanjali Whole Wheat Atta", "+");   // 5 × 5 kg: the limit is 4 a week
        }
        Activity cart = openCart(app, home);
        chooseAddress(cart, "Home");
        AppDriver.tap(cart.findViewById(R.id.btn_order_now));
        app.settle();
        assertShows(app, "Patanjali Whole Wheat Atta : limit 4/7 day(s)");
        tap(cart, "OK");
        app.settle();

        // Back to 4 packs, which is within the limit. By weight that is 4 × 5 kg = 20 kg.
        tap(cart, "-");
        cart.onBackPressed();
        home = app.settle();
        // Tapping the "5 kg" label opens the variants. tapProduct looks in that open dialog before
        // Home, so the "10 kg" rows below are found there.
        tapProduct(app, home, "Patanjali Whole Wheat Atta", "5 kg");    // the variants, and 3 × 10 kg: 50 kg
        tapProduct(app, home, "10 kg", "Add");
        tapProduct(app, home, "10 kg", "+");
        tapProduct(app, home, "10 kg", "+");
        tap(home, "Close");
        // 20 kg of 5 kg packs, plus 3 × 10 kg = 30 kg, makes 50 kg, the most one order may weigh.
        // This 1 kg of ghee brings the order to 51.0 kg.
        tapProduct(app, home, "Patanjali Cow Ghee", "Add");              // and 1 kg more
        cart = openCart(app, home);
        AppDriver.tap(cart.findViewById(R.id.btn_order_now));
        app.settle();
        assertShows(app, "The order from Patanjali Mega Store Haridwar weighs 51.0 kg; one order can weigh at most 50 kg.");
    }

    private Activity signedInCartWithGhee() {
        return openCart(app, signedInWithGhee());
    }

    /** Signed in, one ghee from the Grocery tile's store in the cart; returns Home, showing that store's products. */
    private Activity signedInWithGhee() {
        Activity home = signIn(RAVI);
        openGrocery(app, home);
        tapProduct(app, home, "Patanjali Cow Ghee", "Add");
        return home;
    }

    /** The cart's address button, then the saved address with this name. */
    private void chooseAddress(Activity cart, String name) {
        // The add-address button shows only while no address is chosen. After a first choice, the
        // same step goes through "Change".
        tap(cart, cart.findViewById(R.id.btn_add_address).isShown() ? "Select delivery address" : "Change");
        // The tap lands on the address list that app.settle() brings up; settling afterwards
        // returns to the cart with the choice applied.
        tap(app.settle(), name);
        app.settle();
    }
}
