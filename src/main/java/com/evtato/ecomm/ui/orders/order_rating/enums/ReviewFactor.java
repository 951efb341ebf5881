/*
 * Ten criteria constants: five that rate an order as a whole and five that rate a single item.
 */
package com.evtato.ecomm.ui.orders.order_rating.enums;

public enum ReviewFactor {
    ORDER_TIMELINESS, ORDER_GOODS_HANDLING, ORDER_DELIVERY_PARTNER, ORDER_ITEMS, ORDER_BILLING,            //For ORDER RATING
    ITEM_QUANTITY, ITEM_QUALITY, ITEM_PACKING, ITEM_SHELF_LIFE, ITEM_PRICE                                 //FOR ITEM REVIEW
}
