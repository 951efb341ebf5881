/*
 * Extends the sign-up body with the user's names and an OTP for the confirm call. The constructor
 * sets the names and the number, and the OTP is added afterwards through setOtp.
 */
package com.evtato.ecomm.platformutil.network.post_beans;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-up confirmation: the new user's names and number with the OTP.
 */
public class UserDTO extends SignUpUserDTO {

    @SerializedName("firstName")
    String firstName;

    @SerializedName("lastName")
    String lastName;

    /**
     * Stays null until setOtp is called.
     */
    @SerializedName("otp")
    String otp;

    public UserDTO(String firstName, String lastName, String countryCode, String userNumber) {
        super(countryCode, userNumber);
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
