/*
 * Presenter contract that adds a banner request to the shared presenter interface.
 */
package com.evtato.ecomm.ui.categories_and_offers.presenter;

import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface ICategoriesAndOffersPresenter extends IEcommPresenter {

    void getBanners();
}
