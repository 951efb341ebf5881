/*
 * Declares the model contract for fetching nearby stores, answering asynchronously through a data
 * callback rather than a return value.
 */
package com.evtato.ecomm.ui.store.models;

import com.evtato.ecomm.beans.Location;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IStoreModel extends IEcommModel {
    void getStoresNearBy(Location currentLocation, int pin, IBaseModel.IDataCallback dataCallback);
}
