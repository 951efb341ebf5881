/*
 * Marker type for the home-screen model, adding nothing to IEcommModel.
 */
package com.evtato.ecomm.ui.home_screen.models;

import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IHomeModel extends IEcommModel {

}
