/*
 * Callback for an address fetch: the success path hands over a List of Address beans and the
 * failure path a Message bean.
 */
package com.evtato.ecomm.platformutil.network_callbacks;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Message;

import java.util.List;

public interface IGetAddressNetworkCallback {
    void onReceivedAddressesSuccessfully(List<Address> addresses);
    void onReceivingAddressFailed(Message message);
}
