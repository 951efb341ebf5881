/*
 * Reports whether a user is present, along with an attribute map, or a failure Message.
 */
package com.evtato.ecomm.platformutil.auth;

import com.evtato.ecomm.beans.Message;

import java.util.Map;

/**
 * Callback class useful for authentication
 */
public interface IUserStateCallback {
    /**
     * attrMap is a raw Map, so implementations must cast its keys and values.
     */
    void onSuccess(boolean isUserPresent, Map attrMap);

    void onFailure(Message message);
}
