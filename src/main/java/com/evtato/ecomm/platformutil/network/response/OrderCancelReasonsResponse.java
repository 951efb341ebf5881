/*
 * Response holding order cancel reasons as an ArrayList of strings, set through
 * setOrderCancelReasons and read through getCancelReasons.
 */
package com.evtato.ecomm.platformutil.network.response;

import java.util.ArrayList;

public class OrderCancelReasonsResponse extends BaseResponse {
    ArrayList<String> cancelReasons;

    public ArrayList<String> getCancelReasons() {
        return cancelReasons;
    }

    public void setOrderCancelReasons(ArrayList<String> cancelReasons) {
        this.cancelReasons = cancelReasons;
    }
}
