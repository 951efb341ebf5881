/*
 * Holds string constants: two user attribute keys and one retry-type value.
 */
package com.evtato.ecomm.platformutil.auth;

public class AuthConstants {
    public static final String ATTR_UNIQUE_ID = "custom:unique_id";
    public static final String ATTR_NUM = "phone_number";
    public static final String RETRY_TYPE_TEXT = "text";
}
