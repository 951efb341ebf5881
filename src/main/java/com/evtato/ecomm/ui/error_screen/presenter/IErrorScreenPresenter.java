/*
 * Presenter contract for the error screen, adding one pingServer call for connectivity.
 */
package com.evtato.ecomm.ui.error_screen.presenter;

import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface IErrorScreenPresenter extends IEcommPresenter {
    void pingServer();
}
