/*
 * Parses refund figures as doubles and exposes each one rounded to the nearest whole unit with
 * Math.round. For example, 12.5 becomes 13 and 12.49 becomes 12.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;

public class CancelRefundInfoResponse extends BaseResponse {

    @SerializedName("cashBack")
    private double cashBack;
    @SerializedName("cancellationCharge")
    private double cancellationCharge;
    @SerializedName("totalRefundAmount")
    private double totalRefundAmount;

    /**
     * Halves round up, so -2.5 gives -2, not -3. A key missing from the response leaves 0.0, which
     * gives 0.
     */
    public long getTotalRefundAmount() {
        return Math.round(totalRefundAmount);
    }

    public long getCancellationCharge() {
        return Math.round(cancellationCharge);
    }

    public long getCashBack() {
        return Math.round(cashBack);
    }
}
