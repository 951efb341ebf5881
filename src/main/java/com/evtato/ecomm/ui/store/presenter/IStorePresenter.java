/*
 * Declares the presenter call that starts a nearby-store lookup for a location and pin.
 */
package com.evtato.ecomm.ui.store.presenter;

import com.evtato.ecomm.beans.Location;
import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface IStorePresenter extends IEcommPresenter {
    void getStoresNearBy(Location currentlocation, int pin);
}
