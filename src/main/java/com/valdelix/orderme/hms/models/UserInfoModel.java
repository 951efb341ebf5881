/*
 * Holds the registration details sent as the body of registerCardDetailsByMobile: personal,
 * contact, address, identity, nominee and payment fields. Every field has a plain getter and
 * setter that store the value unchanged, with no checks. No field has a serialized-name
 * annotation, so under Gson's default naming each JSON key is the field name exactly as written.
 * Renaming a field, even only its case or spelling, changes the key the server receives.
 */
package com.valdelix.orderme.hms.models;

public class UserInfoModel {

    /**
     * The explicit null is the same as the default; the other String fields are also null until
     * set.
     */
    private String FirstName = null;

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getGuardianName() {
        return GuardianName;
    }

    public void setGuardianName(String guardianName) {
        GuardianName = guardianName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public String getPinCode() {
        return PinCode;
    }

    public void setPinCode(String pinCode) {
        PinCode = pinCode;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLandmark() {
        return Landmark;
    }

    public void setLandmark(String landmark) {
        Landmark = landmark;
    }

    public String getLocality() {
        return Locality;
    }

    public void setLocality(String locality) {
        Locality = locality;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getIdProofType() {
        return IdProofType;
    }

    public void setIdProofType(String idProofType) {
        IdProofType = idProofType;
    }

    public String getIdProofNumber() {
        return IdProofNumber;
    }

    public void setIdProofNumber(String idProofNumber) {
        IdProofNumber = idProofNumber;
    }

    public String getReferralCode() {
        return ReferralCode;
    }

    public void setReferralCode(String referralCode) {
        ReferralCode = referralCode;
    }

    /**
     * The accessor names keep the field's spelling; the field name, not the accessor name, is what
     * Gson's default naming puts in the JSON.
     */
    public String getNominieeName() {
        return NominieeName;
    }

    public void setNominieeName(String nominieeName) {
        NominieeName = nominieeName;
    }

    public String getRelationShipNominee() {
        return RelationShipNominee;
    }

    public void setRelationShipNominee(String relationShipNominee) {
        RelationShipNominee = relationShipNominee;
    }

    /**
     * Being an int, the fee defaults to 0 when never set, so a missing value is sent as 0 rather
     * than left out.
     */
    public int getRegistrationFee() {
        return RegistrationFee;
    }

    public void setRegistrationFee(int registrationFee) {
        RegistrationFee = registrationFee;
    }

    /**
     * Also an int defaulting to 0, and it shares its name with the WalletAddBal query parameter of
     * createOrderByMobile.
     */
    public int getWalletAddBal() {
        return WalletAddBal;
    }

    public void setWalletAddBal(int walletAddBal) {
        WalletAddBal = walletAddBal;
    }

    /**
     * These fields are declared after the accessors; their position has no effect on access or on
     * the JSON produced.
     */
    private String LastName;
    private String DateOfBirth;
    private String Sex;
    private String GuardianName;
    private String MobileNumber;
    private String EmailId;
    private String PinCode;
    private String Address;
    private String Landmark;
    private String Locality;
    private String City;
    private String District;
    private String State;
    private String IdProofType;
    private String IdProofNumber;
    private String ReferralCode;
    private String NominieeName;
    private String RelationShipNominee;
    private int RegistrationFee;
    private int WalletAddBal;


}
