/*
 * A card record whose fields are matched to JSON keys by name, both in server replies and in the
 * "card" extra. Only getters are exposed. The three int fields read as 0 when their key is
 * missing.
 */
package com.valdelix.orderme.hms.models;

/**
 * A card holder's card as the card server returns it. It is also passed between the card screens as
 * JSON in the "card" extra. paymentStatus 1 means the registration is paid.
 */
public class CardModel {

    private String firstName;
    private String lastName;
    private String cardStatus;
    private String cardNumber;
    private String sex;
    private String dateOfBirth;
    private String mobileNumber;
    private String emailId;
    private String idProofType;
    private String idProofNumber;
    private String address;
    private String landmark;
    private String locality;
    private String city;
    private String district;
    private String state;
    private String pinCode;
    private String guardianName;
    /**
     * The spelling must stay as it is, because it has to match the key in the JSON.
     */
    private String nominieeName;
    private String relationShipNominee;
    private String rejectReason;
    /**
     * Primitive ints: a missing key gives 0, and a fractional number in the JSON makes Gson fail
     * to parse the whole card.
     */
    private int walletAddBal;
    private int registrationFee;
    private int paymentStatus;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getSex() {
        return sex;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getIdProofType() {
        return idProofType;
    }

    public String getIdProofNumber() {
        return idProofNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLocality() {
        return locality;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public String getNominieeName() {
        return nominieeName;
    }

    public String getRelationShipNominee() {
        return relationShipNominee;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public int getWalletAddBal() {
        return walletAddBal;
    }

    public int getRegistrationFee() {
        return registrationFee;
    }

    /**
     * Compare against 1; a 0 here covers both an unpaid registration and a reply without the key.
     */
    public int getPaymentStatus() {
        return paymentStatus;
    }
}
