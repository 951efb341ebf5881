/*
 * Adds no fields; a reply holds only what BaseResponse declares.
 */
package com.evtato.ecomm.platformutil.network.response;

public class DeleteAddressResponse extends BaseResponse {}
