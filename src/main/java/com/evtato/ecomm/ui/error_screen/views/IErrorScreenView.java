/*
 * View contract the error-screen activities implement, adding one callback that receives whether a
 * connection check succeeded.
 */
package com.evtato.ecomm.ui.error_screen.views;

import com.evtato.ecomm.ui.middleware.views.IEcommView;

public interface IErrorScreenView extends IEcommView {

    void isConnection(boolean isConnected);
}
