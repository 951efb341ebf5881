/*
 * Declares the actions the payment screen triggers: start or restart an order, verify it, cancel
 * it, and fetch payment modes and the wallet balance.
 */
package com.evtato.ecomm.ui.payment.presentor;

import com.evtato.ecomm.platformutil.payment.PaymentBean;
import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface IPaymentPresenter extends IEcommPresenter {
    void initOrder(PaymentBean bean, boolean isReInit);

    void verifyOrder(PaymentBean bean);

    void cancelOrder(String orderID, String cancelReason);

    void getPaymentModes(boolean isMultiOrder);

    void getWalletInfo();

}
