/*
 * Presenter that asks its model for banners and passes the outcome to the registered view.
 * getBanners gives the model an anonymous ICategoriesAndOffersView; because that interface extends
 * the banner callback type, this object serves as the model's callback. Results go to whichever
 * view is registered when the reply arrives and are dropped if there is none.
 */
package com.evtato.ecomm.ui.categories_and_offers.presenter;

import com.evtato.ecomm.beans.CategoriesAndOffersInfo;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.categories_and_offers.models.CategoriesAndOffersModel;
import com.evtato.ecomm.ui.categories_and_offers.models.ICategoriesAndOffersModel;
import com.evtato.ecomm.ui.categories_and_offers.views.ICategoriesAndOffersView;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;

public class CategoriesAndOffersPresenter extends EcommPresenter implements ICategoriesAndOffersPresenter {

    private static final String TAG = CategoriesAndOffersPresenter.class.getSimpleName();

    /**
     * Casts the base presenter's view, so any registered view must implement
     * ICategoriesAndOffersView.
     */
    ICategoriesAndOffersView getCatView() {
        return (ICategoriesAndOffersView) super.getView();
    }

    ICategoriesAndOffersModel getCatModel() {
        return (ICategoriesAndOffersModel) super.getModel();
    }

    /**
     * Names the model class for the base presenter; getCatModel casts the base model back to
     * ICategoriesAndOffersModel.
     */
    @Override
    public Class<? extends IBaseModel> getModelType() {
        return CategoriesAndOffersModel.class;
    }

    @Override
    public void registerView(IBaseView activityView) {
        super.registerView(activityView);
    }

    @Override
    public void getBanners() {
        ICategoriesAndOffersModel model = getCatModel();

        model.getBanners(new ICategoriesAndOffersView() {
            @Override
            public void onBannersReceived(CategoriesAndOffersInfo info) {
                Logger.debug(TAG, "OnBannersReceived=" + info.toString());

                // The view is looked up when the reply arrives rather than when the request
                // starts, so a view removed in the meantime is skipped.
                ICategoriesAndOffersView view = getCatView();

                if (view != null) {
                    view.onBannersReceived(info);
                }
            }

            @Override
            public void onBannersReceivingFailed(Message errorInfo) {
                ICategoriesAndOffersView view = getCatView();

                // The view hears of a failure only when globalErrorHandling returns false, that
                // is, when it has not already handled the error.
                if (!globalErrorHandling(errorInfo, null) && view != null) {
                    view.onBannersReceivingFailed(errorInfo);
                }
            }
        });
    }
}
