/*
 * Response exposing the fetched orders as a public list of OrderBean.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.evtato.ecomm.beans.OrderBean;

import java.util.List;

public class OrderListResponse extends BaseResponse {


    public List<OrderBean> orders;
}
