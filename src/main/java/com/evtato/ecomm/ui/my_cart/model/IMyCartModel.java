/*
 * Cart operations the cart screen needs from its model. Each takes an IDataCallback, and in
 * MyCartModelImpl it reports the server response later through onSuccess or onFailure rather than
 * as a return value.
 */
package com.evtato.ecomm.ui.my_cart.model;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IMyCartModel extends IEcommModel {


    void getCartItems(String cartId, long storeId, Address address, IBaseModel.IDataCallback callback);

    void getCartSummary(String cartId, long storeId, Address address, IBaseModel.IDataCallback callback);

    void verifyCart(String cartId, long storeId, Address address, IBaseModel.IDataCallback callback);

    /**
     * Unlike the cart calls, this one sends no cart id, only the store and the address.
     */
    void verifyAddress(long storeId, Address address, IBaseModel.IDataCallback callback);

    void clearCart(String cartId, IBaseModel.IDataCallback callback);

    void getStoreTypeInfo(String storeType, IBaseModel.IDataCallback callback);
}
