/*
 * Support screen model that takes all its behaviour from EcommModel and adds none.
 */
package com.evtato.ecomm.ui.support.model;

import com.evtato.ecomm.ui.middleware.models.EcommModel;

public class SupportModel extends EcommModel implements ISupportModel {

}
