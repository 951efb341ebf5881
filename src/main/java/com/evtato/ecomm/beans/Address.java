/*
 * Holds a delivery address that Gson maps to and from JSON. It can be built from a map position
 * alone, a Google Places result or a platform geocoder result. The Places and geocoder
 * constructors copy only the parts they find, so any other field stays null. Several display
 * methods join the filled parts in a fixed order through StringUtil.addString, and isValidAddress
 * checks the free-text fields through StringUtil.validateAddressString. Equality rests on the
 * server id alone, and placeholder addresses are marked by dummyID.
 */
package com.evtato.ecomm.beans;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.ui.store.StoreHelper;
import com.evtato.ecomm.utils.LocationUtils;
import com.evtato.ecomm.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Address extends BaseBean {
    /**
     * Id given to placeholder addresses from dummyAddress; equals treats all of them as equal
     * because they share it.
     */
    public static final String dummyID = "dummyID";
    @SerializedName("addressNickName")
    @Expose
    private String addressNickName;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;

    private String capturedAddress;

    /**
     * Named _default because default is a Java keyword; the JSON key stays default.
     */
    @SerializedName("default")
    @Expose
    private Boolean _default;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("houseNo")
    @Expose
    private String houseNo;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("streetAddress1")
    @Expose
    private String streetAddress1;
    @SerializedName("streetAddress2")
    @Expose
    private String streetAddress2;

    /**
     * Filled from the JSON key storesNotServicingThisAddress; getUndelieverableWHStores filters it
     * further.
     */
    @SerializedName("storesNotServicingThisAddress")
    @Expose
    private List<Store> unDelieverableStores;

    /**
     * Builds a placeholder address from a map position, setting only the coordinates, the pincode
     * and the dummyID id. If the postal code lookup throws IOException, the pincode becomes the
     * string 0 rather than staying null.
     */
    public static Address dummyAddress(LatLng position) {
        Address address = new Address();
        address.latitude = position.latitude;
        address.longitude = position.longitude;
        String pinCode;
        try {
            pinCode = LocationUtils.getPostalCodeByCoordinates(position.latitude, position.longitude);
        } catch (IOException e) {
            e.printStackTrace();
            pinCode = "0";
        }
        address.id = dummyID;
        address.pincode = pinCode;
        return address;
    }

    public String getAddressNickName() {
        return addressNickName;
    }

    public void setAddressNickName(String addressNickName) {
        this.addressNickName = addressNickName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Boolean getDefault() {
        return _default;
    }

    public void setDefault(Boolean _default) {
        this._default = _default;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    /**
     * Replaces a missing latitude with 0.0 and stores it, so after the first call the field is
     * never null; an address without coordinates therefore reports 0.0.
     */
    public Double getLatitude() {
        if (latitude == null)
            latitude = 0.0;
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Same lazy default as getLatitude: a missing longitude becomes, and stays, 0.0.
     */
    public Double getLongitude() {
        if (longitude == null)
            longitude = 0.0;
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreetAddress1(String streetAddress1) {
        this.streetAddress1 = streetAddress1;
    }

    public String getStreetAddress1() {
        return streetAddress1;
    }

    public String getStreetAddress2() {
        return streetAddress2;
    }

    public void setStreetAddress2(String streetAddress2) {
        this.streetAddress2 = streetAddress2;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Has two empty results with different meanings: null when the server list is null or empty,
     * and an empty list when stores exist but none passes
     * StoreHelper.shouldShowNonDeliveryWarning. Callers must handle both.
     */
    public ArrayList<Store> getUndelieverableWHStores() {
        ArrayList<Store> undelieverableStores = new ArrayList<>();
        if (unDelieverableStores != null && unDelieverableStores.size() > 0) {
            for (Store store : unDelieverableStores) {
                if (StoreHelper.shouldShowNonDeliveryWarning(store)) {
                    undelieverableStores.add(store);
                }
            }
        } else
            return null;
        return undelieverableStores;
    }

    public Address() {
    }

    /**
     * Builds an address from a Places result. The place name first fills area and streetAddress1.
     * Components are then read in list order, each matched by the first type in the else-if chain,
     * and a later match overwrites an earlier one. Example: a place named X with a
     * sublocality_level_1 component Y ends with area Y and streetAddress1 Y.
     */
    public Address(Place place) {
        if (place.getLatLng() != null) {
            setLatitude(place.getLatLng().latitude);
            setLongitude(place.getLatLng().longitude);
        }
        if (place.getName() != null) {
            setArea(place.getName());
            setStreetAddress1(place.getName());
        }

        if (place.getAddressComponents() != null) {
            for (AddressComponent addressComponent : place.getAddressComponents().asList()) {
                // A component tagged street_number or route is skipped even if it also carries a
                // later type such as postal_code, because the chain stops at its first match.
                if (addressComponent.getTypes().contains("street_number") || addressComponent.getTypes().contains("route")) {
                    // street number and route are not used
                } else if (addressComponent.getTypes().contains("sublocality_level_1")) {
                    if (addressComponent.getName() != null) {
                        setArea(addressComponent.getName());
                        setStreetAddress1(addressComponent.getName());
                    }
                } else if (addressComponent.getTypes().contains("administrative_area_level_2")) {
                    if (addressComponent.getName() != null) {
                        setCity(addressComponent.getName());
                    }
                } else if (addressComponent.getTypes().contains("administrative_area_level_1")) {
                    if (addressComponent.getName() != null) {
                        setState(addressComponent.getName());
                    }
                } else if (addressComponent.getTypes().contains("country")) {
                    if (addressComponent.getName() != null) {
                        setCountry(addressComponent.getName());
                    }
                } else if (addressComponent.getTypes().contains("postal_code")) {
                    if (addressComponent.getName() != null) {
                        setPincode(addressComponent.getName());
                    }
                }
            }
        }

    }

    public Address(android.location.Address address) {
        // Coordinates are copied only when both are non-zero; a result with latitude exactly 0
        // leaves both fields null, and the getters then report 0.0.
        if (address.getLatitude() != 0 && address.getLongitude() != 0) {
            setLatitude(address.getLatitude());
            setLongitude(address.getLongitude());
        }
        // Fields start null here, so these area checks give a first-wins fallback: sub-locality,
        // then locality, then feature name, each also copied into streetAddress1.
        if (area == null && address.getSubLocality() != null) {
            setArea(address.getSubLocality());
            setStreetAddress1(address.getSubLocality());
        }

        if (area == null && address.getLocality() != null) {
            setArea(address.getLocality());
            setStreetAddress1(address.getLocality());
        }

        if (area == null && address.getFeatureName() != null) {
            setArea(address.getFeatureName());
            setStreetAddress1(address.getFeatureName());
        }


        // City, state, country and pincode come one to one from sub-admin area, admin area,
        // country name and postal code when present.
        if (address.getSubAdminArea() != null) {
            setCity(address.getSubAdminArea());
        }

        if (address.getAdminArea() != null) {
            setState(address.getAdminArea());
        }

        if (address.getCountryName() != null) {
            setCountry(address.getCountryName());
        }

        if (address.getPostalCode() != null) {
            setPincode(address.getPostalCode());
        }
    }

    /**
     * Two addresses are equal when they are the same object or share a non-null id. Null and any
     * other type return false; other types go through the
     * ClassCastException branch.
     */
    @Override
    public boolean equals(Object obj) {
        try {
            Address other;
            other = (Address) obj;
            return other != null && (this == other || (id != null && id.equals(other.id)));

        } catch (ClassCastException e) {
            Log.e("errrror", "equals: " + e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Joins the filled parts in this order: nickname, house number or else streetAddress2, area,
     * city, state, pincode, country. The nickname gets a trailing dash when non-empty. Each later
     * part is passed to addString with a flag telling whether text already precedes it.
     */
    public String displayString() {
        String name = "";
        name = StringUtil.addString(name, addressNickName, false);
        if (name.length() > 0)
            name = name + " - ";

        //House Number
        if (!TextUtils.isEmpty(houseNo)) {
            // TextUtils.isEmpty treats null and empty alike, so a blank house number falls back to
            // streetAddress2.
            name = StringUtil.addString(name, houseNo, name.length() > 0);
        } else {
            name = StringUtil.addString(name, streetAddress2, name.length() > 0);
        }
        //Area
        name = StringUtil.addString(name, area, name.length() > 0);

        //City
        name = StringUtil.addString(name, city, name.length() > 0);

        //State
        name = StringUtil.addString(name, state, name.length() > 0);

        //Pincode
        name = StringUtil.addString(name, pincode, name.length() > 0);

        //Country
        name = StringUtil.addString(name, country, name.length() > 0);

        return name;
    }

    /**
     * Like displayString, but adds landmark after area, leaves out country, and ends with the
     * mobile number prefixed by Mobile - when one is set.
     */
    public String displaySmallString1() {
        String name = "";
        name = StringUtil.addString(name, addressNickName, false);
        // The dash is added only when the nickname produced text, so an address without one starts
        // with its house part.
        if (name.length() > 0)
            name = name + " - ";

        //House Number
        if (!TextUtils.isEmpty(houseNo)) {
            name = StringUtil.addString(name, houseNo, name.length() > 0);
        } else {
            name = StringUtil.addString(name, streetAddress2, name.length() > 0);
        }
        //Area
        name = StringUtil.addString(name, area, name.length() > 0);

        //Landmark
        name = StringUtil.addString(name, landmark, name.length() > 0);

        //City
        name = StringUtil.addString(name, city, name.length() > 0);

        //State
        name = StringUtil.addString(name, state, name.length() > 0);

        //Pincode
        name = StringUtil.addString(name, pincode, name.length() > 0);

        if (mobileNumber != null && !mobileNumber.isEmpty()) {
            name = StringUtil.addString(name, "Mobile - " + mobileNumber, name.length() > 0);
        }

        return name;
    }

    /**
     * Like displayString without the nickname; the first part is always passed with flag false
     * since nothing precedes it.
     */
    public String displaySmallString() {
        String name = "";
        //House Number
        if (!TextUtils.isEmpty(houseNo)) {
            name = StringUtil.addString(name, houseNo, false);
        } else {
            name = StringUtil.addString(name, streetAddress2, false);
        }
        //Area
        name = StringUtil.addString(name, area, name.length() > 0);

        //City
        name = StringUtil.addString(name, city, name.length() > 0);

        //State
        name = StringUtil.addString(name, state, name.length() > 0);

        //Pincode
        name = StringUtil.addString(name, pincode, name.length() > 0);

        //Country
        name = StringUtil.addString(name, country, name.length() > 0);

        return name;
    }

    /**
     * Only the locality parts (area, city, state and country), with no house, street, nickname or
     * pincode.
     */
    public String displayAreaString() {
        String name = "";

        //Area
        name = StringUtil.addString(name, area, name.length() > 0);

        //City
        name = StringUtil.addString(name, city, name.length() > 0);

        //State
        name = StringUtil.addString(name, state, name.length() > 0);

        //Country
        name = StringUtil.addString(name, country, name.length() > 0);

        return name;
    }

    /**
     * Returns the same value for every address, which keeps hashes equal for equal addresses
     * whatever their id, even after setId changes it.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public void setUnDelieverableStores(List<Store> undeliverableStores) {
        unDelieverableStores = undeliverableStores;
    }

    public boolean isValidAddress() {
        return isValidInput();
    }

    /**
     * Every non-null field among nickname, area, city, country, house number, landmark, both
     * street lines and full name must pass StringUtil.validateAddressString; null fields pass. Any
     * failing check falls through the nested ifs to return false. State, pincode and mobile number
     * are not checked here.
     */
    private boolean isValidInput() {
        if (addressNickName == null || StringUtil.validateAddressString(addressNickName))
            //Area
            if (area == null || StringUtil.validateAddressString(area))

                //City
                if (city == null || StringUtil.validateAddressString(city))

                    //Country
                    if (country == null || StringUtil.validateAddressString(country))

                        //House Number
                        if (houseNo == null || StringUtil.validateAddressString(houseNo)) {

                            if (landmark == null || StringUtil.validateAddressString(landmark))

                                // Street Address 1
                                if (streetAddress1 == null || StringUtil.validateAddressString(streetAddress1))
                                    // Street Address 2
                                    if (streetAddress2 == null || StringUtil.validateAddressString(streetAddress2))
                                        // Full Name
                                        if (fullName == null || StringUtil.validateAddressString(fullName))
                                            return true;
                        }
        return false;
    }

    /**
     * Returns the nickname combined with area through addString when that gives text. Otherwise it
     * returns the first non-null of house number, area, streetAddress2, city and state, or null.
     * These checks are for null only, so an empty house number is returned as an empty string.
     */
    public String getPreferredLocationName() {
        String name = getAddressNickName();
        name = StringUtil.addString(name, getArea(), !TextUtils.isEmpty(name));

        if (name != null && name.length() > 0)
            return name;

        //House Number
        if (getHouseNo() != null) {
            return getHouseNo();
        } else if (getArea() != null) {
            return getArea();
        } else if (getStreetAddress2() != null) {
            return getStreetAddress2();
        } else if (getCity() != null) {
            return getCity();
        } else if (getState() != null) {
            return getState();
        }
        return null;
    }
}
