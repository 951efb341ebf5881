package com.valdelix.orderme.hms.models;

/**
 * Payment result sent to the server after the gateway reports success. The amount is in rupees.
 */
public class OrderBody {

    private int amount;
    private String id;
    private String order_id;
    private String status;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
