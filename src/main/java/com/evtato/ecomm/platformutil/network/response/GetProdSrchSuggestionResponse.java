/*
 * Read-only list parsed from the suggestions key; getSuggestions returns null when the reply lacks
 * that key.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProdSrchSuggestionResponse extends BaseResponse {

    @SerializedName("suggestions")
    @Expose
    private List<String> suggestions;

    public List<String> getSuggestions() {
        return suggestions;
    }
}
