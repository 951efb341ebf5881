/*
 * Response listing returned orders as a public, directly assigned list of OrderBean.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.evtato.ecomm.beans.OrderBean;

import java.util.List;

public class FetchReturnsResponse extends BaseResponse {

    public List<OrderBean> returnedOrders;

}
