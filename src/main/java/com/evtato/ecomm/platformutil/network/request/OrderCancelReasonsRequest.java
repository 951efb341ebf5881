/*
 * Builds the GET for order-cancellation reasons; the builder fixes a non-null endpoint and method,
 * so the inherited check passes and build returns a request.
 */
package com.evtato.ecomm.platformutil.network.request;

public class OrderCancelReasonsRequest extends NetworkRequest{
    private OrderCancelReasonsRequest(OrderCancelReasonsRequestBuilder builder){
        super(builder.uri,builder.method);
    }

    public static class OrderCancelReasonsRequestBuilder extends RequestBuilder{

        public OrderCancelReasonsRequestBuilder()
        {
            super(URI.ORDER_CANCEL_REASONS_REQUEST, Method.GET);
        }

        public OrderCancelReasonsRequest build() {
            if (isValidRequest())
                return new OrderCancelReasonsRequest(this);
            else
                return null;
        }
    }
}
