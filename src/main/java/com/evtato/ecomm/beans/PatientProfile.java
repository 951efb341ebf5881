/*
 * Collects a new patient profile through setters alone; nothing here reads the fields, which Gson
 * serialises under their Java names because no @SerializedName is given.
 */
package com.evtato.ecomm.beans;

/**
 * Body of the add-profile request; Gson sends the fields under their own names.
 */
public class PatientProfile extends BaseBean {
    private String id;
    private String firstName;
    private String lastName;
    private String mobileNo;
    private String whatsAppMobileNo;
    /**
     * age and pinCode are ints, so if their setters are not called they go out as 0, not as
     * missing values.
     */
    private int age;
    private String gender;
    private int pinCode;
    private String language;

    public void setId(String id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setWhatsAppMobileNo(String whatsAppMobileNo) {
        this.whatsAppMobileNo = whatsAppMobileNo;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPinCode(int pinCode) {
        this.pinCode = pinCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
