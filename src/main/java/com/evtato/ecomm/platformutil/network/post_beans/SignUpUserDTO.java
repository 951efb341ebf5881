/*
 * Sign-up body with a country code and the user's number, sent under the keys "countryCode" and
 * "mobileNo". There are no accessors, so values go in through the constructor or direct field
 * access.
 */
package com.evtato.ecomm.platformutil.network.post_beans;

import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.BaseBean;

public class SignUpUserDTO extends BaseBean {
    @SerializedName("mobileNo")
    String userNumber;

    @SerializedName("countryCode")
    String countryCode;

    public SignUpUserDTO(String countryCode, String userNumber) {
        this.countryCode = countryCode;
        this.userNumber = userNumber;
    }

    /**
     * Leaves both fields null.
     */
    public SignUpUserDTO() {

    }
}
