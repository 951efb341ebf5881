package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Autocomplete of the Places SDK before 4.x (the served versions no longer have it):
 * builds the intent of the stand-in autocomplete screen ({@link AutocompleteActivity}) and reads the
 * place it returns.
 */
public class Autocomplete {
    static final String EXTRA_PLACE = "places_place";
    static final String EXTRA_FIELDS = "places_fields";
    static final String EXTRA_HINT = "places_hint";
    static final String EXTRA_COUNTRIES = "places_countries";

    public static Place getPlaceFromIntent(Intent intent) {
        return (Place) intent.getSerializableExtra(EXTRA_PLACE);
    }

    public static class IntentBuilder {
        private final ArrayList<Place.Field> fields;
        private String hint;
        private ArrayList<String> countries = new ArrayList<>();

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = new ArrayList<>(fields);
        }

        public IntentBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        /** Region codes, such as "IN", that the picked place must lie in. */
        public IntentBuilder setCountries(List<String> countries) {
            this.countries = new ArrayList<>(countries);
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra(EXTRA_FIELDS, fields)
                    .putExtra(EXTRA_HINT, hint)
                    .putStringArrayListExtra(EXTRA_COUNTRIES, countries);
        }
    }
}
