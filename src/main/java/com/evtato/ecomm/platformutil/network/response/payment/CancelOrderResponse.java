/*
 * Extends BaseResponse with nothing added, keeping this reply type distinct.
 */
package com.evtato.ecomm.platformutil.network.response.payment;

import com.evtato.ecomm.platformutil.network.response.BaseResponse;

public class CancelOrderResponse extends BaseResponse {}
