/*
 * Marker contract adding no methods to IEcommModel, implemented by AddAddressParentModel.
 */
package com.evtato.ecomm.ui.add_address.models;

import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IAddAddressParentModel extends IEcommModel {
}
