/*
 * Marker interface giving the policies screen its own model type.
 */
package com.evtato.ecomm.ui.policies.models;

import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IPoliciesModel extends IEcommModel {
}
