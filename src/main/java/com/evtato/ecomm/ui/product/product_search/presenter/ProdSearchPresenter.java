/*
 * Adds suggestion lookup to the product list presenter. getModelType names ProdSearchModel, which
 * getProdSearchModel casts the model to. Suggestions go to the registered search view on success.
 * On failure, the view is told only when global error handling does not take the error.
 * intProductDivison forwards to the inherited category loading.
 */
package com.evtato.ecomm.ui.product.product_search.presenter;

import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.GetProdSrchSuggestionResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.product.product_list.presenter.ProductListPresenter;
import com.evtato.ecomm.ui.product.product_list.views.IProductView;
import com.evtato.ecomm.ui.product.product_search.models.IProdSearchModel;
import com.evtato.ecomm.ui.product.product_search.models.ProdSearchModel;
import com.evtato.ecomm.ui.product.product_search.views.IProdSrchView;

import java.util.List;

public class ProdSearchPresenter extends ProductListPresenter
    implements IProdSearchPresenter {
  private final String TAG = "ProdSearchPresenter";

  @Override
  public void registerView(IBaseView _view) {
    super.registerView(_view);
  }

  IProdSearchModel getProdSearchModel() {
    return (IProdSearchModel) super.getModel();
  }

  /**
   * Both accessors cast the same registered view, so that view must implement whichever interface
   * the caller uses.
   */
  IProdSrchView getProdSearchView() {
    return (IProdSrchView) super.getView();
  }

  IProductView getProductView() {
    return (IProductView) super.getView();
  }


  @Override
  public Class<? extends IBaseModel> getModelType() {
    return ProdSearchModel.class;
  }

  @Override
  public void getProdSrchSuggestions(String _q, int _page) {
    getProdSearchModel().getSearchSuggestions(_q, _page, new IBaseModel.IDataCallback() {

      @Override
      public <T extends BaseBean> void onSuccess(BaseResponse baseResponse) {
        // The cast relies on the model's network call producing a GetProdSrchSuggestionResponse
        // for this request.
        List<String> response = ((GetProdSrchSuggestionResponse)baseResponse).getSuggestions();
        IProdSrchView prodSearchView = getProdSearchView();
        // The view may have been unregistered before the response arrives, so a null view skips
        // the update.
        if (prodSearchView != null) {
          prodSearchView.setProdSrchSuccess(response);
        }
      }

      @Override
      public <T extends BaseBean> void onFailure(BaseResponse baseResponse, Message _error) {
        IProdSrchView prodSearchView = getProdSearchView();
        // The shared handler runs first; the view sees the error only when that handler returns
        // false.
        boolean isHandled = globalErrorHandling(_error, null);
        if (!isHandled && prodSearchView != null) {
          prodSearchView.setProdSrchFailure(_error);
        }
      }
    });
  }


  @Override
  public void intProductDivison(long divisionId, String divisionName) {
    Logger.info(TAG,"intProductDivison");
    // Loads the division's categories through the inherited product list logic, using the id and
    // name unchanged.
    getCategoriesList(divisionId, divisionName);
  }

}
