package com.valdelix.orderme.hms.api;

/**
 * Error body of the card module servers, as parsed by ErrorUtils. No field of it is read.
 */
public class ErrorModel {
}
