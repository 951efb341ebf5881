/*
 * Model for the error screen; all behavior comes from EcommModel, with only a TAG constant added.
 */
package com.evtato.ecomm.ui.error_screen.models;

import com.evtato.ecomm.ui.middleware.models.EcommModel;

public class ErrorScreenModel extends EcommModel implements IErrorScreenModel {

    private static final String TAG = "ErrorScreenModel";
}
