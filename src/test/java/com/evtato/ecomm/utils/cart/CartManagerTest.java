// CartManager's sync rules against the stand-in, for a signed-in user.
package com.evtato.ecomm.utils.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evtato.ecomm.AppTestBase;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Both tests compare the count CartManager keeps locally with what a fresh fetch from the server
 * reports, around syncs started by autoSyncTimer(false).
 */
public class CartManagerTest extends AppTestBase {

    /**
     * Variant id of the only product used; ghee() passes it as both BasketBean ids, and
     * getVariantItemCount looks it up.
     */
    private static final String GHEE = "10012";

    private CartManager cart;

    /** A fresh process, signed in, shopping at store 101. */
    @Before
    public void signedIn() {
        forgetMemory();
        signIn("9876543210");
        Store store = new Store();
        store.setStoreId(101);
        store.setStoreType("PMS");
        UserState.setStore(store);
        cart = CartManager.getCartManager();
    }

    @After
    public void forget() {
        forgetMemory();
    }

    @Test
    public void aTapWhileASyncIsAnsweredStaysPendingAndGoesWithTheNextSync() {
        cart.addItemInCart(ghee());
        cart.autoSyncTimer(false);
        // idleFor runs only main-looper work due within 60 ms, unlike settle, so the next tap
        // falls between the request and its reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));   // the sync of 1 is on its way
        cart.addItemInCart(ghee());
        app.settle();
        // After the reply the local count is 2 and one local item is still kept, so the reply to
        // the first sync did not clear the second tap.
        assertEquals(2, cart.getVariantItemCount(GHEE));
        assertEquals(1, cart.getLocalItems().size());                       // the server still has 1

        // The next sync carries the pending tap: no local items remain and a fresh fetch reads 2.
        cart.autoSyncTimer(false);
        app.settle();
        assertEquals(0, cart.getLocalItems().size());
        assertEquals(2, serverQuantity());
    }

    @Test
    public void aServerFetchKeepsALocalChangeNotSyncedYet() {
        cart.addItemInCart(ghee());
        cart.autoSyncTimer(false);
        app.settle();
        cart.addItemInCart(ghee());                                         // 2 here, 1 on the server
        // A fetch while the second tap is unsynced must not bring the count back to the server's
        // 1.
        cart.getCartDetails(101);
        app.settle();
        assertEquals(2, cart.getVariantItemCount(GHEE));
        assertEquals(2, serverQuantity());
    }

    /** The quantity the server's basket holds, as a fresh process would fetch it. */
    private int serverQuantity() {
        // Replacing the private static currentCart with an empty CartBean drops the local copy, so
        // the fetch that follows can only report the server's basket.
        ReflectionHelpers.setStaticField(CartManager.class, "currentCart", new CartBean());
        cart.getCartDetails(101);
        app.settle();
        return cart.getVariantItemCount(GHEE);
    }

    private static BasketBean ghee() {
        BasketBean bean = new BasketBean(GHEE, GHEE);
        bean.setProductName("Patanjali Cow Ghee");
        bean.setMrpPrice(650);
        bean.setOfferPrice(610);
        bean.setMeasureQuantity("1");
        bean.setUnit("L");
        bean.setCartStoreDetails(new CartStoreDetails(101, "PMS", "Patanjali Mega Store Haridwar"));
        return bean;
    }
}
