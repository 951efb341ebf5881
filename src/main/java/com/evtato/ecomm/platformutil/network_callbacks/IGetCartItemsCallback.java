/*
 * Callback whose success method receives a String rather than item data; failure receives a
 * Message.
 */
package com.evtato.ecomm.platformutil.network_callbacks;

import com.evtato.ecomm.beans.Message;

public interface IGetCartItemsCallback {
    void onSuccess(String message);
    void onFailure(Message message);
}
