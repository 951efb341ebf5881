// Card lookup and dashboard, view and update card details, card address form, balance, recharge, referrals.
package com.valdelix.orderme.hms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtato.ecomm.AppDriver;
import com.evtato.ecomm.AppTestBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdelix.orderme.hms.R;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * All tests but the application-form one sign in as 9876543210 through openDashboard; saves are
 * checked by reading the card back from the server with card().
 */
public class CardTest extends AppTestBase {

    @Test
    public void theDrawerLooksTheCardUpAndOpensTheDashboardOfAPaidCard() {
        Activity dashboard = openDashboard();
        assertTrue(dashboard instanceof CardDetailsActivity);
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("Ravi Sharma", "6080123456789012", "Active",
                "₹ 2000  Paid", "My card", "Recharge", "Card balance", "My referrals")));
    }

    @Test
    public void aNumberWithoutACardGetsTheApplicationForm() {
        signIn("9812345678");
        // The same drawer item as openDashboard; for 9812345678 it opens the application form, so
        // the screen depends on whether the number has a card.
        Activity form = openDrawerItem(com.ixroro.orderme.R.id.nav_samridhi_reg);
        // isShown also requires every ancestor to be visible, so the form's root is on screen and
        // not only inflated.
        assertTrue(form instanceof ApplySamridhiCardFormActivity && form.findViewById(R.id.rootView).isShown());
    }

    @Test
    public void myCardShowsItAndAnUpdateIsSavedOnTheStandIn() throws Exception {
        Activity myCard = openMenu(openDashboard(), "My card");
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("12/04/1985", "XXXX-XXXX-4321", "Anita Sharma")));

        tap(myCard, "Edit");
        Activity update = app.settle();
        ((EditText) update.findViewById(R.id.et_fname)).setText("Ravindra");
        // The calendar button has no text to tap by, so it is found as the third child of
        // clearTxt's parent; reordering that row breaks the lookup.
        AppDriver.tap(((ViewGroup) update.findViewById(R.id.clearTxt).getParent()).getChildAt(2));  // the calendar
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 0 is January and the field reads 25/01/1986.
        picker.updateDate(1986, 0, 25);
        AppDriver.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        app.settle();
        assertEquals("25/01/1986", ((EditText) update.findViewById(R.id.ext_DOB)).getText().toString());
        tap(update, "Save");

        // Save goes back to the same My card activity, which shows the new first name joined with
        // the unchanged surname.
        assertTrue(app.settle() == myCard && app.texts().contains("Ravindra Sharma") && app.texts().contains("25/01/1986"));
        JsonObject card = card("9876543210");
        assertEquals("Ravindra", card.get("firstName").getAsString());
        assertEquals("25/01/1986", card.get("dateOfBirth").getAsString());
        assertEquals("Anita Sharma", card.get("nominieeName").getAsString());

        // The dashboard also shows the new name, so it does not keep the name from its first load.
        myCard.onBackPressed();
        assertTrue(app.settle() instanceof CardDetailsActivity && app.texts().contains("Ravindra Sharma"));
    }

    @Test
    public void theAddressFormFillsFromThePinAndAsksWhichOffice() throws Exception {
        Activity myCard = openMenu(openDashboard(), "My card");
        tap(myCard, "Edit");
        Activity update = app.settle();
        // Tapping the address line opens the address form, whose state spinner starts on the saved
        // state.
        tap(update, "12 Shivlok Colony, Haridwar H.O, Uttarakhand, Haridwar, Uttarakhand, 249401");
        Activity form = app.settle();
        assertEquals("Uttarakhand", ((Spinner) form.findViewById(R.id.spinnerState)).getSelectedItem().toString());

        EditText zip = form.findViewById(R.id.editTextZip);
        zip.requestFocus();
        zip.setText("249402");
        // 249402 has one office, so locality and district are filled without a choice.
        app.settle();
        assertEquals("Jwalapur S.O", text(form, R.id.editTextLocality));
        assertEquals("Haridwar", text(form, R.id.editTextDistrict));

        zip.setText("249401");
        app.settle();
        // 249401 has two offices, so a dialog lists both for the user to pick from.
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("Haridwar H.O", "Har Ki Pauri S.O")));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewAddress), "Har Ki Pauri S.O");
        app.settle();
        assertEquals("Har Ki Pauri S.O", text(form, R.id.editTextLocality));
        assertEquals("Uttarakhand", text(form, R.id.editTextCity));
        assertEquals("Uttarakhand", ((Spinner) form.findViewById(R.id.spinnerState)).getSelectedItem().toString());

        // Confirm returns to the update form, which rebuilds the address line with the picked
        // office in place of Haridwar H.O; Save then stores it on the server.
        tap(form, "Confirm");
        assertTrue(app.settle() == update);
        assertTrue(app.texts().contains("12 Shivlok Colony, Har Ki Pauri S.O, Uttarakhand, Haridwar, Uttarakhand, 249401"));
        tap(update, "Save");
        app.settle();
        assertEquals("Har Ki Pauri S.O", card("9876543210").get("locality").getAsString());
    }

    @Test
    public void withoutTheStateListConfirmAsksForTheState() {
        Activity myCard = openMenu(openDashboard(), "My card");
        tap(myCard, "Edit");
        Activity update = app.settle();
        // With the server stopped before the form opens, the state list cannot load, so Confirm
        // shows a toast and the form stays open.
        server.stop();
        tap(update, "12 Shivlok Colony, Haridwar H.O, Uttarakhand, Haridwar, Uttarakhand, 249401");
        Activity form = app.settle();
        tap(form, "Confirm");
        app.settle();
        assertTrue(app.current() == form);
        assertEquals("Please select your state", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void balanceShowsTheStandInsBalance() {
        openMenu(openDashboard(), "Card balance");
        assertTrue(app.current() instanceof MyCardBalanceActivity);
        assertTrue(app.texts().contains("₹ 2000.00"));
    }

    @Test
    public void rechargeListsThePlansAndPaysTheStandInsOrderThroughTheGateway() throws Exception {
        Activity recharge = openMenu(openDashboard(), "Recharge");
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("500", "1000", "Pay ₹ 500")));
        assertEquals(3, ((RecyclerView) recharge.findViewById(R.id.rechargeRecyclerView)).getAdapter().getItemCount());
        // Picking a plan by its amount also changes the pay button to that amount.
        AppDriver.tap(recharge.findViewById(R.id.rechargeRecyclerView), "1000");
        app.settle();
        assertTrue(app.texts().contains("Pay ₹ 1000"));
        // The amount's parent is the plan's item view; the chosen one shows its check icon and is
        // narrower than the list.
        View chosen = (View) AppDriver.withText(recharge.findViewById(R.id.rechargeRecyclerView), "1000").getParent();
        assertTrue(chosen.findViewById(R.id.check_icon).isShown() && chosen.getWidth() < recharge.findViewById(R.id.rechargeRecyclerView).getWidth());

        tap(recharge, "Pay ₹ 1000");
        Activity checkout = app.settle();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getClass().getName());
        // The checkout receives its options as a JSON string in the OPTIONS extra; the order id
        // comes from the server's answer, so only its order_ prefix is checked.
        JSONObject options = new JSONObject(checkout.getIntent().getStringExtra("OPTIONS"));
        String order = options.getString("order_id");
        assertTrue(order.startsWith("order_"));
        // Razorpay amounts are in paise: ₹1000 times 100 is 100000.
        assertEquals(1000 * 100, options.getInt("amount"));

        // The checkout ends with result code 1 and a RESULT extra holding a payment id and the
        // same order id; the recharge screen has to treat this as paid.
        checkout.setResult(1, new Intent().putExtra("RESULT", new JSONObject().put("razorpay_payment_id", "pay_9")
                .put("razorpay_order_id", order).toString()));
        checkout.finish();
        app.settle();
        assertTrue(app.current() == recharge);
        // 3000 is the 2000 shown on the balance screen plus the 1000 paid, so the payment is
        // credited once.
        assertEquals(3000, card("9876543210").get("walletAddBal").getAsInt());
    }

    @Test
    public void referralsListTheCardsThatUsedThisNumber() {
        openMenu(openDashboard(), "My referrals");
        assertTrue(app.current() instanceof MyReferrerActivity);
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("Amit Kumar", "9811111111", "Active",
                "Neha Singh", "9822222222", "Blocked")));
    }

    private Activity openDashboard() {
        signIn("9876543210");
        return openDrawerItem(com.ixroro.orderme.R.id.nav_samridhi_reg);
    }

    private Activity openMenu(Activity dashboard, String item) {
        AppDriver.tap(dashboard.findViewById(R.id.recyclerViewMenu), item);
        return app.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, String text) {
        AppDriver.tap(activity.getWindow().getDecorView(), text);
    }

    /** The card as the stand-in answers the lookup by mobile number. */
    private static JsonObject card(String mobile) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765/hms/User/GetSamridhiUserMasterByMobileNumber?MobileNumber="
                + mobile).openConnection();
        // The lookup is a POST with the mobile number in the query string and no body.
        c.setRequestMethod("POST");
        // getInputStream throws IOException on an error status, which fails the test;
        // try-with-resources closes the stream.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
