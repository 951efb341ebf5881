/*
 * Response grouping delivery charge bands by store type key: each map entry holds a list of
 * StoreDelieveryInfo, and each entry gives a start amount, an end amount and the delivery charge
 * for that range.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.BaseBean;

import java.util.List;
import java.util.Map;

public class StoreTypeInfoResponse extends BaseResponse {
    private Map<String, List<StoreDelieveryInfo>> storeTypeWiseInfo;

    public void setStoreTypeWiseInfo(Map<String, List<StoreDelieveryInfo>> typeWiseInfo) {
        this.storeTypeWiseInfo = typeWiseInfo;
    }

    public Map<String, List<StoreDelieveryInfo>> getStoreTypeWiseInfo() {
        return storeTypeWiseInfo;
    }

    /**
     * Declared as a non-static inner class, so creating one outside Gson needs an enclosing
     * StoreTypeInfoResponse instance.
     */
    public class StoreDelieveryInfo extends BaseBean {
        /**
         * Amounts are boxed Doubles, so a band with a missing bound or charge reads as null rather
         * than 0.
         */
        @Expose
        @SerializedName("startAmount")
        private Double startAmount;

        @Expose
        @SerializedName("endAmount")
        private Double endAmount;

        @Expose
        @SerializedName("deliveryCharge")
        private Double deliveryCharge;

        public Double getStartAmount() {
            return startAmount;
        }

        public void setStartAmount(Double startAmount) {
            this.startAmount = startAmount;
        }

        public Double getEndAmount() {
            return endAmount;
        }

        public void setEndAmount(Double endAmount) {
            this.endAmount = endAmount;
        }

        public Double getDeliveryCharge() {
            return deliveryCharge;
        }

        public void setDeliveryCharge(Double deliveryCharge) {
            this.deliveryCharge = deliveryCharge;
        }
    }
}
