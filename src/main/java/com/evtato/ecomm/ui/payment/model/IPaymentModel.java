/*
 * Declares the network operations the payment flow needs: getting an order ID, verifying a
 * payment, cancelling an order and fetching payment modes, each reporting through an
 * IDataCallback.
 */
package com.evtato.ecomm.ui.payment.model;

import com.evtato.ecomm.platformutil.payment.PaymentBean;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IPaymentModel extends IEcommModel {
    void getOrderID(PaymentBean bean, IBaseModel.IDataCallback dataCallback);

    void verifyOrder(PaymentBean bean, IBaseModel.IDataCallback dataCallback);

    void cancelOrder(String orderID, String cancelReason, IBaseModel.IDataCallback dataCallback);

    void getPaymentModes(boolean isMultiOrder, long storeId, IBaseModel.IDataCallback dataCallback);
}
