/*
 * Behaviourless model that the add-address activity presenter declares as its model type.
 */
package com.evtato.ecomm.ui.add_address.models;

import com.evtato.ecomm.ui.middleware.models.EcommModel;

public class AddAddressParentModel extends EcommModel implements IAddAddressParentModel{
}
