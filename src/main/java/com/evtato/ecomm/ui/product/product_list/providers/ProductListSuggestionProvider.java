/*
 * Keeps the user's recent search queries as suggestions, set up in the constructor with the
 * AUTHORITY string and the queries-only database mode.
 */
package com.evtato.ecomm.ui.product.product_list.providers;

import android.content.SearchRecentSuggestionsProvider;

public class ProductListSuggestionProvider extends SearchRecentSuggestionsProvider {
    public final static String AUTHORITY = "com.evtato.ecomm.ui.product.product_list.providers.ProductListSuggestionProvider";
    public final static int MODE = DATABASE_MODE_QUERIES;
    public ProductListSuggestionProvider(){
        setupSuggestions(AUTHORITY,MODE);
    }
}
