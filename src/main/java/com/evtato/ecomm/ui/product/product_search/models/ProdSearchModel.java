/*
 * Fetches search suggestions by building a GET request from the query and page and sending it
 * through the shared network client. It forwards the single response it observes to the caller's
 * callback as either success or failure. Everything else comes from the product list model it
 * extends.
 */
package com.evtato.ecomm.ui.product.product_search.models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.GetProdSrchSuggestionsRequest;
import com.evtato.ecomm.platformutil.network.request.NetworkRequest;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.product.product_list.models.ProductModel;

public class ProdSearchModel extends ProductModel implements IProdSearchModel {
  @Override
  public void getSearchSuggestions(String srchQry, int page, IBaseModel.IDataCallback callback) {
    GetProdSrchSuggestionsRequest request = new GetProdSrchSuggestionsRequest(NetworkRequest.URI.GET_PROD_SUGGESTION,
        NetworkRequest.Method.GET,srchQry,page);
    MutableLiveData<? extends BaseResponse> response = NetworkHelper.getClient().getProdSrchList(request);

    // observeForever needs no lifecycle owner, and the observer removes itself on the first value,
    // so each request triggers the callback once.
    response.observeForever(new Observer<BaseResponse>() {
      @Override
      public void onChanged(BaseResponse baseResponse) {
        response.removeObserver(this);
        //check if response is success or Failure and then call appropriate callback.
        if (baseResponse.isSuccessFull()) {
          callback.onSuccess(baseResponse);
        } else {
          callback.onFailure(baseResponse, baseResponse.getLocalMessage());
        }
      }
    });

  }

}
