// Choose a store, pick a place for the store search, store-type logos and pins.
package com.evtato.ecomm.ui.store;

import static com.evtato.ecomm.ui.home_screen.HomeTest.deviceAt;
import static com.evtato.ecomm.ui.home_screen.HomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtato.ecomm.AppDriver;
import com.evtato.ecomm.AppTestBase;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.ui.home_screen.HomeTest;
import com.evtato.ecomm.ui.store.views.StoreActivity;
import com.google.android.material.tabs.TabLayout;
import com.ixroro.orderme.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tests choosing a store on a screen 1600dp tall, tall enough that every store row is laid out. It
 * uses HomeTest's deviceAt to place the device and its tap to click by text. Before each test the
 * remembered place is cleared, and the helpers read store names from a list, pick a tab by
 * caption, open the store screen from Home, and find a store's clickable row by name. Tests cover
 * list and map modes with the store search, the place picker (current location, a place search and
 * saved addresses), and the store-type images saved at sign-in.
 */
@Config(qualifiers = "h1600dp")
public class StoreTest extends AppTestBase {

    /**
     * Runs before each test, so a place remembered by an earlier test does not steer the store
     * search.
     */
    @Before
    public void noPlace() {
        HomeTest.forgetPlace();
    }

    /** The store names in the list or card strip, top to bottom. */
    private static List<String> stores(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, which covers every row on this tall screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvStoreTitle)).getText().toString());
        }
        return names;
    }

    private void selectTab(Activity store, String caption) {
        TabLayout tabs = store.findViewById(R.id.tab_ll_categories);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // A caption that matches no tab selects nothing, and settle still runs.
            if (caption.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        app.settle();
    }

    /** Home's "Change store" on the current store's catalogue; without a saved address the store screen asks for a place. */
    private Activity changeStore(Activity home) {
        // Continue shopping brings up the catalogue whose change store button opens the store
        // screen.
        tap(home, "Continue shopping");
        app.settle();
        AppDriver.tap(home.findViewById(R.id.btn_change_store));
        return app.settle();
    }

    /** The store's row in the list (all rows are on the tall screen). */
    private static View row(Activity store, String name) {
        // Returns the row's layout_store_item, the part that is tapped, or null when no row has
        // the name.
        RecyclerView list = store.findViewById(R.id.recyclerview_store_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tvStoreTitle)).getText())) {
                return list.getChildAt(i).findViewById(R.id.layout_store_item);
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void choosesAStoreInListAndMapModes() {
        deviceAt(29.9265, 78.034); // Bahadrabad: the warehouse becomes the store
        Activity home = app.launch();
        RecyclerView rows = home.findViewById(R.id.rcvCatAndOffers);
        // Scrolling to the last row lays out the category entry tapped next.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        app.step();
        tap(home, "Personal care"); // PMS or AK: no such store here yet, so the store screen opens on that tab
        Activity store = app.settle();
        assertTrue(store instanceof StoreActivity);
        assertEquals(Arrays.asList("Patanjali Mega Store Ranipur", "Patanjali Arogya Kendra Kankhal",
                "Patanjali Mega Store Haridwar"), stores(store, R.id.recyclerview_store_list));

        selectTab(store, "All");
        List<String> all = stores(store, R.id.recyclerview_store_list);
        // Seven stores under All, against three in the category tab.
        assertEquals(7, all.size());
        assertEquals(Arrays.asList("Paridhan Warehouse Bahadrabad", "Patanjali Warehouse Bahadrabad",
                "Patanjali Mega Store Ranipur"), all.subList(0, 3)); // warehouses first, then nearest first
        assertNotNull(row(store, "Patanjali Warehouse Bahadrabad").getBackground()); // the current store is marked

        // In map mode the store-type images for warehouse and clothing stores are shown.
        AppDriver.tap(store.findViewById(R.id.btn_map_toggle));
        app.settle();
        assertTrue(store.findViewById(R.id.ivStoreWarehouse).isShown());
        assertTrue(store.findViewById(R.id.iv_paridhan).isShown());
        ((SearchView) store.findViewById(R.id.search_view_store)).setQuery("kankhal", false);
        app.settle();
        assertEquals(Arrays.asList("Patanjali Arogya Kendra Kankhal"), stores(store, R.id.recyclerview_store_map));

        AppDriver.tap(store.findViewById(R.id.btn_list_toggle));
        app.settle();
        AppDriver.tap(row(store, "Patanjali Arogya Kendra Kankhal"));
        // Picking a store returns to the same home instance rather than a new one.
        assertTrue(app.settle() == home);

        // The chosen store's id is kept in UserState, and home shows its name and categories.
        assertEquals(102, UserState.getStore().getStoreId());
        assertEquals("Patanjali Arogya Kendra Kankhal", text(home, R.id.txt_store_name));
        assertEquals(2, ((TabLayout) home.findViewById(R.id.tab_product_list)).getTabCount()); // its categories
    }

    @Test
    public void theCurrentLocationAPlaceOrASavedAddressDrivesTheStoreSearch() {
        deviceAt(29.925, 78.145); // Kankhal
        Activity home = signIn("9876543210");
        Activity picker = changeStore(home);
        // The picker offers current location and the saved address labels.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Use current location", "Home", "Office", "Others")));

        tap(picker, "Use current location");
        Activity store = app.settle();
        assertEquals("Stores near you", text(store, R.id.tvToolbarTitle));
        // Index 2 because the two warehouses are listed first.
        assertEquals("Patanjali Arogya Kendra Kankhal", stores(store, R.id.recyclerview_store_list).get(2)); // after the warehouses

        // The toolbar title opens the picker, and its search box opens the place search screen.
        AppDriver.tap(store.findViewById(R.id.layoutToolbarTitle));
        AppDriver.tap(app.settle().findViewById(R.id.etSearchBox));
        Activity places = app.settle(); // the Places stand-in, opened with the key from app/apiKeys
        // The first field of the form is the place query. OK returns the typed place to the store
        // screen.
        ViewGroup form = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Rishikesh");
        tap(places, "OK");
        app.settle();
        assertEquals("Rishikesh", text(store, R.id.tvToolbarTitle2));

        AppDriver.tap(store.findViewById(R.id.layoutToolbarTitle));
        tap(app.settle(), "Office"); // Jwalapur
        app.settle();
        // A saved address shows as its label joined to its locality.
        assertEquals("Office, Jwalapur", text(store, R.id.tvToolbarTitle2));
        assertEquals("Patanjali Chikitsalaya Jwalapur", stores(store, R.id.recyclerview_store_list).get(2));

        AppDriver.tap(row(store, "Patanjali Mega Store Ranipur"));
        assertTrue(app.settle() == home);
        // Picking a store from the Office search keeps that address as the delivery address.
        assertEquals(107, UserState.getStore().getStoreId());
        assertEquals("A2", UserState.getAddressID()); // the store delivers to the chosen address
    }

    @Test
    public void storeTypeLogosAndPinsAreDownloadedAtSignInAndShown() {
        deviceAt(29.946, 78.162); // Haridwar
        Activity home = signIn("9876543210");
        Context context = app.app();
        // Six store types times three images gives 18 files, each in an app-private directory
        // named after the type.
        for (String type : Arrays.asList("pms", "ak", "ck", "paridhan", "pwh", "ppwh")) {
            for (String file : Arrays.asList("logo.png", "pin_active.png", "pin_inactive.png")) {
                assertTrue(type + "/" + file, new File(context.getDir(type, Context.MODE_PRIVATE), file).isFile());
            }
        }
        tap(changeStore(home), "Use current location");
        Activity store = app.settle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) row(store, "Patanjali Mega Store Haridwar").findViewById(R.id.ivThumb)).getDrawable()).getBitmap();
        Bitmap downloaded = BitmapFactory.decodeFile(new File(context.getDir("pms", Context.MODE_PRIVATE), "logo.png").getPath());
        // sameAs compares dimensions and pixels, so the row shows the saved logo.
        assertTrue(shown.sameAs(downloaded)); // not the bundled thumbnail
    }
}
