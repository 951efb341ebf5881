/*
 * Model contract for loading one product's details by its ID and reporting the result through a
 * data callback.
 */
package com.evtato.ecomm.ui.product.product_details.models;

import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IDetailsModel extends IEcommModel {
    void getProductDetails(String productID, IBaseModel.IDataCallback callback);
}
