package com.evtato.ecomm.ui.categories_and_offers.models;

import com.evtato.ecomm.platformutil.network_callbacks.IGetBannersCallback;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

/**
 * Model contract for loading category and offer banners, with results delivered asynchronously.
 */
public interface ICategoriesAndOffersModel extends IEcommModel {

    /**
     * @param callback implementation to handle response received from server.
     */
    void getBanners(IGetBannersCallback callback);
}
