/*
 * Wraps one BookAppointment in a response, so callers check isSuccessFull before reading the
 * booking, which stays null until set.
 */
package com.evtato.ecomm.platformutil.network.response;

public class BookAppointmentResponse extends BaseResponse {

    BookAppointment bookAppointment;

    public BookAppointment getBookAppointment() {
        return bookAppointment;
    }

    public void setBookAppointment(BookAppointment bookAppointment) {
        this.bookAppointment = bookAppointment;
    }
}
