// List and delete addresses, add / edit an address with the PIN check, pick a state.
package com.evtato.ecomm.ui.address_list;

import static com.evtato.ecomm.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtato.ecomm.AppDriver;
import com.evtato.ecomm.AppTestBase;
import com.evtato.ecomm.platformutil.auth.AuthHelper;
import com.evtato.ecomm.ui.add_address.views.AddAddressActivityNew;
import com.evtato.ecomm.ui.address_list.views.AddressListActivity;
import com.evtato.ecomm.utils.addressList.UserSavedAddressList;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixroro.orderme.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Each test signs in, drives the real address screens, and checks every outcome twice. It checks
 * what the screen shows through app.texts(), and what the server saved by reading its address book
 * over HTTP.
 */
public class AddressListTest extends AppTestBase {

    /** A new process starts with an empty address cache; the test JVM keeps statics between tests. */
    @Before
    public void freshCache() {
        // Clearing here means each test's list is built only from what this test's server returns.
        UserSavedAddressList.getSavedAddressList().clearMap();
    }

    @Test
    public void listsTheAddressesAndDeletesOneAfterAsking() throws Exception {
        Activity list = openAddresses();
        assertTrue(shows("Home") && shows("Office") && shows("Others") && shows("4B, Jwalapur, Haridwar"));

        // Tapping delete only opens the confirmation dialog. A2 must still be on the server until
        // the dialog's positive button is tapped.
        AppDriver.tap(row(list, "Office").findViewById(R.id.tvAddressItemDelete));
        app.settle();
        assertTrue(app.texts().contains("Do you want to delete this address?"));
        assertTrue(book().has("A2"));

        // Confirming removes the row and the server copy, while the other addresses stay listed.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAlertDialogPositive));
        app.settle();
        assertFalse(shows("Office"));
        assertTrue(shows("Home"));
        assertFalse(book().has("A2"));
    }

