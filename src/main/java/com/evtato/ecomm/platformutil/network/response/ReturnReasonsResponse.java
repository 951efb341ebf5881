/*
 * Response holding return reasons as an ArrayList of strings, read and replaced as the same list
 * object through its getter and setter.
 */
package com.evtato.ecomm.platformutil.network.response;

import java.util.ArrayList;

public class ReturnReasonsResponse extends BaseResponse {
    ArrayList<String> returnReasons;

    public ArrayList<String> getReturnReasons() {
        return returnReasons;
    }

    public void setReturnReasons(ArrayList<String> returnReasons) {
        this.returnReasons = returnReasons;
    }
}
