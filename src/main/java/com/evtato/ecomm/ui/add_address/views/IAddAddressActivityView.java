/*
 * Contract for the host view told which address was saved when the flow completes.
 */
package com.evtato.ecomm.ui.add_address.views;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

public interface IAddAddressActivityView extends IEcommView {

    void onAddressSavedSuccessfully(Address address);
}
