package com.evtato.ecomm.ui.my_cart;

import static com.evtato.ecomm.AppDriver.withText;
import static com.evtato.ecomm.AppTestBase.forgetMemory;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtato.ecomm.AppDriver;
import com.ixroro.orderme.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** What the cart tests do as a person would: stand somewhere, start the app, tap by text, open the cart. */
final class CartScreens {

    private CartScreens() {
    }

    /** A fresh process on a device that stands at the first seed address in Haridwar, location allowed. */
    static void deviceInHaridwar(AppDriver app) {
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

    /** The app started again in a new process. */
    static Activity restart(AppDriver app) {
        forgetMemory();
        return app.launch(app.app().getPackageManager().getLaunchIntentForPackage(app.app().getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** Home's "Grocery" tile: the products of the nearest PMS store. */
    static void openGrocery(AppDriver app, Activity home) {
        RecyclerView banners = home.findViewById(R.id.rcvCatAndOffers);
        banners.scrollToPosition(banners.getAdapter().getItemCount() - 1);
        app.settle();
        tap(home, "Grocery");
        app.settle();
    }

    /** Home's offer at this position in the offers pager. */
    static void openOffer(AppDriver app, Activity home, int position) {
        RecyclerView offers = home.findViewById(R.id.rcvSubBanner);
        offers.scrollToPosition(position);
        app.step();
        for (int i = 0; i < offers.getChildCount(); i++) {
            if (offers.getChildAdapterPosition(offers.getChildAt(i)) == position) {
                AppDriver.tap(offers.getChildAt(i));
            }
        }
        app.settle();
    }

    /** Taps the button with this text (Add, + or -) in the row of this product (or variant) of a list. */
    static void tapProduct(AppDriver app, Activity home, String product, String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View row = dialog != null && dialog.isShowing() ? withText(dialog.getWindow().getDecorView(), product) : null;
        if (row == null) {
            row = withText(home.getWindow().getDecorView(), product);
        }
        assertTrue("no " + product, row != null);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row, button);
        app.settle();
    }

    /** Fails unless the screen (with an open dialog) shows every one of these texts. */
    static void assertShows(AppDriver app, String... texts) {
        List<String> shown = app.texts();
        for (String text : texts) {
            assertTrue("no " + text + " in " + shown, shown.contains(text));
        }
    }

    static Activity openCart(AppDriver app, Activity home) {
        AppDriver.tap(home.findViewById(R.id.cart_items_container));
        return app.settle();
    }

    /** Taps the first shown view with this text (or its nearest clickable parent), an open dialog's first. */
    static void tap(Activity screen, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? withText(dialog.getWindow().getDecorView(), text) : null;
        tap(v != null ? v : screen.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View v = withText(root, text);
        assertTrue("no " + text, v != null);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        AppDriver.tap(v);
    }
}
