/*
 * Home-screen presenter contract: resolving the user's location from a saved address, choosing a
 * default store near a location, and loading user info.
 */
package com.evtato.ecomm.ui.home_screen.presenter;

import com.evtato.ecomm.beans.Location;
import com.evtato.ecomm.beans.SubBanner;
import com.evtato.ecomm.ui.middleware.session.presenter.ISessionHandlerPresenter;

import java.util.ArrayList;

public interface IHomePresenter extends ISessionHandlerPresenter {

    void intUserLocation();

    void getNearByStoreByLocation(Location userCurrentLocation,ArrayList<String> priorityStoreTypes, SubBanner selectedBannerItem);
    void getUserInfo();
}
