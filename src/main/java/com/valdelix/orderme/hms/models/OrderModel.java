package com.valdelix.orderme.hms.models;

/**
 * Payment gateway order created for a card payment: the order id and the gateway key to pay it
 * with.
 */
public class OrderModel {

    private String id;
    private String apiKey;

    public String getId() {
        return id;
    }

    public String getApiKey() {
        return apiKey;
    }
}
