/*
 * Carries a request outcome: a MessageCode plus optional detail text, raw response, HTTP status
 * and extra code. A static list of connectivity and server-availability codes is filled once when
 * the class loads. isGlobalError checks the current code against that list, so callers can tell
 * those failures apart from request-specific ones.
 */
package com.evtato.ecomm.beans;

import java.util.ArrayList;

public class Message extends BaseBean {
    private MessageCode messageCode;
    private String extraMessage, rawResponse;
    /**
     * Both stay 0 until set, since no constructor assigns them.
     */
    private int httpCode, extraCode;
    /**
     * Shared by all instances; written only by the static initializer, read by isGlobalError.
     */
    private static ArrayList<MessageCode> globalErrors = new ArrayList<>();

    static {
        initGlobalErrors();
    }

    public Message(MessageCode messageCode) {
        this.messageCode = messageCode;
    }

    /**
     * Six codes count as global; internal_server_error and unknown_server_error are not among
     * them.
     */
    private static void initGlobalErrors() {
        globalErrors.add(MessageCode.connection_error);
        globalErrors.add(MessageCode.conn_time_out_error);
        globalErrors.add(MessageCode.network_error);
        globalErrors.add(MessageCode.server_not_found);
        globalErrors.add(MessageCode.server_broken);
        globalErrors.add(MessageCode.service_unavailable);

    }

    public Message(MessageCode messageCode, String extraMessage) {
        this.messageCode = messageCode;
        this.extraMessage = extraMessage;
    }

    public MessageCode getMessageCode() {
        return messageCode;
    }

    public String getExtraMessage() {
        return extraMessage;
    }

    public void setExtraMessage(String extraMessage) {
        this.extraMessage = extraMessage;
    }

    public void setRawResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public int getExtraCode() {
        return extraCode;
    }

    public void setExtraCode(int extraCode) {
        this.extraCode = extraCode;
    }

    public boolean isGlobalError() {
        // Checked on each call, so a later setMessageCode changes the result; network_error gives
        // true, invalid_password or null gives false.
        return globalErrors.contains(getMessageCode());
    }

    public void setMessageCode(MessageCode messageCode) {
        this.messageCode = messageCode;
    }

    public enum MessageCode {
        no_error,
        auth_verification_failed,
        auth_verification_failed_1,
        auth_resend_failed,
        unable_to_proceed,
        user_not_found,
        invalid_password,
        invalid_lamada,
        invalid_user,
        limit_exceed,
        limit_exceed_1,
        user_exists,
        user_not_confirmed,
        code_mismatch,
        session_expired,
        expired_code,
        payment_unsuccessful,
        order_failure,
        unknown_auth_error,
        not_authorized,
        invalid_param,
        unable_to_make_request,
        unable_to_sign_in,
        connection_error,
        conn_time_out_error,
        network_error,
        unknown_server_error,
        server_not_found,
        server_broken,
        service_unavailable,
        internal_server_error,
        store_not_found,
        no_data_found,
        data_error,
        samridhi_error
    }
}
