/*
 * Callbacks a view receives from saving an address: success with its id, failure with a message,
 * and store availability for a pin code.
 */
package com.evtato.ecomm.ui.add_address.views;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

import java.util.List;

public interface IAddAddressView extends IEcommView {

    void onAddressSavedSuccessfully(String addressId);

    void onAddressSaveFailed(Message failureMessage);

    void setPinVerification(String pinCode,boolean isStoreAvailable,List<Store> stores,Message failureMessage);
}
