// Banners / shop by category, the store's catalogue header, tabs and offline screen, toolbar cart.
package com.evtato.ecomm.ui.home_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtato.ecomm.AppDriver;
import com.evtato.ecomm.AppTestBase;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.ui.my_cart.view.CartActivity;
import com.evtato.ecomm.ui.product.product_search.views.ProductSearchActivity;
import com.evtato.ecomm.ui.store.views.StoreActivity;
import com.google.android.material.tabs.TabLayout;
import com.ixroro.orderme.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tests launch the home screen with a simulated device position. They then check which store gets
 * chosen, the header and tabs it shows, how offer and category tiles route, and the toolbar's cart
 * totals.
 */
public class HomeTest extends AppTestBase {

    /** Beyond AppTestBase's reset, a new process knows no place, and the store screen shows its list. */
    public static void forgetPlace() {
        // With no saved location, the next launch must work out the place again from the device
        // fix.
        UserState.setLocation(null);
        // MODE is a static field that would keep whatever mode an earlier test left it in, so it
        // is set back to the MODE_LIST value.
        ReflectionHelpers.setStaticField(StoreActivity.class, "MODE", ReflectionHelpers.getStaticField(StoreActivity.class, "MODE_LIST"));
    }

    @Before
    public void noPlace() {
        forgetPlace();
    }

