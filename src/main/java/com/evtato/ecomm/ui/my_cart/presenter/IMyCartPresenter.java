/*
 * Operations the cart screen asks of its presenter: load items and summary, verify cart and
 * address, clear the cart, fetch store-type delivery info, and report sync errors. In the shown
 * implementation results reach the view through callbacks, not return values.
 */
package com.evtato.ecomm.ui.my_cart.presenter;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.ui.middleware.session.presenter.ISessionHandlerPresenter;

public interface IMyCartPresenter extends ISessionHandlerPresenter {
    void getCartDetails(String skuList, long storeId, Address deliveryAddress);

    void getCartSummary(String skuList, long storeId, Address deliveryAddress);

    void verifyCart(String skuList, long storeId, Address deliveryAddress);

    void verifyAddress(long storeId, final Address deliveryAddress);

    void clearCart(String skuList);

    @Override
    void handleSyncError(Message message);

    void getStoreTypeInfo(String storeType);


}
