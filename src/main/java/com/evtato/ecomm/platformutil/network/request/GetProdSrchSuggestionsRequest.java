/*
 * Builds a request from a caller-supplied URI and method, adding the searchText and limit
 * parameters.
 */
package com.evtato.ecomm.platformutil.network.request;

public class GetProdSrchSuggestionsRequest extends NetworkRequest {

    public GetProdSrchSuggestionsRequest(URI uri, Method method, String searchText, int cityId) {
        super(uri, method);

        addParam("searchText", searchText);
        addParam("limit", cityId);
    }
}
