/*
 * Operations the address-list screen asks of its presenter: loading the saved addresses and
 * deleting one of them.
 */
package com.evtato.ecomm.ui.address_list.presenters;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.ui.middleware.session.presenter.ISessionHandlerPresenter;

public interface IAddressListPresenter extends ISessionHandlerPresenter {

    void getAddressList();

    void deleteAddress(Address address);
}
