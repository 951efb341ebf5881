/*
 * Presenter contract for requesting a page of search suggestions and for loading a product
 * division's categories.
 */
package com.evtato.ecomm.ui.product.product_search.presenter;

import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface IProdSearchPresenter extends IEcommPresenter {

  void getProdSrchSuggestions(String _q, int _page);

  void intProductDivison(long divisionId,String divisionName);

}
