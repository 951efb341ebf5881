/*
 * Gson model of a wallet balance reply: the balance arrives as a double and is handed out rounded
 * to a whole long.
 */
package com.evtato.ecomm.platformutil.network.response.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;

public class GetWalletResponse extends BaseResponse {

    @Expose
    @SerializedName("currentBalance")
    private double currentBalance;

    /**
     * Math.round rounds half up, so 12.5 gives 13 and -12.5 gives -12.
     */
    public long getCurrentBalance() {
        return Math.round(currentBalance);
    }

    public void setCurrentBalance(double currentBalance) {
        this.currentBalance = currentBalance;
    }
}
