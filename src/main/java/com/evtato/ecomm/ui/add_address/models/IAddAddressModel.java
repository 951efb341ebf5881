/*
 * Contract for the add-address model: saving an address and verifying a pin code, each reporting
 * its outcome asynchronously through the given callback rather than by a return value.
 */
package com.evtato.ecomm.ui.add_address.models;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.platformutil.network_callbacks.IAddAddressNetworkCallBack;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IAddAddressModel extends IEcommModel {

    void saveAddress(Address address, IAddAddressNetworkCallBack callBack);

    void verifyPincode(String pinCode, IBaseModel.IDataCallback callback);


}
