/*
 * Model contract for the error screen, adding nothing to IEcommModel.
 */
package com.evtato.ecomm.ui.error_screen.models;

import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IErrorScreenModel extends IEcommModel {
}
