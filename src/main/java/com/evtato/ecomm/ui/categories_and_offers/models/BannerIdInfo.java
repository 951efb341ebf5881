package com.evtato.ecomm.ui.categories_and_offers.models;

import com.evtato.ecomm.beans.Banner;

/**
 * First ids given to offer banners and to category banners, so the two kinds never share an id.
 */
public interface BannerIdInfo {
    int OFFERS_ID_OFFSET = Banner.OFFER_BANNER_ID;
    int CATEGORIES_ID_OFFSET = Banner.CATEGORY_BANNER_ID;
}
