/*
 * Body that ties a multi-order to payment identifiers (razorPayPaymentID, razorPayorderID and
 * signature), plus the wallet flag and samradhiCardNo details, all written by Gson under their
 * @SerializedName keys. Each field is set independently through its own setter with no validation.
 * A missing or mistyped identifier therefore goes to the server unchanged.
 */
package com.evtato.ecomm.platformutil.network.post_beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.BaseBean;

public class PaymentRequestBody extends BaseBean {

    @SerializedName("multiOrderId")
    @Expose
    private String multiOrderId;
    @SerializedName("razorPayPaymentID")
    @Expose
    private String razorPayPaymentID;
    /**
     * The key is "razorPayorderID" with a lower-case "o" in "order". It must match the server's
     * key exactly, so keep this casing when editing.
     */
    @SerializedName("razorPayorderID")
    @Expose
    private String razorPayorderID;
    @SerializedName("signature")
    @Expose
    private String signature;
    /**
     * Primitive, so it reads false unless set and cannot be left out as null.
     */
    @SerializedName("useWalletBalance")
    @Expose
    private boolean useWalletBalance;
    @SerializedName("samradhiCardNo")
    @Expose
    private String samradhiCardNo;
    /**
     * The field samradhiCardOTP is sent under the short key "otp", so searching for the field name
     * will not find the JSON key.
     */
    @SerializedName("otp")
    @Expose
    private String samradhiCardOTP;

    public String getMultiOrderId() {
        return multiOrderId;
    }

    public void setMultiOrderId(String multiOrderId) {
        this.multiOrderId = multiOrderId;
    }

    public String getRazorPayPaymentID() {
        return razorPayPaymentID;
    }

    public void setRazorPayPaymentID(String razorPayPaymentID) {
        this.razorPayPaymentID = razorPayPaymentID;
    }

    public String getRazorPayorderID() {
        return razorPayorderID;
    }

    public void setRazorPayorderID(String razorPayorderID) {
        this.razorPayorderID = razorPayorderID;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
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

    public String getSamradhiCardOTP() {
        return samradhiCardOTP;
    }

    public void setSamradhiCardOTP(String samradhiCardOTP) {
        this.samradhiCardOTP = samradhiCardOTP;
    }
}
