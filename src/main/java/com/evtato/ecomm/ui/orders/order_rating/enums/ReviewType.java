/*
 * Two constants separating an order review from an item review.
 */
package com.evtato.ecomm.ui.orders.order_rating.enums;

public enum ReviewType {
    ORDER, ITEM
}
