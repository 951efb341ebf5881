/*
 * Delivers a user's attributes as a string map on success, or a Message on failure.
 */
package com.evtato.ecomm.platformutil.auth;

import com.evtato.ecomm.beans.Message;

import java.util.Map;

public interface IGetUserAttrCallBack {
    void onSuccess(Map<String, String> userAttr);

    void onFailure(Message message);

}
