/*
 * Response holding a public map from each string key to a list of strings, state names to their
 * city names.
 */
package com.evtato.ecomm.platformutil.network.response;

import java.util.List;
import java.util.Map;

public class StateWiseCitiesResponse extends BaseResponse {

    public Map<String, List<String>> statesWithCities;
}
