/*
 * Callbacks through which a product-search presenter hands its view either a list of suggestion
 * strings or a failure message.
 */
package com.evtato.ecomm.ui.product.product_search.views;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

import java.util.List;

public interface IProdSrchView extends IEcommView {

    void setProdSrchSuccess(List<String> prodSearchBeans);
    void setProdSrchFailure(Message message);

}
