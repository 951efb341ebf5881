/*
 * View contract through which the splash presenter reports whether the server answered.
 */
package com.evtato.ecomm.ui.splash_screen.views;

import com.evtato.ecomm.ui.middleware.views.IEcommView;

public interface ISplashScreenView extends IEcommView {
    void isConnection(boolean isConnection);
}
