/*
 * Response wrapping a single OrderBean under details, null until the reply or a setter fills it.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.evtato.ecomm.beans.OrderBean;

public class OrderResponse extends BaseResponse {
    private OrderBean details;

    public OrderBean getDetails() {
        return details;
    }

    public void setDetails(OrderBean details) {
        this.details = details;
    }
}
