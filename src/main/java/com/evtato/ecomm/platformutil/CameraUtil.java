/*
 * Declares a class with no fields or methods.
 */
package com.evtato.ecomm.platformutil;

public class CameraUtil {
}
