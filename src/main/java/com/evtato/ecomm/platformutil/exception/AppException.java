/*
 * Application exception that carries a user-facing message and a Message.MessageCode. Each
 * constructor logs a separate log message under its tag and prints the stack trace as soon as the
 * exception is created, not only when it is thrown.
 */
package com.evtato.ecomm.platformutil.exception;

import android.util.Log;

import com.evtato.ecomm.beans.Message;

public class AppException extends Exception {


    private final String TAG = "InventoryException";

    String errorMessage;
    Message.MessageCode errMessageCode;

    /**
     * Without an explicit code, the exception defaults to no_data_found.
     */
    public AppException(String message, String logMessage) {
        super(message);
        setErrorMessage(message);
        setErrMessageCode(Message.MessageCode.no_data_found);
        Log.e(TAG, logMessage);
        printStackTrace();
    }

    public AppException(String message, String logMessage, Message.MessageCode errMessageCode) {
        super(message);
        setErrorMessage(message);
        setErrMessageCode(errMessageCode);
        Log.e(TAG, logMessage);
        printStackTrace();
    }


    /**
     * Prints the stack trace again; it adds no new information.
     */
    public void logException() {

        printStackTrace();
    }

    public Message.MessageCode getErrMessageCode() {
        return errMessageCode;
    }

    public void setErrMessageCode(Message.MessageCode errMessageCode) {
        this.errMessageCode = errMessageCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
