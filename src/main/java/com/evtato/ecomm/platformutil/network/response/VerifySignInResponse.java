package com.evtato.ecomm.platformutil.network.response;

/**
 * Same tokens as VerifySignUpResponse.
 */
public class VerifySignInResponse extends VerifySignUpResponse {}
