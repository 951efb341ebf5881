/*
 * Model contract for the address-list screen, in which deleteAddress reports its outcome through
 * the given callback instead of a return value.
 */
package com.evtato.ecomm.ui.address_list.models;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.platformutil.network_callbacks.IDeleteAddressNetworkCallback;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IAddressListModel extends IEcommModel {


    void deleteAddress(Address address, IDeleteAddressNetworkCallback callback);
}
