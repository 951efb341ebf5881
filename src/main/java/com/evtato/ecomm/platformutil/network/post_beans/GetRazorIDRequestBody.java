/*
 * Request body that names a multi-order and how it is to be paid, written as JSON under the
 * @SerializedName keys. It is a plain holder with one getter and one setter per field and no
 * checks, so the caller decides which combination of payment mode, wallet use and samradhiCardNo
 * makes sense.
 */
package com.evtato.ecomm.platformutil.network.post_beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.BaseBean;

public class GetRazorIDRequestBody extends BaseBean {
    @SerializedName("multiOrderId")
    @Expose
    private String multiOrderId;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    /**
     * A primitive, so it reads false until set and can never be null, unlike the String fields
     * beside it.
     */
    @SerializedName("useWalletBalance")
    @Expose
    private boolean useWalletBalance;

    @SerializedName("samradhiCardNo")
    @Expose
    private String samradhiCardNo;

    public String getMultiOrderId() {
        return multiOrderId;
    }

    public void setMultiOrderId(String multiOrderId) {
        this.multiOrderId = multiOrderId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public boolean isUseWalletBalance() {
        return useWalletBalance;
    }

    public void setUseWalletBalance(boolean useWalletBalance) {
        this.useWalletBalance = useWalletBalance;
    }

    public String getSamradhiCardNo() {
        return samradhiCardNo;
    }

    public void setSamradhiCardNo(String samradhiCardNo) {
        this.samradhiCardNo = samradhiCardNo;
    }
}
