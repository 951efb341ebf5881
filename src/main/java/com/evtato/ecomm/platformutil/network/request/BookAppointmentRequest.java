/*
 * POST request that books an appointment, sending an Appointment as the body with an explicit JSON
 * content type. It is created only through BookAppointmentBuilder, whose build() returns null when
 * the base validation fails.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.beans.Appointment;

public class BookAppointmentRequest extends NetworkRequest {

    private static String TAG = BookAppointmentRequest.class.getSimpleName();

    private BookAppointmentRequest(BookAppointmentBuilder builder){
        super(builder.uri, builder.method);
        // Key and value equal Constants.KEY_HEADER_CONTENT_TYPE and
        // Constants.VALUE_APPLICATION_JSON, written here as literals.
        addHeaderParam("Content-Type","application/json");
        setPostData(builder.appointmentRequestBean);
    }

    public static class BookAppointmentBuilder extends RequestBuilder{

        Appointment appointmentRequestBean;

        public BookAppointmentBuilder(){
            super(URI.POST_BOOK_APPOINTMENT, Method.POST);
        }

        public BookAppointmentBuilder fromAppointmentRequest(Appointment appointmentRequestBean){
            this.appointmentRequestBean = appointmentRequestBean;
            return this;
        }

        public BookAppointmentRequest build(){
            if (!isValidRequest()){
                return null;
            }
            return new BookAppointmentRequest(this);
        }

        /**
         * Delegates wholly to the base check, so a null appointment is not rejected and reaches
         * setPostData.
         */
        @Override
        protected boolean isValidRequest() {
            if (!super.isValidRequest()){
                return false;
            }
            return true;
        }
    }
}
