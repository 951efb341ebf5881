package com.rilixtech.widget.countrycodepicker;

/**
 * Stand-in for Country of the CountryCodePicker library (com.rilixtech.widget.countrycodepicker,
 * not served here): a region code such as "IN" and its calling code, such as 91.
 */
public class Country {
    private final String iso;
    private final int phoneCode;

    public Country(String iso, int phoneCode) {
        this.iso = iso;
        this.phoneCode = phoneCode;
    }

    public String getIso() {
        return iso;
    }

    public int getPhoneCode() {
        return phoneCode;
    }
}
