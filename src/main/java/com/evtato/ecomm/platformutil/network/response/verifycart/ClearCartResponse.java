/*
 * Adds no fields, so only the inherited BaseResponse state is parsed.
 */
package com.evtato.ecomm.platformutil.network.response.verifycart;

import com.evtato.ecomm.platformutil.network.response.BaseResponse;

public class ClearCartResponse extends BaseResponse {
}
