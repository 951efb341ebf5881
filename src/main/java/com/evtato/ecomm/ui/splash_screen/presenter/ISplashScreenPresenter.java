/*
 * Presenter contract for the splash screen, adding one operation that checks whether the server is
 * reachable.
 */
package com.evtato.ecomm.ui.splash_screen.presenter;

import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface ISplashScreenPresenter extends IEcommPresenter {

    void pingServer();

}
