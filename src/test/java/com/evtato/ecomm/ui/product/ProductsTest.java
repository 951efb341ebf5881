// Product list with paging and the variant dialog, details (PARIDHAN colour/size) with the cart buttons, compare prices, image viewer, search with suggestions, voice search.
package com.evtato.ecomm.ui.product;

import static com.evtato.ecomm.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtato.ecomm.AppDriver;
import com.evtato.ecomm.AppTestBase;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.ui.product.product_compare.views.ProdCompareActivity;
import com.evtato.ecomm.ui.product.product_details.views.DetailsActivity;
import com.evtato.ecomm.ui.product.product_search.views.ProductSearchActivity;
import com.evtato.ecomm.ui.product_image_viewer.ItemImageViewerActivity;
import com.ixroro.orderme.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Exercises product browsing from a store's catalogue through details, price comparison, the image
 * viewer, text search and voice search. Most tests start with openStore, then move on with
 * tap(String), which finds a text on the current activity, clicks the nearest clickable ancestor
 * and returns whatever activity is on top after settling. Because several product lists can be
 * laid out at once, shownList picks the one whose bounds are visible. row and texts then read rows
 * from it by the strings they show. Cart state is checked both through toolbar count labels and
 * through UserState's cart manager, and voice search through shadows for permissions, the speech
 * recognizer and the media player.
 */
public class ProductsTest extends AppTestBase {

