/*
 * View contract that is exactly the banner callback and adds no methods.
 */
package com.evtato.ecomm.ui.categories_and_offers.views;

import com.evtato.ecomm.platformutil.network_callbacks.IGetBannersCallback;

public interface ICategoriesAndOffersView extends IGetBannersCallback {
}
