package com.evtato.ecomm.platformutil.network.post_beans;

/**
 * Same body as CancelOrderReqBody, for cancelling a placed order by its orderID.
 */
public class CancelExistingOrderReqBody extends CancelOrderReqBody {
}
