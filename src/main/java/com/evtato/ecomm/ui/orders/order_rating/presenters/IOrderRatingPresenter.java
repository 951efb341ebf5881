/*
 * The calls a view makes to submit an order rating or to load one by order id and item id.
 */
package com.evtato.ecomm.ui.orders.order_rating.presenters;

import com.evtato.ecomm.beans.OrderRating;
import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface IOrderRatingPresenter extends IEcommPresenter {
    void submitOrderRating(OrderRating orderRating);

    void getOrderRating(String orderId, String itemId);
}
