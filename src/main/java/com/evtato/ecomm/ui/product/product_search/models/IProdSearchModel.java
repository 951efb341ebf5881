/*
 * Model contract for fetching one page of search suggestions for a query, with the result
 * delivered through a data callback.
 */
package com.evtato.ecomm.ui.product.product_search.models;

import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IProdSearchModel extends IEcommModel {
  void getSearchSuggestions(String srchQry,
                                            int page, IBaseModel.IDataCallback callback);
}
