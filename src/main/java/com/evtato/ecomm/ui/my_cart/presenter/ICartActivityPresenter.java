/*
 * Marker contract for the cart activity presenter; adds nothing to the session-handler presenter.
 */
package com.evtato.ecomm.ui.my_cart.presenter;

import com.evtato.ecomm.ui.middleware.session.presenter.ISessionHandlerPresenter;

public interface ICartActivityPresenter extends ISessionHandlerPresenter {
}