    @Test
    public void addsAnAddressWithAPickedStateAndWarnsOfAPinSomeStoresDoNotServe() throws Exception {
        Activity list = openAddresses();
        RecyclerView rv = list.findViewById(R.id.rcvMyAddresses);
        // The add-address control comes after the last row, so the list is scrolled to the end and
        // settled to bind it before the tap.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        app.settle();
        AppDriver.tap(list.findViewById(R.id.layoutAddAddressAdd));
        Activity form = app.settle();
        assertTrue(form instanceof AddAddressActivityNew);
        type(form, R.id.etAddAddressLine1, "21");
        type(form, R.id.etAddAddressLine2, "Ganga Vihar");
        type(form, R.id.etAddAddressArea, "Bahadrabad");
        type(form, R.id.etAddAddressCity, "Haridwar");
        type(form, R.id.etAddAddressFullName, "Ravi Sharma");
        type(form, R.id.etAddAddressPincode, "249410");
        app.settle();
        // The warning names the stores that cannot serve the PIN but does not block the form. The
        // address is still saved further down.
        assertTrue(app.texts().contains("Patanjali Warehouse Bahadrabad, Paridhan Warehouse Bahadrabad cannot deliver to PIN code 249410."));

        AppDriver.tap(form.findViewById(R.id.et_add_address_state));
        app.settle();
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("Choose your state", "Delhi", "Haryana")));
        SearchView search = form.findViewById(R.id.searchView);
        // Filtering and then clearing the query checks that an empty search brings back the whole
        // state list, not the last filtered one.
        search.setQuery("Uttara", false);
        app.settle();
        search.setQuery("", false);  // the search cleared: every state again
        app.settle();
        assertTrue(app.texts().contains("Delhi"));
        search.setQuery("Uttara", false);
        app.settle();
        // withText finds the state's label. Its parent is the picker row that takes the click and
        // writes the state into the form.
        AppDriver.tap(((View) withText(form.findViewById(R.id.rcvStateCityPicker), "Uttarakhand").getParent()));
        app.settle();
        assertEquals("Uttarakhand", ((EditText) form.findViewById(R.id.et_add_address_state)).getText().toString());

        AppDriver.tap(form.findViewById(R.id.btnSaveAddress));
        list = app.settle();
        assertTrue(list instanceof AddressListActivity);
        // The server gives the first new address the id A101. Both the picked state and the PIN
        // must have been saved with it.
        JsonObject added = book().getAsJsonObject("A101");
        assertEquals("Uttarakhand", added.get("state").getAsString());
        assertEquals("249410", added.get("pincode").getAsString());
        rv = list.findViewById(R.id.rcvMyAddresses);
        // The list is scrolled to the end again so the new row binds. The row must show the new
        // address and repeat the same PIN warning.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        app.settle();
        assertTrue(shows("21, Bahadrabad, Haridwar"));
        assertTrue(app.texts().contains("Patanjali Warehouse Bahadrabad, Paridhan Warehouse Bahadrabad cannot deliver to PIN code 249410."));
    }

    @Test
    public void anEmptyRequiredFieldSavesNothingAndAnEditChangesTheAddress() throws Exception {
        Activity list = openAddresses();
        // Edit prefills the form from the saved Office address, whose second street line was saved
        // empty.
        AppDriver.tap(row(list, "Office").findViewById(R.id.tvAddressItemEdit));
        Activity form = app.settle();
        assertEquals("Jwalapur", ((EditText) form.findViewById(R.id.etAddAddressArea)).getText().toString());
        assertEquals("", ((EditText) form.findViewById(R.id.etAddAddressLine2)).getText().toString());

        type(form, R.id.etAddAddressArea, "Ranipur More");
        // Non-English letters are refused as they are typed. A hint shows, the field is left
        // holding a single space, Save turns disabled, and the server copy keeps its old area.
        type(form, R.id.etAddAddressLine2, "स्टेशन रोड");
        assertTrue(shows("Please use English letters only."));
        assertEquals(" ", ((EditText) form.findViewById(R.id.etAddAddressLine2)).getText().toString());
        assertFalse(form.findViewById(R.id.btnSaveAddress).isEnabled());
        assertEquals("Jwalapur", book().getAsJsonObject("A2").get("area").getAsString());

        // Typing English text again hides the hint and lets Save through. The area and second
        // street line are then both stored under A2.
        type(form, R.id.etAddAddressLine2, "Station Road");
        assertFalse(shows("Please use English letters only."));
        AppDriver.tap(form.findViewById(R.id.btnSaveAddress));
        list = app.settle();
        assertTrue(list instanceof AddressListActivity);
        JsonObject edited = book().getAsJsonObject("A2");
        assertEquals("Ranipur More", edited.get("area").getAsString());
        assertEquals("Station Road", edited.get("streetAddress2").getAsString());
        assertTrue(shows("4B, Ranipur More"));
        assertFalse(shows("Jwalapur"));
    }

    private Activity openAddresses() {
        signIn("9876543210");
        return openDrawerItem(R.id.nav_myAddresses);
    }

    /**
     * Uses a substring match, because one row's line can join several address fields into one
     * text.
     */
    private boolean shows(String text) {
        for (String shown : app.texts()) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The list row whose title is the nickname. */
    private static View row(Activity list, String nickName) {
        // The nickname's text view sits somewhere inside a row. The loop climbs until it reaches
        // the RecyclerView's direct child, the row that holds the edit and delete controls.
        View title = withText(list.findViewById(R.id.rcvMyAddresses), nickName);
        View row = title;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The user's address book on the stand-in, by id. */
    private JsonObject book() throws Exception {
        // Reads the address book straight from the server with the app's current auth token. The
        // assertions therefore see what was saved, not what the screen shows. The reply is one
        // JSON object keyed by address id.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765/address/all").openConnection();
        c.setRequestProperty("Authorization", AuthHelper.getAuthClient().getAuthenticationToken());
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
