/*
 * Builds a POST request whose body is an OrderRating. The nested builder fixes the endpoint and
 * method and collects the rating. build() constructs the request only after validation passes, and
 * otherwise hands back null.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.beans.OrderRating;

public class SubmitOrderRatingRequest extends NetworkRequest {
    private SubmitOrderRatingRequest(OrderRatingRequestBuilder builder) {
        super(builder.uri, builder.method);
        setPostData(builder.orderRating);
    }

    public static class OrderRatingRequestBuilder extends RequestBuilder {
        OrderRating orderRating;

        public OrderRatingRequestBuilder() {
            super(URI.SUBMIT_OORDER_RATIING_REQUEST, Method.POST);
        }

        public OrderRatingRequestBuilder setOrderRating(OrderRating orderRating) {
            this.orderRating = orderRating;
            return this;
        }

        public SubmitOrderRatingRequest build() {
            if (isValidRequest()) {
                return new SubmitOrderRatingRequest(this);
            } else {
                return null;
            }
        }

        @Override
        protected boolean isValidRequest() {
            // A rating is required; with none set, build() returns null rather than a request with
            // no body.
            return super.isValidRequest() && orderRating != null;
        }
    }
}
