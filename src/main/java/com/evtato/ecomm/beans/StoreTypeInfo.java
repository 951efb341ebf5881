/*
 * Describes a store type's logo and its active and inactive pin image URLs; directoryName derives
 * a folder name from storeType through StringUtil.
 */
package com.evtato.ecomm.beans;

import com.evtato.ecomm.utils.StringUtil;

public class StoreTypeInfo extends BaseBean {
    public static final String RESOURCE_DOWNLOAD_COMPLETE_EVENT = "RESOURCE_DOWNLOAD_COMPLETE_EVENT";
    public String storeType;
    public String logoUrl;
    public String activePinUrl;
    public String inactivePinUrl;

    public String directoryName() {
        return StringUtil.directoryNameFromStoreName(storeType);
    }
}