    @Test
    public void categoryListPagesOnScrollIntoOutOfStockAndItsVariantDialogAdds() {
        // Returns the catalogue activity left on top after choosing the store.
        Activity home = openStore("Patanjali Warehouse Bahadrabad");
        RecyclerView grocery = shownList(home); // the first tab, whose in-stock products fit on one page
        // An oversized scroll reaches the end of the list, and settle lets any further page load.
        grocery.scrollBy(0, 100000);
        app.settle();
        // The last laid-out row is an out-of-stock product, so it comes after the in-stock ones.
        List<String> lastGrocery = texts(grocery.getChildAt(grocery.getChildCount() - 1));
        assertTrue(lastGrocery.toString(), lastGrocery.containsAll(List.of("Patanjali Marie Biscuits", "Out of stock")));
        // Switching tabs shows another list, so it has to be looked up again with shownList.
        tap("Household Care");
        RecyclerView list = shownList(home);
        // The first page holds 10 products. Reaching its end loads the rest, for 12 in all.
        assertEquals(10, list.getAdapter().getItemCount());

        list.scrollBy(0, 100000);
        app.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        // Another scroll to the end brings the out-of-stock item into the last laid-out row.
        list.scrollBy(0, 100000);
        app.settle();
        List<String> last = texts(list.getChildAt(list.getChildCount() - 1));
        assertTrue(last.toString(), last.containsAll(List.of("Kitchen Cleaning Cloth", "Out of stock")));

        // Back at the top, the first row with its "200 g" variant label is laid out again so it
        // can be tapped.
        list.scrollToPosition(0);
        app.settle();
        tap("200 g");
        RecyclerView variants = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_variant_list);
        // Adds the 500 g variant from the dialog, then closes the dialog. The toolbar count
        // becomes 1, and the row's variant label now shows 500 g.
        AppDriver.tap(row(variants, "500 g").findViewById(R.id.btn_add_variant_to_cart));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_variant));
        app.settle();
        assertEquals("1", text(home, R.id.iv_home_toolbar_item_count));
        assertEquals("500 g", text(row(list, "Herbal Dish Wash Bar"), R.id.txt_spinner_product_variant));
    }

    @Test
    public void detailsShowTheProductAndTheCartButtonsChangeTheToolbarCount() {
        openStore("Patanjali Mega Store Haridwar");
        Activity details = tap("Patanjali Cow Ghee");
        assertTrue(details instanceof DetailsActivity);
        List<String> texts = app.texts();
        // Texts are compared trimmed and exactly as shown, so price strings with and without "₹"
        // are distinct entries.
        assertTrue(texts.toString(), texts.containsAll(List.of("610", "₹650", "1 L", "500 ml",
                "Description", "Ingredients", "Storage", "Pure cow ghee made from the milk of indigenous cows.")));
        // One pager page per product image: three here.
        assertEquals(3, ((ViewPager) details.findViewById(R.id.dotted_view_pager)).getAdapter().getCount());

        // Add sets the count to 1, increase raises both the toolbar and the in-page count to 2,
        // and decrease brings it back to 1.
        AppDriver.tap(details.findViewById(R.id.btn_add_product));
        app.settle();
        assertEquals("1", text(details, R.id.iv_detail_toolbar_item_count));
        AppDriver.tap(details.findViewById(R.id.btn_increase_count));
        app.settle();
        assertEquals("2", text(details, R.id.iv_detail_toolbar_item_count));
        assertEquals("2", text(details, R.id.count));
        AppDriver.tap(details.findViewById(R.id.btn_decrease_count));
        app.settle();
        assertEquals("1", text(details, R.id.iv_detail_toolbar_item_count));
    }

    @Test
    public void paridhanGridAndAColourAndASizePickTheirVariant() {
        signIn("9876543210");
        openDrawerItem(R.id.nav_home);
        AppDriver.tap(app.current().findViewById(R.id.btn_select_store));
        app.settle();
        tap("Home");
        tap("Paridhan clothing");
        Activity home = tap("Patanjali Paridhan Haridwar");
        // A span count of 2 means this store type's catalogue is a two-column grid.
        assertEquals(2, ((GridLayoutManager) shownList(home).getLayoutManager()).getSpanCount());

        Activity details = tap("Paridhan Cotton Kurta");
        // The first colour is selected on opening. Tapping the second colour chip switches the
        // label to White.
        assertEquals("Blue", text(details, R.id.tv_color));
        RecyclerView colours = details.findViewById(R.id.rv_prod_list_color);
        AppDriver.tap(colours.getChildAt(1));
        app.settle();
        assertEquals("White", text(details, R.id.tv_color));
        tap("M size");
        AppDriver.tap(details.findViewById(R.id.btn_add_product));
        app.settle();
        assertEquals(1, UserState.getCartManager().getVariantItemCount("13011")); // White, M
        assertEquals("1", text(details, R.id.iv_detail_toolbar_item_count));
    }

    @Test
    public void compareListsTheVariantsPricesInNearbyStores() {
        openStore("Patanjali Mega Store Haridwar");
        tap("Patanjali Cow Ghee");
        // tap returns the compare activity that Compare prices opens.
        Activity compare = tap("Compare prices in other stores");
        assertTrue(compare instanceof ProdCompareActivity);
        RecyclerView others = compare.findViewById(R.id.rv_product_cmp);
        // The first row is the other warehouse at 598 against this store's 610, with the same ₹650
        // figure.
        List<String> cheapest = texts(others.getChildAt(0));
        assertTrue(cheapest.toString(), cheapest.containsAll(List.of("Patanjali Warehouse Bahadrabad", "598", "₹650")));

        tap("500 ml");
        // The same RecyclerView instance is rebound after choosing 500 ml, so its first row now
        // shows the smaller variant's prices.
        cheapest = texts(others.getChildAt(0));
        assertTrue(cheapest.toString(), cheapest.containsAll(List.of("Patanjali Warehouse Bahadrabad", "314", "₹340")));
    }

    @Test
    public void tappingAnImageOpensTheViewerOnThatImage() {
        openStore("Patanjali Mega Store Haridwar");
        Activity details = tap("Patanjali Cow Ghee");
        ViewPager images = details.findViewById(R.id.dotted_view_pager);
        // Without smooth scrolling, the pager's scroll offset is final before the visible page is
        // worked out.
        images.setCurrentItem(1, false);
        app.settle();
        assertEquals(1, viewerPageAfterTapping(images));
        AppDriver.tap(app.current().findViewById(R.id.back_button_toolbar));
        app.settle();
        // Back from details returns to the catalogue, so the next tap finds another product there.
        details.onBackPressed();
        app.settle();

        // another product's first image, after the last product was left on its second image
        details = tap("Patanjali Whole Wheat Atta");
        // The viewer opens on page 0, so the page left on the previous product is not carried
        // over.
        assertEquals(0, viewerPageAfterTapping((ViewPager) details.findViewById(R.id.dotted_view_pager)));
    }

    @Test
    public void searchSuggestsFromThreeLettersListsResultsAndRemembersTheSearch() {
        openStore("Patanjali Mega Store Haridwar");
        Activity search = tap("Search products");
        // No search has been made yet, so there is no "honey" history entry.
        assertFalse(app.texts().contains("honey"));
        SearchView box = search.findViewById(R.id.search_view_prod);
        // Passing false only fills the box, which triggers suggestions. The loop settles up to ten
        // times because they arrive asynchronously.
        box.setQuery("hon", false);
        for (int i = 0; i < 10 && !app.texts().contains("Patanjali Honey"); i++) {
            app.settle();
        }
        assertTrue(app.texts().toString(), app.texts().contains("Patanjali Honey"));

        // Passing true submits the query and shows results in a product list.
        box.setQuery("honey", true);
        app.settle();
        List<String> results = texts(shownList(search));
        assertTrue(results.toString(), results.containsAll(List.of("Patanjali Honey", "170", "Add")));

        // Back and reopen: the earlier query now shows as a remembered search.
        search.onBackPressed();
        app.settle();
        tap("Search products");
        assertTrue(app.texts().toString(), app.texts().contains("honey"));
    }

    @Test
    public void aSpokenQuantityAndUnitAddsThatManyOfTheMatchingVariant() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer the app creates, so the test can check what it
        // played.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Registers the item_added sound with a 400 ms duration so the shadow player can prepare
        // and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.app().getPackageName() + "/" + R.raw.item_added),
                new ShadowMediaPlayer.MediaInfo(400, 0));
        signIn("9876543210");
        Activity home = openDrawerItem(R.id.nav_home);
        assertFalse(home.findViewById(R.id.ivSpeak).isShown()); // no store chosen yet: no voice search
        AppDriver.tap(home.findViewById(R.id.btn_select_store));
        app.settle();
        tap("Home");
        home = tap("Patanjali Mega Store Haridwar");

        AppDriver.tap(home.findViewById(R.id.ivSpeak));
        app.settle();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();   // allowed at the prompt
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO), List.of(asked.requestedPermissions));
        shadowOf(app.app()).grantPermissions(asked.requestedPermissions);
        // The prompt is answered by granting in the shadow application and then calling the
        // activity's result callback directly.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Bundle results = new Bundle();
        // The recognized phrase joins a product name, a spoken quantity and a unit.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(List.of("Patanjali Kachi Ghani Mustard Oil two litres")));
        // Sends the results to the recognizer the app created last.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        Activity search = app.settle();

        assertTrue(search instanceof ProductSearchActivity);
        assertEquals(2, UserState.getCartManager().getVariantItemCount("10041")); // two of the 1 L bottle
        assertEquals("2", text(row(shownList(search), "Patanjali Kachi Ghani Mustard Oil"), R.id.txt_item_count));
        // Exactly one player was created, so the sound played once.
        assertEquals(1, players.size());
        assertEquals(R.raw.item_added, players.get(0).getSourceResId());
        ShadowMediaPlayer.State played = players.get(0).getState();
        assertTrue(played.toString(), played == ShadowMediaPlayer.State.STARTED || played == ShadowMediaPlayer.State.END);  // released once played
    }

    // ------------------------------------------------------------------ helpers

    /** From the start: signed in, Home's "choose a store" prompt, the saved home address, the store. */
    private Activity openStore(String store) {
        signIn("9876543210");
        openDrawerItem(R.id.nav_home);
        AppDriver.tap(app.current().findViewById(R.id.btn_select_store));
        app.settle();
        tap("Home");
        return tap(store);
    }

    /** Taps a visible text as a person does: the nearest clickable view holding it gets the click. */
    private Activity tap(String text) {
        // A missing text fails with the current screen's texts in the message.
        View v = withText(app.current().getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no '" + text + "' in " + app.texts());
        }
        // Stops at the root when the parent is not a View, and then taps the root even if it is
        // not clickable.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        AppDriver.tap(v);
        return app.settle();
    }

    /**
     * Taps the image on the page that sits at the pager's scroll offset, which is the page on
     * screen.
     */
    private int viewerPageAfterTapping(ViewPager images) {
        for (int i = 0; i < images.getChildCount(); i++) {
            View page = images.getChildAt(i);
            // Pages lie side by side, so with page 1 current the scroll offset equals the second
            // page's left edge.
            if (page.getLeft() == images.getScrollX()) {
                AppDriver.tap(page.findViewById(R.id.iv_product_image));
            }
        }
        Activity viewer = app.settle();
        assertTrue(viewer instanceof ItemImageViewerActivity);
        return ((ViewPager) viewer.findViewById(R.id.viewPager)).getCurrentItem();
    }

    /** The product list on screen (the category pager keeps its neighbours' lists laid out off screen). */
    private static RecyclerView shownList(Activity activity) {
        // collect searches the whole view tree, since several lists share this id.
        List<View> lists = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), R.id.recyclerview_product_list, lists);
        for (View list : lists) {
            // getGlobalVisibleRect returns false for a view entirely off screen.
            if (list.getGlobalVisibleRect(new Rect())) {
                return (RecyclerView) list;
            }
        }
        throw new AssertionError("no product list on screen");
    }

    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so rows scrolled out of view are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row '" + text + "' in " + texts(list));
    }

    /**
     * Depth-first and pre-order, so matches come out in tree order.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Only shown TextViews and their subclasses, such as buttons, trimmed, in depth-first order.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.isShown() && v instanceof TextView) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
