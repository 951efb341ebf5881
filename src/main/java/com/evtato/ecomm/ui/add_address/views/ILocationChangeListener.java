/*
 * Callbacks that keep an address and a map location picker in step, including recentering and
 * expansion state.
 */
package com.evtato.ecomm.ui.add_address.views;

import com.evtato.ecomm.beans.Address;

public interface ILocationChangeListener {

    void setAddress(Address selectedAddressInternal);

    void relocateCenter();

    void updateLocationFromMap(Address selectedLocationAddress, boolean fromTextChange);

    void isExpanded(boolean isExpanded);
}
