/*
 * Callback for an add-address request: onSuccess receives a plain String and onFailure a Message
 * bean.
 */
package com.evtato.ecomm.platformutil.network_callbacks;

import com.evtato.ecomm.beans.Message;

public interface IAddAddressNetworkCallBack {
    void onSuccess(String message);
    void onFailure(Message message);
}
