/*
 * Declares a class with no fields or methods.
 */
package com.evtato.ecomm.utils;

public class PermissionHelperNew {
}
