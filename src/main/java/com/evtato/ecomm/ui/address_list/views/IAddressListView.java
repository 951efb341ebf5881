/*
 * Callbacks the address-list presenter calls on its view: load success with the list, load failure
 * with the message, deletion success with the removed address, and deletion failure with no
 * detail.
 */
package com.evtato.ecomm.ui.address_list.views;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

import java.util.List;

public interface IAddressListView extends IEcommView {
    void onReceivingAddressSuccessfully(List<Address> listAddress);

    void onReceivingAddressFailed(Message message);

    void onAddressDeleted(Address address);

    void onAddressDeletionFailed();
}
