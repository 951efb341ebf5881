/*
 * Holds the reply to a profile-add call: Gson fills the status, id and message fields from the
 * JSON keys named in their annotations, and the inherited local message decides success.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.google.gson.annotations.SerializedName;

public class AddProfileResponse extends BaseResponse {
    /**
     * Primitive int, so a reply without a status key leaves it at 0.
     */
    @SerializedName("status")
    int profileStatus;
    @SerializedName("id")
    int profileId;
    @SerializedName("message")
    String profileMsg;

    public int getProfileStatus() {
        return profileStatus;
    }

    public void setProfileStatus(int profileStatus) {
        this.profileStatus = profileStatus;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public String getProfileMsg() {
        return profileMsg;
    }

    public void setProfileMsg(String profileMsg) {
        this.profileMsg = profileMsg;
    }
}
