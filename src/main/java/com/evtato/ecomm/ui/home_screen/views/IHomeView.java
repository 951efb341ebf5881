/*
 * Declares what a home view must do: show a default store and address, fill user info, and check
 * location permission.
 */
package com.evtato.ecomm.ui.home_screen.views;

import com.evtato.ecomm.beans.Location;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

public interface IHomeView extends IEcommView {

    void setDefaultStore(Store store);

    void setUserInfo();

    void setAddress(Location location);

    void checkLocationPermission();
}
