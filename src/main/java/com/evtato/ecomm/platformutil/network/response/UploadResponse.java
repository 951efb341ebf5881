/*
 * Response adding nothing to BaseResponse, so callers learn only success or the local message.
 */
package com.evtato.ecomm.platformutil.network.response;

public class UploadResponse extends BaseResponse {
}
