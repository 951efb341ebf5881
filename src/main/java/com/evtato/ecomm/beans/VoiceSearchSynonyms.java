/*
 * Holds a string-to-string synonym map in a public field that is null until assigned.
 */
package com.evtato.ecomm.beans;

import java.util.Map;

public class VoiceSearchSynonyms {
    public Map<String, String> synonyms;
}
