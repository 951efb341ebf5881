/*
 * Gson target for a gateway error reply; parseError() reads its error field.
 */
package com.evtato.ecomm.platformutil.payment.razorpay;

import com.google.gson.annotations.SerializedName;

public class RazorpayError {
    @SerializedName("error")
    ErrorBean error;
}
