/*
 * Carries what one payment needs: order ids, amounts, payment mode, Razorpay data, a wallet flag,
 * Samradhi card details and placed-order details. It is created through the nested
 * PaymentBeanBuilder, and build() passes the builder to the public constructor, which copies each
 * value into the matching field. After building, four values can still change through setters: the
 * Razorpay info, the rp order id, the Samradhi card number and the OTP. Every other field is
 * read-only. Any builder field never set stays at its Java default of null, 0 or false.
 */
package com.evtato.ecomm.platformutil.payment;

import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.platformutil.network.response.verifycart.MultiOrderDetails;
import com.evtato.ecomm.platformutil.payment.razorpay.RazorPayInfo;

import java.util.ArrayList;
import java.util.List;

public class PaymentBean extends BaseBean {
    private ArrayList<String> displayOrderId;
    private int totalCount;
    private ArrayList<String> orderId;
    private long amount;
    private PaymentHelper.PaymentMode paymentMode;
    private RazorPayInfo razorPayInfo;
    private String rpOrderID;
    private boolean isUsingWallet;
    private long actualAmountToPay;
    private String samradhiCardNo;
    private String samradhiCartOTP;
    private String multiOrderId;
    private List<MultiOrderDetails> orderPlaced;

    /**
     * Private no-argument constructor, so code outside this class can only make a PaymentBean from
     * a builder.
     */
    private PaymentBean() {

    }

    /**
     * Copies by plain assignment, so the ArrayList and List fields share the very list objects
     * handed to the builder; changing such a list after build() also changes every bean built from
     * it.
     */
    public PaymentBean(PaymentBeanBuilder builder) {
        this.displayOrderId = builder.displayOrderId;
        this.totalCount = builder.totalCount;
        this.orderId = builder.orderId;
        this.amount = builder.amount;
        this.paymentMode = builder.paymentMode;
        this.razorPayInfo = builder.razorPayInfo;
        this.rpOrderID = builder.rpOrderID;
        this.isUsingWallet = builder.isUsingWallet;
        this.actualAmountToPay = builder.actualAmountToPay;
        this.samradhiCardNo = builder.samradhiCardNo;
        this.samradhiCartOTP = builder.samradhiCardOtp;
        this.multiOrderId = builder.multiOrderId;
        this.orderPlaced = builder.orderPlaced;

    }

    /**
     * Fluent builder: each setter stores one value and returns this, so calls chain as new
     * PaymentBeanBuilder().setAmount(100).setPaymentMode(PaymentHelper.PaymentMode.COD).build(). A
     * builder can be reused, and each build() makes a new bean from its current values.
     */
    public static class PaymentBeanBuilder{
        private ArrayList<String> displayOrderId;
        private int totalCount;
        private ArrayList<String> orderId;
        private long amount;
        private String currency;
        private PaymentHelper.PaymentMode paymentMode;
        private RazorPayInfo razorPayInfo;
        private String rpOrderID;
        private String storeName;
        private boolean isUsingWallet;
        private long actualAmountToPay;
        private String samradhiCardNo;
        private String samradhiCardOtp;
        private String multiOrderId;
        private List<MultiOrderDetails> orderPlaced;

        public PaymentBeanBuilder setDisplayOrderId(ArrayList<String> displayOrderId) {
            this.displayOrderId = displayOrderId;
            return this;
        }

        public PaymentBeanBuilder setTotalCount(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        public PaymentBeanBuilder setOrderId(ArrayList<String> orderId) {
            this.orderId = orderId;
            return this;
        }

        public PaymentBeanBuilder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        /**
         * Kept separate from actualAmountToPay; neither is derived from the other, so each stays 0
         * unless set.
         */
        public PaymentBeanBuilder setAmount(long amount) {
            this.amount = amount;
            return this;
        }

        public PaymentBeanBuilder setPaymentMode(PaymentHelper.PaymentMode paymentMode) {
            this.paymentMode = paymentMode;
            return this;
        }

        public PaymentBeanBuilder setRazorPayInfo(RazorPayInfo razorPayInfo) {
            this.razorPayInfo = razorPayInfo;
            return this;
        }

        public PaymentBeanBuilder setRpOrderID(String rpOrderID) {
            this.rpOrderID = rpOrderID;
            return this;
        }

        /**
         * Sets the flag read back through isUsingWallet(); it stays false if this is never called.
         */
        public PaymentBeanBuilder setUsingWallet(boolean usingWallet) {
            isUsingWallet = usingWallet;
            return this;
        }

        public PaymentBeanBuilder setActualAmountToPay(long actualAmountToPay) {
            this.actualAmountToPay = actualAmountToPay;
            return this;
        }

        public PaymentBeanBuilder setSamradhiCardNo(String samradhiCardNo) {
            this.samradhiCardNo = samradhiCardNo;
            return this;
        }

        /**
         * Stores into samradhiCardOtp, which the PaymentBean constructor reads into the bean's
         * samradhiCartOTP field.
         */
        public PaymentBeanBuilder setSamaridhiCardOtp(String samradhiCartOTP) {
            this.samradhiCardOtp = samradhiCartOTP;
            return this;
        }

        public PaymentBeanBuilder setMultiOrderId(String multiOrderId) {
            this.multiOrderId = multiOrderId;
            return this;
        }

        public PaymentBeanBuilder setOrderPlaced(List<MultiOrderDetails> orderPlaced) {
            this.orderPlaced = orderPlaced;
            return this;
        }

        public PaymentBean build(){
            return new PaymentBean(this);
        }
    }

    /**
     * These setters let the holder of an already built bean fill in Razorpay data, the rp order id
     * and Samradhi card details.
     */
    public void setRazorPayInfo(RazorPayInfo razorPayInfo) {
        this.razorPayInfo = razorPayInfo;
    }

    public void setRpOrderID(String rpOrderID) {
        this.rpOrderID = rpOrderID;
    }


    public void setSamradhiCardNo(String samradhiCardNo) {
        this.samradhiCardNo = samradhiCardNo;
    }

    public void setSamradhiCartOTP(String samradhiCartOTP) {
        this.samradhiCartOTP = samradhiCartOTP;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public long getAmount() {
        return amount;
    }

    /**
     * The getters return the stored list objects themselves, not copies, so a caller that modifies
     * one changes the bean.
     */
    public ArrayList<String> getOrderId() {
        return orderId;
    }

    public PaymentHelper.PaymentMode getPaymentMode() {
        return paymentMode;
    }

    public String getRpOrderID() {
        return rpOrderID;
    }

    public RazorPayInfo getRazorPayInfo() {
        return razorPayInfo;
    }

    public ArrayList<String> getDisplayOrderId() {
        return displayOrderId;
    }

    public boolean isUsingWallet() {
        return isUsingWallet;
    }

    public long getActualAmountToPay() {
        return actualAmountToPay;
    }

    public String getSamradhiCardNo() {
        return samradhiCardNo;
    }

    public String getSamradhiCartOTP() {
        return samradhiCartOTP;
    }

    public String getMultiOrderId() {
        return multiOrderId;
    }

    public List<MultiOrderDetails> getOrderPlaced() {
        return orderPlaced;
    }

}
