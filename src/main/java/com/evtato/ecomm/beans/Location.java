package com.evtato.ecomm.beans;

/**
 * A point the stores are searched around: coordinates, a nickname for the place and its pin code
 * (0 when unknown).
 */
public class Location extends BaseBean {
    private double lat;
    private double lang;
    private String locationNickName;
    private int pinCode;

    public Location(double lat, double lang) {
        this.lat = lat;
        this.lang = lang;
    }

    public Location(double lat, double lang, String locationNickName) {
        this(lat, lang);
        this.locationNickName = locationNickName;
    }

    public double getLat() {
        return lat;
    }

    public double getLang() {
        return lang;
    }

    public String getLocationNickName() {
        return locationNickName;
    }

    public int getPinCode() {
        return pinCode;
    }

    public void setPinCode(int pinCode) {
        this.pinCode = pinCode;
    }
}
