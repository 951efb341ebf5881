/*
 * Lets the add-address flow tell the host presenter which address was saved.
 */
package com.evtato.ecomm.ui.add_address.presenter;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface IAddAddressParentPresenter extends IEcommPresenter {
    void onAddressSaved(Address address);
}
