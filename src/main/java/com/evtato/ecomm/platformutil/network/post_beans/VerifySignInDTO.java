/*
 * Adds the otp key to the sign-in body; all three values are fixed when the object is constructed.
 */
package com.evtato.ecomm.platformutil.network.post_beans;

import com.google.gson.annotations.SerializedName;

/**
 * SignInDTO with the OTP the user entered.
 */
public class VerifySignInDTO extends SignInDTO {

    @SerializedName("otp")
    String otp;

    public VerifySignInDTO(String countryCode, String userNumber, String otp) {
        super(countryCode, userNumber);
        this.otp = otp;
    }
}
