// Orders list, order details, cancel an order, return items, rate the order and its items.
package com.evtato.ecomm.ui.orders;

import static com.evtato.ecomm.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.evtato.ecomm.AppDriver;
import com.evtato.ecomm.AppTestBase;
import com.evtato.ecomm.ui.home_screen.views.HomeActivity;
import com.ixroro.orderme.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OrdersTest extends AppTestBase {

    /**
     * The orders screen the helpers work on: placeOrder and openOrders set it, and openOrder, back
     * and the private tap read it, so every test sets it first. A test that goes back must set it
     * again through openDrawerItem.
     */
    private Activity orders;

    @Test
    public void listShowsOrdersNewestFirstUnderTheirDatesWithSubOrderChipsAndSearchByItemNarrowsIt() {
        // By CartTest's weights, four 5 kg packs of atta and 1 kg of ghee come to 21 kg.
        RecyclerView list = placeOrder(true, "Patanjali Whole Wheat Atta", 4, "Patanjali Cow Ghee", 1);  // over 20 kg: two parcels
        List<String> rows = rows(list);
        // Position 0 is the "Today" separator, which rows() gives as null, so the new order is at
        // position 1.
        String placed = rows.get(1);
        assertEquals("Today", text(row(list, 0), R.id.tvOrderListSeparater));
        // Removes every null, so only display ids are left, newest first, followed by the seed
        // orders.
        rows.removeAll(Collections.singleton(null));
        assertEquals(Arrays.asList(placed, "1002", "1001"), rows);
        RecyclerView chips = row(list, 1).findViewById(R.id.rv_sub_orders);
        // Each parcel of the split order gets a chip with the order's id and a suffix: -1, then
        // -2.
        assertEquals(placed + "-1", text(row(chips, 0), R.id.btn_sub_order));
        assertEquals(placed + "-2", text(row(chips, 1), R.id.btn_sub_order));

        ((SearchView) orders.findViewById(R.id.searchViewOrdersList)).setQuery("atta", false);
        app.settle();
        // Only the new order holds atta, so the list narrows to its date separator and that order.
        assertEquals(Arrays.asList(null, placed), rows(list));
        ((SearchView) orders.findViewById(R.id.searchViewOrdersList)).setQuery("", false);  // the box cleared
        app.settle();
        // containsAll is used because the cleared list brings the separators back along with every
        // order.
        assertTrue(rows(list).toString(), rows(list).containsAll(rows));

        // Tapping the second chip opens the details of that parcel alone.
        AppDriver.tap(row(row(list, 1).findViewById(R.id.rv_sub_orders), 1));
        app.settle();
        assertEquals(placed + "-2", text(orders.getWindow().getDecorView(), R.id.tvtoolbarOrderDetails));

        // cancelling this delivery alone; the list fetched again still has the other one coming
        AppDriver.tap(row(orders.findViewById(R.id.rcvOrderDetails), 2).findViewById(R.id.layout_tv_cancel_order));
        app.settle();
        // The private tap looks at the screen first and only then at the open dialog.
        tap(orders, "Yes");  // its ₹5 cashback goes
        app.settle();
        Dialog reasons = ShadowDialog.getLatestDialog();
        // A reason must be chosen before submit takes effect.
        AppDriver.tap(row(reasons.findViewById(R.id.rv_cancel_reasons), 1));
        AppDriver.tap(reasons.findViewById(R.id.submit_button));
        app.settle();
        back();
        // Going back and reopening from the drawer makes the list load again, rather than showing
        // rows already on screen.
        orders = openDrawerItem(R.id.nav_myOrder);
        list = orders.findViewById(R.id.recyclerView);
        AppDriver.tap(row(row(list, 1).findViewById(R.id.rv_sub_orders), 0));
        app.settle();
        assertEquals("Confirmed", text(row(orders.findViewById(R.id.rcvOrderDetails), 0), R.id.tvOrderHeaderOrderStatus));
    }

    @Test
    public void detailsShowItemsTimelineFromStatusHistoryInvoiceAndDeliveryPartner() {
        openOrders();
        // O1002 starts as Confirmed (aCancelTheServerRefusesShowsItsReasonAndKeepsTheOrder shows
        // it). Two advances take it through Packed to Out for delivery.
        server.advanceOrder("O1002");
        server.advanceOrder("O1002");
        RecyclerView details = openOrder("1002");
        assertEquals("Patanjali Honey", text(row(details, 1), R.id.order_item_name));
        assertEquals("Patanjali Kachi Ghani Mustard Oil", text(row(details, 2), R.id.order_item_name));

        // The details list: a header at 0, one row per item, and the footer with the timeline
        // after them.
        View footer = row(details, 3);
        List<String> stages = new ArrayList<>();
        List<String> dated = new ArrayList<>();
        // The stages lie in the first child of the timeline view, the last stage first.
        ViewGroup timeline = (ViewGroup) ((ViewGroup) footer.findViewById(R.id.timeline_view)).getChildAt(0);
        for (int i = 0; i < timeline.getChildCount(); i++) {
            String stage = text(timeline.getChildAt(i), R.id.header_title);
            stages.add(stage);
            // Only stages already reached have a time, so Delivered is listed but left undated.
            if (text(timeline.getChildAt(i), R.id.header_time).length() > 0) {
                dated.add(stage);
            }
        }
        assertEquals(Arrays.asList("Delivered", "Out for delivery", "Packed", "Confirmed"), stages);
        assertEquals(Arrays.asList("Out for delivery", "Packed", "Confirmed"), dated);

        AppDriver.tap(row(details, 0).findViewById(R.id.tv_view_invoice));
        // The invoice is handed to another app by an intent, read here from Robolectric's record
        // of started activities.
        assertTrue(shadowOf(app.app()).getNextStartedActivity().getDataString().endsWith("invoices/O1002.pdf"));
        AppDriver.tap(row(details, 3).findViewById(R.id.tvOrderFooterDeliveryPhone));  // scrolled back down to the footer
        // The delivery partner's number opens the dialer with a tel: URI; it does not place a
        // call.
        Intent dial = shadowOf(app.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+919400000001", dial.getDataString());
    }

    @Test
    public void cancellingAPaidOrderWithAReasonTurnsItCancelledAndRefundsTheWallet() {
        RecyclerView list = placeOrder(false, "Patanjali Whole Wheat Atta", 1);  // ₹300 from the ₹310 wallet
        // Index 1 skips the Today separator at index 0.
        String placed = rows(list).get(1);
        RecyclerView details = openOrder(placed);
        AppDriver.tap(row(details, 2).findViewById(R.id.layout_tv_cancel_order));
        app.settle();
        assertTrue(app.texts().toString(), app.texts().contains(
                "A cancellation charge of ₹40 applies. ₹245 will be refunded. Cancel the order?"));
        tap(orders, "Yes");
        app.settle();
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertFalse(reasons.findViewById(R.id.submit_button).isEnabled());  // no reason chosen yet
        AppDriver.tap(row(reasons.findViewById(R.id.rv_cancel_reasons), 1));
        AppDriver.tap(reasons.findViewById(R.id.submit_button));
        app.settle();
        // The header shows both states, joined by a comma. The list row behind it shows only
        // Cancelled.
        assertEquals("Cancelled,Refund processed", text(row(details, 0), R.id.tvOrderHeaderOrderStatus));
        assertEquals("Cancelled", text(row(list, 1), R.id.status));

        back();
        Activity wallet = openDrawerItem(R.id.nav_my_wallet);
        assertEquals("270", text(wallet.getWindow().getDecorView(), R.id.tv_wallet_amount));
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Credit for order " + placed, "+ ₹ 245")));

        // leaving the app with the refunded order's details open: Android saves and parcels the screen's state
        wallet.onBackPressed();
        app.settle();
        orders = openDrawerItem(R.id.nav_myOrder);
        openOrder(placed);
        Bundle state = new Bundle();
        // Saves the open details' state the way Android does when the app is left.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(orders, state);
        // Parcelling throws if any saved value can't be written to a Parcel, so the test passes
        // only if the whole state parcels.
        state.writeToParcel(Parcel.obtain(), 0);
    }

    @Test
    public void aCancelTheServerRefusesShowsItsReasonAndKeepsTheOrder() {
        openOrders();
        RecyclerView details = openOrder("1002");
        // The server moves the order on after its details are open, so the screen still offers the
        // cancel that the server will refuse.
        server.advanceOrder("O1002");  // packed meanwhile: too late to cancel
        AppDriver.tap(row(details, 3).findViewById(R.id.layout_tv_cancel_order));
        app.settle();
        Dialog reasons = ShadowDialog.getLatestDialog();
        AppDriver.tap(row(reasons.findViewById(R.id.rv_cancel_reasons), 0));
        AppDriver.tap(reasons.findViewById(R.id.submit_button));
        String refused = "This order can no longer be cancelled.";
        // Steps a frame at a time, at most 30, until the snackbar shows, since a full settle could
        // go past the time it stays on screen.
        for (int i = 0; i < 30 && !app.texts().contains(refused); i++) {
            app.step();  // the snackbar shows for a while only
        }
        assertTrue(app.texts().toString(), app.texts().contains(refused));
        // The reasons dialog closes even on a refusal, and the status stays as it was.
        assertFalse(reasons.isShowing());
        assertEquals("Confirmed", text(row(details, 0), R.id.tvOrderHeaderOrderStatus));
    }

    @Test
    public void returningOneUnitOfAnItemWithAReasonShowsTheReturnInTheDetails() {
        openOrders();
        RecyclerView details = openOrder("1001");
        AppDriver.tap(row(details, 3).findViewById(R.id.layout_tv_return_items));
        Activity returns = app.settle();
        // The ticked item is never submitted; reopening below shows that a selection is not kept
        // once the screen is left.
        AppDriver.tap(row(returns.findViewById(R.id.rv_return_items), 1).findViewById(R.id.tv_select_item));  // Toothpaste ticked, then the device's back
        returns.onBackPressed();
        app.settle();
        AppDriver.tap(row(details, 3).findViewById(R.id.layout_tv_return_items));
        returns = app.settle();
        assertFalse(((Checkable) row(returns.findViewById(R.id.rv_return_items), 1).findViewById(R.id.tv_select_item)).isChecked());
        View ghee = row(returns.findViewById(R.id.rv_return_items), 0);
        AppDriver.tap(ghee.findViewById(R.id.tv_select_item));
        // The ghee's count is lowered before submitting, and the details then show "Qty returned
        // 1".
        AppDriver.tap(ghee.findViewById(R.id.btn_decrease_rtn_item));
        AppDriver.tap(ghee.findViewById(R.id.tv_spinner_rtn_reason));
        app.settle();
        // A return reason must be chosen from this dialog for the request to go through.
        AppDriver.tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_rtn_reasons), 0));
        app.settle();
        AppDriver.tap(returns.findViewById(R.id.btn_rtn_rqst));
        app.settle();

        assertEquals("Delivered,Return requested", text(row(details, 0), R.id.tvOrderHeaderOrderStatus));
        List<String> shown = new ArrayList<>();
        // Rows after the footer show the return, and only the ghee, the one item sent back.
        for (int i = 4; i < details.getAdapter().getItemCount(); i++) {
            shown.addAll(texts(row(details, i)));
        }
        assertTrue(shown.toString(), shown.contains("RT101") && shown.contains("Patanjali Cow Ghee")
                && shown.contains("Qty returned 1") && !shown.contains("Patanjali Dant Kanti Toothpaste"));
    }

    @Test
    public void aRatingWithFactorsSavedThenReopenedShowsWhatWasSaved() {
        openOrders();
        RecyclerView details = openOrder("1001");
        // Rating right in the order's item row saves 4 stars. The edit screen then opens with
        // them.
        rate(row(details, 1).findViewById(R.id.item_rating_bar), 4);
        app.settle();
        AppDriver.tap(row(details, 1).findViewById(R.id.btn_edit_review));
        Activity rating = app.settle();
        assertEquals(4, Math.round(((RatingBar) rating.findViewById(R.id.ratingBar)).getRating()));
        rate(rating.findViewById(R.id.ratingBar), 5);
        RecyclerView factors = rating.findViewById(R.id.rv_order_rating);
        // Factor 0 is liked and factor 1 disliked, so that both kinds of choice are checked once
        // the review is reopened.
        AppDriver.tap(row(factors, 0).findViewById(R.id.chk_like));
        AppDriver.tap(row(factors, 1).findViewById(R.id.chk_dislike));
        ((EditText) rating.findViewById(R.id.edit_review_et)).setText("Fresh ghee");
        AppDriver.tap(rating.findViewById(R.id.rating_submit_button));
        app.settle();

        AppDriver.tap(row(details, 1).findViewById(R.id.btn_edit_review));
        Activity again = app.settle();
        factors = again.findViewById(R.id.rv_order_rating);
        assertEquals(5, Math.round(((RatingBar) again.findViewById(R.id.ratingBar)).getRating()));
        assertTrue(((CheckBox) row(factors, 0).findViewById(R.id.chk_like)).isChecked());
        assertTrue(((CheckBox) row(factors, 1).findViewById(R.id.chk_dislike)).isChecked());
        assertEquals("Fresh ghee", text(again.getWindow().getDecorView(), R.id.edit_review_et));
    }

    /** From the start, signed in: a store near home, the products (name, count) from its list, Order now, paid; Track order: the list. */
    private RecyclerView placeOrder(boolean cashOnDelivery, Object... productsAndCounts) {
        HomeActivity home = (HomeActivity) signIn("9876543210");
        // The store is chosen through Home's own change-store flow: the saved "Home" address
        // first, then the store.
        home.changeStore();
        tap(app.settle(), "Home");
        tap(app.settle(), "Patanjali Mega Store Haridwar");
        Activity shop = app.settle();
        // The arguments come in pairs, a product name and then its count.
        for (int i = 0; i < productsAndCounts.length; i += 2) {
            View row = withText(shop.getWindow().getDecorView(), (String) productsAndCounts[i]);
            // Climbs from the name's text view to the row that holds the add button.
            while (row.findViewById(R.id.btn_add_product_to_cart) == null) {
                row = (View) row.getParent();
            }
            AppDriver.tap(row.findViewById(R.id.btn_add_product_to_cart));
            // Starts at 1 because Add already put one in the cart: a count of 4 is Add plus three
            // taps on increase.
            for (int n = 1; n < (Integer) productsAndCounts[i + 1]; n++) {
                AppDriver.tap(row.findViewById(R.id.txt_increase_item));
            }
            app.settle();
        }
        AppDriver.tap(shop.findViewById(R.id.cart_items_container));
        AppDriver.tap(app.settle().findViewById(R.id.btn_order_now));
        Activity pay = app.settle();
        // Cash on delivery is confirmed in an extra dialog. Otherwise the order is paid without
        // it, from the wallet as the cancel test shows.
        if (cashOnDelivery) {
            tap(pay, "Cash on delivery");
        }
        tap(pay, "Place order");
        app.settle();
        if (cashOnDelivery) {
            AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit_button));
            app.settle();
        }
        // The payment screen's "Track order" leads to the orders list, which becomes the helpers'
        // screen.
        tap(pay, "Track order");
        orders = app.settle();
        return orders.findViewById(R.id.recyclerView);
    }

    private void tap(Activity screen, String text) {
        // Unlike CartScreens.tap, this looks at the screen before any dialog.
        View view = withText(screen.getWindow().getDecorView(), text);
        if (view == null && ShadowDialog.getLatestDialog() != null) {
            view = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        }
        // Climbs to the nearest view with a click listener, not merely one marked clickable.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        AppDriver.tap(view);
    }

    /** Back from the details and the list: Home. */
    private void back() {
        // Two backs: the first leaves the order details, the second leaves the list.
        orders.onBackPressed();
        app.settle();
        orders.onBackPressed();
        app.settle();
    }

    /** Signed in, the drawer's My orders; its list. */
    private RecyclerView openOrders() {
        signIn("9876543210");
        orders = openDrawerItem(R.id.nav_myOrder);
        return orders.findViewById(R.id.recyclerView);
    }

    /** Taps the order in the list; the details list. */
    private RecyclerView openOrder(String displayId) {
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // The row is found by display id, so it works wherever the list places the order.
        AppDriver.tap(row(list, rows(list).indexOf(displayId)));
        app.settle();
        return orders.findViewById(R.id.rcvOrderDetails);
    }

    /** The display ids of the list's rows, null for a date separator. */
    private List<String> rows(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only order rows have this id view; separators lack it and give null.
            View id = row(list, i).findViewById(R.id.orderDetailsHeaderOrderIdValue);
            ids.add(id == null ? null : ((TextView) id).getText().toString());
        }
        return ids;
    }

    /** The row at an adapter position, scrolled into view. */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Settling after the scroll makes the list bind the row, so the view holder is there to
        // read.
        app.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not visible is skipped along with its whole subtree. Blank texts are left
        // out and the rest are trimmed.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
                out.add(((TextView) view).getText().toString().trim());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** A finger lifted over the given star. */
    private static void rate(RatingBar bar, int stars) {
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // Aims at the middle of the given star. With 200 px of width and 5 stars, 4 stars gives x
        // = left padding + 200 × 3.5 / 5 = left padding + 140.
        float x = bar.getPaddingLeft() + width * (stars - 0.5f) / bar.getNumStars();
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        // The lift 50 ms after the press ends the touch at the same point, which sets the rating.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }
}
