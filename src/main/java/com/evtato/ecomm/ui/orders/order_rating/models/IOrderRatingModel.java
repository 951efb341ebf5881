/*
 * Declares the two rating network calls, submitting a rating and fetching one; both return void
 * and report their result only through the IDataCallback they are given.
 */
package com.evtato.ecomm.ui.orders.order_rating.models;

import com.evtato.ecomm.platformutil.network.request.GetOrderRatingRequest;
import com.evtato.ecomm.platformutil.network.request.SubmitOrderRatingRequest;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IOrderRatingModel extends IEcommModel {
    void submitOrderRatingRequest(final SubmitOrderRatingRequest request, final IBaseModel.IDataCallback dataCallback);

    void getOrderRatingRequest(final GetOrderRatingRequest request, final IBaseModel.IDataCallback dataCallback);
}
