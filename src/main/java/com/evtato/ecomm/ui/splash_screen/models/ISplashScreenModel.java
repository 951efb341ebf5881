/*
 * Marker model contract for the splash screen, adding nothing to IEcommModel.
 */
package com.evtato.ecomm.ui.splash_screen.models;

import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface ISplashScreenModel extends IEcommModel {

}
