/*
 * Response carrying only the returnDisplayId string from the reply, read through its getter and
 * set through its setter; it is null when the key is absent.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReturnItemResponse  extends BaseResponse{

    @Expose
    @SerializedName("returnDisplayId")
    String returnDisplayId;

    public String getReturnDisplayId() {
        return returnDisplayId;
    }

    public void setReturnDisplayId(String returnDisplayId) {
        this.returnDisplayId = returnDisplayId;
    }


}
