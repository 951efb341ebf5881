/*
 * Unlike the Places SDK's screen, which lists predictions as the user types, this stub shows one
 * text field and an OK button and returns at once with the single Place the typed text gives.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the autocomplete screen of the Places SDK before 4.x (Google's places service is not
 * reached here). It returns the place typed into it: the text is its name, and the device's
 * Geocoder, when it finds the text in one of the asked-for countries, gives its address, parts and
 * lat/lng. Only the asked-for fields are filled. Back returns RESULT_CANCELED.
 */
public class AutocompleteActivity extends Activity {
    private static final String TAG = "AutocompleteActivity";

    private EditText query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        query = new EditText(this);
        query.setHint(getIntent().getStringExtra(Autocomplete.EXTRA_HINT));
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                returnPlace();
                return true;
            }
        });
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnPlace();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(query);
        layout.addView(ok);
        setContentView(layout);
    }

    private void returnPlace() {
        String text = query.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        List<?> fields = (List<?>) getIntent().getSerializableExtra(Autocomplete.EXTRA_FIELDS);
        Address found = lookUp(text);
        String address = text;
        AddressComponents components = null;
        LatLng latLng = null;
        if (found != null) {
            if (found.getAddressLine(0) != null) {
                address = found.getAddressLine(0);
            }
            List<AddressComponent> parts = new ArrayList<>();
            addPart(parts, found.getSubLocality(), "sublocality_level_1");
            addPart(parts, found.getSubAdminArea(), "administrative_area_level_2");
            addPart(parts, found.getAdminArea(), "administrative_area_level_1");
            addPart(parts, found.getCountryName(), "country");
            addPart(parts, found.getPostalCode(), "postal_code");
            components = new AddressComponents(parts);
            if (found.hasLatitude() && found.hasLongitude()) {
                latLng = new LatLng(found.getLatitude(), found.getLongitude());
            }
        }
        Place place = new Place(fields.contains(Place.Field.NAME) ? text : null,
                fields.contains(Place.Field.ADDRESS) ? address : null,
                fields.contains(Place.Field.ADDRESS_COMPONENTS) ? components : null,
                fields.contains(Place.Field.LAT_LNG) ? latLng : null);
        // This stub always ends with RESULT_OK once text is entered, even when the Geocoder fails
        // or finds nothing; the Places SDK's screen can also end with
        // AutocompleteActivity.RESULT_ERROR, which this stub does not define.
        setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place));
        finish();
    }

    private Address lookUp(String text) {
        List<String> countries = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_COUNTRIES);
        Locale locale = Places.getLocale() != null ? Places.getLocale() : Locale.getDefault();
        try {
            List<Address> results = new Geocoder(this, locale).getFromLocationName(text, 5);
            for (Address result : results == null ? Collections.<Address>emptyList() : results) {
                if (countries == null || countries.isEmpty() || countries.contains(result.getCountryCode())) {
                    return result;
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "lookUp: " + e.getMessage());
        }
        return null;
    }

    private static void addPart(List<AddressComponent> parts, String name, String type) {
        if (name != null) {
            parts.add(new AddressComponent(name, Collections.singletonList(type)));
        }
    }
}
