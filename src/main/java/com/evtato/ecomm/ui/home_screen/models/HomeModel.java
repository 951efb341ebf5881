/*
 * Home-screen model that adds no behavior of its own beyond SessionHandlerModel.
 */
package com.evtato.ecomm.ui.home_screen.models;

import com.evtato.ecomm.ui.middleware.session.models.SessionHandlerModel;

public class HomeModel extends SessionHandlerModel implements IHomeModel {
    private final String TAG = "HomeModel";
}
