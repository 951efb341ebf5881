package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * Stand-in for Place of the Places SDK before 4.x (the served versions no longer have its name,
 * address and lat/lng members): a place picked on the autocomplete screen. Fields that were not
 * asked for are null.
 */
public class Place implements Serializable {

    public enum Field {
        NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG
    }

    private final String name;
    private final String address;
    private final AddressComponents addressComponents;
    // LatLng is not Serializable, so the coordinates are kept as numbers
    private final Double latitude;
    private final Double longitude;

    public Place(String name, String address, AddressComponents addressComponents, LatLng latLng) {
        this.name = name;
        this.address = address;
        this.addressComponents = addressComponents;
        this.latitude = latLng == null ? null : latLng.latitude;
        this.longitude = latLng == null ? null : latLng.longitude;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public LatLng getLatLng() {
        return latitude == null ? null : new LatLng(latitude, longitude);
    }

    @Override
    public String toString() {
        return "Place{name=" + name + ", address=" + address + ", addressComponents=" + addressComponents
                + ", latLng=" + getLatLng() + "}";
    }
}
