package com.evtato.ecomm.app;

import com.evtato.ecomm.beans.Language;

/**
 * Fixed app settings.
 */
public class AppConfiguration {

    /**
     * Addresses are entered and searched in English (the address checks accept plain ASCII only).
     */
    public static Language getAddressDefaultLanguage() {
        return Language.ENGLISH;
    }
}
