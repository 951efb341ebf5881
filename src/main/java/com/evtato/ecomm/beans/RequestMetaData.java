/*
 * Collects request metadata as a string map; the two-argument constructor seeds source and the
 * action's enum name, such as GET_BASKET.
 */
package com.evtato.ecomm.beans;

import java.util.HashMap;

public class RequestMetaData {
    private HashMap<String, String> data;
    public RequestMetaData(String source, Action action) {
        data = new HashMap<>();
        data.put("source", source);
        data.put("action", action.toString());
    }
    public RequestMetaData() {
        data = new HashMap<>();
    }
    /**
     * Writing source or action here replaces the value set by the constructor.
     */
    public void addExtraValues(String key, String value) {
        data.put(key, value);
    }
    public HashMap<String, String> getData() {
        return data;
    }
    public enum Action{
        RESEND_CODE,
        GET_BASKET
    }
}
