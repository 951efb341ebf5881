/*
 * Models the server's reply to a cart check. Gson fills the totals, status, message and a
 * string-keyed map of per-order details, and two getters reshape that data for callers: one
 * flattens the map into a list, the other turns the cashback into rounded text.
 */
package com.evtato.ecomm.platformutil.network.response.verifycart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class VerifyCartResponse extends BaseResponse implements Serializable {

    /**
     * Primitive fields stay false or 0 when their key is absent, so a missing totalAmount looks
     * the same as a real zero. The boxed status and totalCashBack stay null instead.
     */
    @SerializedName("isMultiOrder")
    @Expose
    private boolean isMultiOrder;
    @SerializedName("orderWiseDetails")
    @Expose
    private Map<String, MultiOrderDetails> orderWiseDetails;
    @SerializedName("multiOrderId")
    @Expose
    private String multiOrderId;
    @SerializedName("totalAmount")
    @Expose
    private long totalAmount;
    @SerializedName("totalItemsCount")
    @Expose
    private int totalItemsCount;
    @SerializedName("totalDiscount")
    @Expose
    private double totalDiscount;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("totalCashBack")
    @Expose
    private Double totalCashBack;

    private ArrayList<MultiOrderDetails> orderDetails;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, MultiOrderDetails> getOrderWiseDetails() {
        return orderWiseDetails;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMultiOrderId() {
        return multiOrderId;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public boolean isMultiOrder() {
        return isMultiOrder;
    }

    /**
     * Builds a new list on every call from the map's values, in the map's iteration order. A null
     * or empty map gives an empty list, never null. The elements are the same objects the map
     * holds, so changing one changes both.
     */
    public ArrayList<MultiOrderDetails> getOrderList(){
        ArrayList<MultiOrderDetails> list = new ArrayList<>();
        if(orderWiseDetails!=null)
        if (orderWiseDetails.size()>0) {
            for (Map.Entry<String, MultiOrderDetails> entry : orderWiseDetails.entrySet()) {
                System.out.println(entry.getKey() + " : " + entry.getValue());
                list.add(entry.getValue());

            }
        }
        return list;
    }

    /**
     * Rounds to a whole number and returns it as text: 12.5 gives "13" and 12.4 gives "12". Null,
     * zero and negative amounts all give null, so callers must check before display.
     */
    public String getTotalCashBack() {
        if(totalCashBack!=null&& totalCashBack >0){
            return String.valueOf(Math.round(totalCashBack));
        }
        else return null;

    }
}
