/*
 * Callback for deleting an address; success carries no data and failure carries a Message.
 */
package com.evtato.ecomm.platformutil.network_callbacks;

import com.evtato.ecomm.beans.Message;

public interface IDeleteAddressNetworkCallback {
    void onAddressDeletedSuccessfully();
    void onAddressDeletionfailed(Message message);
}
