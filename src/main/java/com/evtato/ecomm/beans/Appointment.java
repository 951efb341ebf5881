package com.evtato.ecomm.beans;

/**
 * Body of the book-appointment request; Gson sends the fields under their own names.
 */
public class Appointment extends BaseBean {
    private int patientId;
    private String doctorType;
    private boolean active;
    private Location location;

    public Appointment(int patientId, String doctorType, boolean active, Location location) {
        this.patientId = patientId;
        this.doctorType = doctorType;
        this.active = active;
        this.location = location;
    }
}