    /** The device has a fix there: Play services are absent, so the app asks LocationManager. */
    public static void deviceAt(double lat, double lng) {
        Context context = RuntimeEnvironment.getApplication();
        // The fine-location permission is granted first; the app needs it to read the fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix gets the current time as its timestamp, as a live reading would have.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Taps the text as a finger would: the nearest view around it that takes clicks. */
    public static void tap(Activity a, String text) {
        AppDriver.tap(a.getWindow().getDecorView(), text);
    }

    /**
     * Collects views by id in depth-first order, skipping any subtree that is not shown. Only
     * views a user could see end up in out, and the first entry is the first one met in layout
     * order.
     */
    private static void collectShown(View v, int id, List<View> out) {
        if (!v.isShown()) {
            return;
        }
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectShown(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    private static List<String> tabs(Activity home) {
        TabLayout tabs = home.findViewById(R.id.tab_product_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab holds a custom TextView, so the label is read from that view and not from
            // the tab itself.
            out.add(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        return out;
    }

    private static String selectedTab(Activity home) {
        TabLayout tabs = home.findViewById(R.id.tab_product_list);
        // Indexes the labels by the selected position. If no tab is selected the position is -1
        // and get throws.
        return tabs(home).get(tabs.getSelectedTabPosition());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the offers pager's page at the position (the pager turns by itself, so it is put there first). */
    private void tapOffer(Activity home, int position) {
        // The offers pager lives inside one row of the category list, so the first shown
        // rcvSubBanner under that list is taken as the pager.
        RecyclerView rows = home.findViewById(R.id.rcvCatAndOffers);
        List<View> pagers = new ArrayList<>();
        collectShown(rows, R.id.rcvSubBanner, pagers);
        RecyclerView offers = (RecyclerView) pagers.get(0);
        RecyclerView.ViewHolder page;
        // The scroll and the lookup are repeated, stepping the looper each time, until the page at
        // that position is bound. The pager turns on its own, so a single scroll may not leave
        // that page in place.
        do {
            offers.scrollToPosition(position);
            app.step();
            page = offers.findViewHolderForAdapterPosition(position);
        } while (page == null);
        AppDriver.tap(page.itemView);
        app.settle();
    }

    @Test
    public void bannerWithOneStoreTypeOpensTheNearestStoreOfThatType() {
        deviceAt(29.9265, 78.034); // Bahadrabad: the warehouse is nearest, the Ranipur mega store the nearest PMS
        Activity home = app.launch();
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Paridhan clothing")); // banner.json's tile
        // the first start picked the nearest store and offers to continue shopping there
        assertTrue(texts.toString(), texts.contains("Patanjali Warehouse Bahadrabad"));

        tapOffer(home, 0); // "Pure cow ghee": PMS, GROCERY

        // The offer asks for one store type and category. The app switches to the nearest store of
        // that type, which is id 107 here, and selects that category's tab.
        assertEquals(107, UserState.getStore().getStoreId());
        assertEquals("Patanjali Mega Store Ranipur", text(home, R.id.txt_store_name));
        assertEquals("Grocery & Staples", selectedTab(home));

        // Reopening shop-by-category offers to continue at the newly chosen store. The third offer
        // then searches within that store instead of switching stores.
        openDrawerItem(R.id.nav_shopByCategory);
        assertTrue(app.texts().contains("Patanjali Mega Store Ranipur")); // continue shopping there
        tapOffer(home, 2); // "Honey": a search in the current store
        assertTrue(app.current() instanceof ProductSearchActivity);
        assertTrue(app.texts().toString(), app.texts().contains("Patanjali Honey"));

        app.current().onBackPressed();
        app.settle();
        openDrawerItem(R.id.nav_shopByCategory);
        RecyclerView rows = home.findViewById(R.id.rcvCatAndOffers);
        // The list is scrolled to its end and stepped once so the last category tiles are bound
        // before tapping them by text.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        app.step();
        tap(home, "Bulk from the warehouse"); // PWH: the nearest warehouse
        app.settle();
        assertEquals("Patanjali Warehouse Bahadrabad", text(home, R.id.txt_store_name));

        openDrawerItem(R.id.nav_shopByCategory);
        rows = home.findViewById(R.id.rcvCatAndOffers);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        app.step();
        // This tile allows more than one store type, so a store picker opens first. Choosing a
        // store there lands on the tile's category tab.
        tap(home, "Personal care"); // PMS or AK, not the warehouse: the store picker
        tap(app.settle(), "Patanjali Mega Store Ranipur");
        app.settle();
        assertEquals("Personal Care", selectedTab(home));
    }

    @Test
    public void continueShoppingShowsTheStoresHeaderAndCategoryTabs() {
        // Continue shopping uses the store found nearest to Kankhal.
        deviceAt(29.925, 78.145); // Kankhal
        Activity home = app.launch();
        tap(home, "Continue shopping");
        app.settle();

        assertEquals("Patanjali Arogya Kendra Kankhal", text(home, R.id.txt_store_name));
        assertEquals("Kankhal Main Bazaar, Kankhal, Haridwar 249408", text(home, R.id.txt_store_address));
        assertEquals("0.1 km", text(home, R.id.txt_store_dist));
        assertEquals("+919411000102", text(home, R.id.tvVaidyaNumberValue));
        // The tabs show only that store's categories, in the order given. The search card is
        // visible because the store is taking orders.
        assertEquals(Arrays.asList("Ayurvedic Medicines", "Personal Care"), tabs(home));
        assertTrue(home.findViewById(R.id.card_view_search).isShown());
    }

    @Test
    public void offlineStoreShowsTheOfflineScreen() {
        deviceAt(29.921, 78.106); // Jwalapur: the nearest store, the Chikitsalaya, is offline
        Activity home = app.launch();
        // The nearest store, id 103, is chosen even though it is offline. Because it is offline,
        // the continue-shopping offer is not shown.
        assertEquals(103, UserState.getStore().getStoreId());
        assertFalse(app.texts().contains("Continue shopping"));

        tapOffer(home, 1); // "Ayurveda for every home": AK or CK, the current store's type

        assertTrue(app.texts().toString(), app.texts().contains(
                "Patanjali Chikitsalaya Jwalapur is not taking orders right now. Please choose another store."));
        // The offline screen replaces the store's tabs and search. Neither may be shown once the
        // message appears.
        assertFalse(home.findViewById(R.id.tab_product_list).isShown());
        assertFalse(home.findViewById(R.id.card_view_search).isShown());
    }

    @Test
    public void toolbarShowsTheCartsCountAndAmount() {
        deviceAt(29.946, 78.162); // Haridwar
        Activity home = app.launch();
        tap(home, "Continue shopping");
        app.settle();
        List<View> adds = new ArrayList<>();
        collectShown(home.getWindow().getDecorView(), R.id.btn_add_product_to_cart, adds);
        View row = (View) adds.get(0).getParent();
        // Starting from the first visible add button, the loop climbs until an ancestor holds the
        // price view. That ancestor is treated as the product row.
        while (row.findViewById(R.id.txt_product_off_price) == null) {
            row = (View) row.getParent();
        }
        // The price text must be a plain whole number, or parseInt throws.
        int price = Integer.parseInt(((TextView) row.findViewById(R.id.txt_product_off_price)).getText().toString());

        // Adding the product and then tapping increase once sets quantity 2. With a price of 45,
        // the toolbar shows 2 and ₹90.
        AppDriver.tap(adds.get(0));
        AppDriver.tap(row.findViewById(R.id.txt_increase_item));
        app.settle();

        assertEquals("2", text(home, R.id.iv_home_toolbar_item_count));
        assertEquals("₹" + (2 * price), text(home, R.id.iv_home_toolbar_amount));
        // The cart area of the toolbar opens the cart screen.
        AppDriver.tap(home.findViewById(R.id.cart_items_container));
        assertTrue(app.settle() instanceof CartActivity);
    }
}
