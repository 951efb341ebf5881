/*
 * Sits between a caller and the Places full-screen autocomplete screen. It starts autocomplete
 * with a hint and initializes the Places SDK first if needed, using a stored key and the default
 * address language. Whatever result comes back is passed to its own caller, and then it finishes.
 * Autocomplete is launched only when there is no saved state, so recreation does not open a second
 * search.
 */
package com.evtato.ecomm.ui.add_address.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.orderme.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.evtato.ecomm.app.AppConfiguration;
import com.evtato.ecomm.beans.Language;
import com.evtato.ecomm.platformutil.sharedpref.PreferencesHelper;
import com.evtato.ecomm.utils.IConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class PlacesWrapperActivity extends AppCompatActivity {

    private static final String KEY_HINT = "key_hint";

    /**
     * The caller gets the result in its onActivityResult under requestCode; a null or empty hint
     * falls back to a default string.
     */
    public static void startPlacesWrapperActivityForResult(int requestCode, Activity activity, String hint) {

        Intent homeIntent = new Intent(activity, PlacesWrapperActivity.class);
        homeIntent.putExtra(KEY_HINT, hint);
        activity.startActivityForResult(homeIntent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_places_wrapper_new);

        if (savedInstanceState == null) {
            startPlacesAutocompleteActivity(null, getIntent().getStringExtra(KEY_HINT));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result, including a cancel, whose data may be null.
        super.onActivityResult(requestCode, resultCode, data);

        // Pass the autocomplete result straight back to the caller
        setResult(resultCode, data);
        finish();
    }

    private void startPlacesAutocompleteActivity(LatLng latLng, String hint) {

        // Initialization happens only when the SDK is not yet set up. With no stored key the
        // activity finishes without setting a result, so the caller sees RESULT_CANCELED.
        if (!Places.isInitialized()) {
            String googlePlacesApiKey = PreferencesHelper.getInstance().getPreferenceValue("places_api_key", "");
            if (TextUtils.isEmpty(googlePlacesApiKey)) {
                finish();
                return;
            }
            Language defaultLanguage = AppConfiguration.getAddressDefaultLanguage();
            // The locale is built from the configured language's ISO name and is used for the
            // returned place data.
            Places.initialize(this, googlePlacesApiKey, new Locale(defaultLanguage.getISOname()));
        }

        // These fields decide which place data the result carries, which the caller reads through
        // new Address(place).
        ArrayList<Place.Field> placeFields = new ArrayList<>();
        placeFields.add(Place.Field.NAME);
        placeFields.add(Place.Field.ADDRESS);
        placeFields.add(Place.Field.ADDRESS_COMPONENTS);
        placeFields.add(Place.Field.LAT_LNG);
        placeFields.add(Place.Field.NAME);

        String defaultHint = getString(R.string.places_picker_hint_add_address_str);
        // Null or empty hint gives the default string, for example on the first search from
        // searchArea.
        String finalHint = TextUtils.isEmpty(hint) ? defaultHint : hint;

        // Suggestions are limited to a single country code, and the result returns to this
        // activity's onActivityResult.
        startActivityForResult(new Autocomplete.IntentBuilder
                (AutocompleteActivityMode.FULLSCREEN, placeFields).setHint(finalHint)
                .setCountries(Collections.singletonList("IN"))
                .build(this), IConstants.AUTOCOMPLETE_REQUEST_CODE);
    }
}
