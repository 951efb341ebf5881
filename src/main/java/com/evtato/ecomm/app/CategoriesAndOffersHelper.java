package com.evtato.ecomm.app;

import com.evtato.ecomm.beans.Banner;

import java.util.List;

/**
 * Keeps the last banner list received, for the screens that build their category tabs from it.
 */
public class CategoriesAndOffersHelper {
    private static CategoriesAndOffersHelper categoriesAndOffersHelper;
    private List<Banner> banners;

    public static CategoriesAndOffersHelper getInstance() {
        if (categoriesAndOffersHelper == null)
            categoriesAndOffersHelper = new CategoriesAndOffersHelper();
        return categoriesAndOffersHelper;
    }

    public void setCategoriesAndOffersInfo(List<Banner> banners) {
        this.banners = banners;
    }

    /**
     * Null until banners were received once.
     */
    public List<Banner> getCategoriesAndOffersInfo() {
        return banners;
    }
}
