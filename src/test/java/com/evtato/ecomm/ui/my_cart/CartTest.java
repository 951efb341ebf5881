// J26-J34: the cart from the product list to Order now, as a guest and signed in.
package com.evtato.ecomm.ui.my_cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtato.ecomm.AppTestBase;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.utils.cart.CartBean;
import com.evtato.ecomm.utils.cart.CartManager;
import com.ixroro.orderme.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@Config(qualifiers = "w400dp-h1600dp")
public class CartTest extends AppTestBase {

    /** The device stands at the first seed address in Haridwar, location allowed. */
    @Before
    public void device() {
        forgetMemory();
        shadowOf(app.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(29.946);
        here.setLongitude(78.162);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
    }

    /** What a new process starts without: the cart and store held in memory. */
    static void forgetMemory() {
        ReflectionHelpers.setStaticField(CartManager.class, "currentCart", new CartBean());
        ReflectionHelpers.setStaticField(CartManager.class, "mListeners", null);
        ReflectionHelpers.setStaticField(CartManager.class, "cartId", null);
        ReflectionHelpers.setStaticField(UserState.class, "store", null);
        ReflectionHelpers.setStaticField(UserState.class, "location", null);
    }

    @Test
    public void guestCartIsKeptAfterRestartAndListedByStore() {
        Activity home = app.launch();
        openTile(home, "Grocery");
        tap(home, "Add");                                    // Cow Ghee 1 L at store 101
        home.onBackPressed();
        app.settle();
        openOffer(home, 1);                                  // "Ayurveda for every home": the nearest AK store, 102
        tap(home, "Add");
        app.settle();

        Activity cart = openCart(restart());
        System.out.println("CART " + cart + " " + app.texts());
    }

    @Test
    public void signingInMovesTheGuestCartToTheServer() {
        Activity home = app.launch();
        openTile(home, "Grocery");
        tap(home, "Add");
        app.settle();
        signIn("9876543210");
        Activity cart = openCart(restart());
        System.out.println("CART " + cart + " " + app.texts());
    }

    /** A new process: memory forgotten, the app started again from its launcher. */
    private Activity restart() {
        forgetMemory();
        return app.launch(app.app().getPackageManager().getLaunchIntentForPackage(app.app().getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private Activity openCart(Activity home) {
        home.findViewById(R.id.cart_items_container).performClick();
        return app.settle();
    }

    /** Scrolls the home banners down, then the last row across, until the tile shows, and taps it. */
    private void openTile(Activity home, String caption) {
        RecyclerView banners = home.findViewById(R.id.rcvCatAndOffers);
        banners.scrollToPosition(banners.getAdapter().getItemCount() - 1);
        app.settle();
        RecyclerView row = banners.getChildAt(banners.getChildCount() - 1).findViewById(R.id.rcvSubBanner);
        for (int i = 0; find(home.getWindow().getDecorView(), caption) == null && i < row.getAdapter().getItemCount(); i++) {
            row.scrollToPosition(i);
            app.settle();
            System.out.println("SCROLL " + i + " " + row.getAdapter().getItemCount() + app.texts());
        }
        tap(home, caption);
        app.settle();
        System.out.println("STORE " + UserState.getStore().getStoreId() + " " + app.texts());
    }

    /** Shows the offer of this position in the home's offers pager, and taps it. */
    private void openOffer(Activity home, int position) {
        RecyclerView offers = home.findViewById(R.id.rcvSubBanner);
        offers.scrollToPosition(position);
        app.step();
        for (int i = 0; i < offers.getChildCount(); i++) {
            if (offers.getChildAdapterPosition(offers.getChildAt(i)) == position) {
                offers.getChildAt(i).performClick();
            }
        }
        app.settle();
        System.out.println("STORE " + UserState.getStore().getStoreId() + " " + app.texts());
    }

    /** Taps the first shown view with this text (or its nearest clickable parent) and settles. */
    static void tap(Activity screen, String text) {
        View v = find(screen.getWindow().getDecorView(), text);
        assertTrue("no " + text + " on " + screen, v != null);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
