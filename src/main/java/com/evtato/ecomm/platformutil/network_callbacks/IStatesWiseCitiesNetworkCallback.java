/*
 * Callback whose success result is a Map from String keys to lists of Strings; failure delivers a
 * Message.
 */
package com.evtato.ecomm.platformutil.network_callbacks;

import com.evtato.ecomm.beans.Message;

import java.util.List;
import java.util.Map;

public interface IStatesWiseCitiesNetworkCallback {
    void onSuccess(Map<String, List<String>> productProperty);
    void onFailure(Message message);
}
