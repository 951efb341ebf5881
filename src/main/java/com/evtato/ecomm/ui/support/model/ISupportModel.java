/*
 * Marker interface for the support screen's model; it adds nothing to IEcommModel.
 */
package com.evtato.ecomm.ui.support.model;

import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface ISupportModel extends IEcommModel {
}
