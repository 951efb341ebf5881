/*
 * Bean for a booked appointment whose status, id and message fields Gson fills from the JSON keys
 * status, id and message; unlike the response classes it extends BaseBean, so it has no success
 * check of its own and is carried inside BookAppointmentResponse.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.BaseBean;

public class BookAppointment extends BaseBean {
    @SerializedName("status")
    int appointmentStatus;
    @SerializedName("id")
    int appointmentId;
    @SerializedName("message")
    String appointmentMsg;

    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(int appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public int getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(int appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getAppointmentMsg() {
        return appointmentMsg;
    }

    public void setAppointmentMsg(String appointmentMsg) {
        this.appointmentMsg = appointmentMsg;
    }
}
