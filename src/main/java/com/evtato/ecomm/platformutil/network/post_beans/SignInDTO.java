package com.evtato.ecomm.platformutil.network.post_beans;

/**
 * Same keys as SignUpUserDTO: countryCode and mobileNo.
 */
public class SignInDTO extends SignUpUserDTO {

    public SignInDTO(String countryCode, String userNumber) {
        super(countryCode, userNumber);
    }
}
