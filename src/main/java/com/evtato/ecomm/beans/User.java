package com.evtato.ecomm.beans;

import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.platformutil.network.post_beans.UserDTO;

/**
 * The user signing in or up. The number is kept whole ("+919876543210"), without its code
 * ("9876543210"), and its code as text ("+91") and as a number (91).
 */
public class User extends BaseBean {
    @SerializedName("mobileNo")
    private String userNumber;
    @SerializedName("userId")
    private String userId;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;

    private int countryCode;
    private String numWithoutCode;
    private String userCountryCode;
    /**
     * Sign-in is by phone and OTP, so no password is ever set.
     */
    private String pass;

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getNumWithoutCode() {
        return numWithoutCode;
    }

    public void setNumWithoutCode(String numWithoutCode) {
        this.numWithoutCode = numWithoutCode;
    }

    public String getUserCountryCode() {
        return userCountryCode;
    }

    public void setUserCountryCode(String userCountryCode) {
        this.userCountryCode = userCountryCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPass() {
        return pass;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The body of the sign-up confirmation; the caller adds the OTP.
     */
    public UserDTO creteUserDTO() {
        return new UserDTO(firstName, lastName, userCountryCode, userNumber);
    }
}
