package com.evtato.ecomm.platformutil.network.response;

/**
 * Carries no payload; a success means the OTP was sent.
 */
public class SignInResponse extends BaseResponse {}
