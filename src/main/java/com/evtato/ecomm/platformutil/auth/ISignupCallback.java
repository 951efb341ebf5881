/*
 * Receives sign-up results: plain success, a HashMap of destination attributes for verification,
 * or a failure Message.
 */
package com.evtato.ecomm.platformutil.auth;

import com.evtato.ecomm.beans.Message;

import java.util.HashMap;

public interface ISignupCallback {
    void onSuccess();

    void setForVerification(HashMap<String, String> destinationAttrs);

    void onFailure(Message message);
}
