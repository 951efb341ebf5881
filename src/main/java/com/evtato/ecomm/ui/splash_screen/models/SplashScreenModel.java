/*
 * Splash screen model that adds no behaviour beyond EcommModel; SplashScreenPresenter names it
 * through getModelType.
 */
package com.evtato.ecomm.ui.splash_screen.models;

import com.evtato.ecomm.ui.middleware.models.EcommModel;

public class SplashScreenModel extends EcommModel implements ISplashScreenModel {
    private final String TAG = "SplashScreenModel";

    public SplashScreenModel() {
        super();
    }
}
