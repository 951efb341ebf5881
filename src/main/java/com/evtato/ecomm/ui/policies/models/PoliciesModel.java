/*
 * Policies screen model, inheriting all behaviour from EcommModel unchanged.
 */
package com.evtato.ecomm.ui.policies.models;

import com.evtato.ecomm.ui.middleware.models.EcommModel;

public class PoliciesModel extends EcommModel implements IPoliciesModel {

}
