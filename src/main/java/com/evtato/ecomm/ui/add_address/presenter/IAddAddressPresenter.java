/*
 * Actions the add-address form asks of its presenter: save an address or verify a pin code.
 */
package com.evtato.ecomm.ui.add_address.presenter;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface IAddAddressPresenter extends IEcommPresenter{
    void saveAddress(Address address);
    void verifyPincode(String pinCode);
}
