/*
 * Response holding an order id, an untyped type value and the list of status history entries for
 * that order, each mapped from the JSON key of the same name and exposed through plain getters and
 * setters.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.OrderStatusHistoryInfoList;

import java.util.List;

public class OrderStatusHistoryResponse extends BaseResponse {

    @Expose
    @SerializedName("orderId")
    private String orderId;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds, such as a String, a
     * Double for a number, or a map for an object; callers must check the runtime type before
     * using it.
     */
    @Expose
    @SerializedName("type")
    private Object type;
    /**
     * The explicit null start means a reply without this key leaves no list at all.
     */
    @Expose
    @SerializedName("orderStatusHistoryInfoList")
    private List<OrderStatusHistoryInfoList> orderStatusHistoryInfoList = null;

    /**
     * 
     * @return
     *     The orderId
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * 
     * @param orderId
     *     The orderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 
     * @return
     *     The type
     */
    public Object getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(Object type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     The orderStatusHistoryInfoList
     */
    public List<OrderStatusHistoryInfoList> getOrderStatusHistoryInfoList() {
        return orderStatusHistoryInfoList;
    }

    /**
     * 
     * @param orderStatusHistoryInfoList
     *     The orderStatusHistoryInfoList
     */
    public void setOrderStatusHistoryInfoList(List<OrderStatusHistoryInfoList> orderStatusHistoryInfoList) {
        this.orderStatusHistoryInfoList = orderStatusHistoryInfoList;
    }

}
