/*
 * Response with two minimum-version strings from the reply, androidAppMinVersion and
 * callCenterAppMinVersion, kept exactly as sent, so comparing either with an installed version is
 * left to the caller.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAppVersionResponse extends BaseResponse {

    /**
     * Kept as text: plain string order puts "1.10" before "1.9", so a version must be parsed into
     * numbers before it is compared.
     */
    @Expose
    @SerializedName("androidAppMinVersion")
    private String androidAppMinVersion;
    @Expose
    @SerializedName("callCenterAppMinVersion")
    private String callCenterAppMinVersion;

    /**
     *
     * @return
     * The androidAppMinVersion
     */
    public String getAndroidAppMinVersion() {
        return androidAppMinVersion;
    }

    /**
     *
     * @param androidAppMinVersion
     * The androidAppMinVersion
     */
    public void setAndroidAppMinVersion(String androidAppMinVersion) {
        this.androidAppMinVersion = androidAppMinVersion;
    }

    /**
     *
     * @return
     * The callCenterAppMinVersion
     */
    public String getCallCenterAppMinVersion() {
        return callCenterAppMinVersion;
    }

    /**
     *
     * @param callCenterAppMinVersion
     * The callCenterAppMinVersion
     */
    public void setCallCenterAppMinVersion(String callCenterAppMinVersion) {
        this.callCenterAppMinVersion = callCenterAppMinVersion;
    }

}
