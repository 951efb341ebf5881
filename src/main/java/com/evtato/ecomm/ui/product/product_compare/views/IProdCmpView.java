/*
 * Declares the callbacks through which the comparison presenter hands the screen either the store
 * price list or a failure message.
 */
package com.evtato.ecomm.ui.product.product_compare.views;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network.response.GetProdPriceInStoresResponse;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

public interface IProdCmpView extends IEcommView {

    void getProdCompareListSuccess(GetProdPriceInStoresResponse result);
    void getProdCompareFailure(Message message);
}
