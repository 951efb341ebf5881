package com.evtato.ecomm.beans;

import java.util.Map;

/**
 * Spoken quantity words to numbers ("two" to "2") and unit words to units ("kilo" to "kg").
 */
public class SearchQtyVolumeBean extends BaseBean {
    private Map<String, String> volumes;
    private Map<String, String> units;

    public Map<String, String> getVolumes() {
        return volumes;
    }

    public Map<String, String> getUnits() {
        return units;
    }
}
