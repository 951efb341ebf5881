/*
 * Receives sign-in results: user attributes on success, destination attributes through
 * setForVerification, or a failure Message.
 */
package com.evtato.ecomm.platformutil.auth;

import com.evtato.ecomm.beans.Message;

import java.util.Map;

public interface ISignInCallback {
    void onSuccess(Map<String, String> userAttr);

    void setForVerification(Map<String, String> destinationAttrs);

    void onFailure(Message message);
}
