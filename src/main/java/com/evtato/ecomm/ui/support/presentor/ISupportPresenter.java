/*
 * Marker interface for the support presenter, adding nothing to IEcommPresenter.
 */
package com.evtato.ecomm.ui.support.presentor;

import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface ISupportPresenter extends IEcommPresenter {

}
