/*
 * Receives one order or item review from the reply and turns it into an OrderRating bean. Gson
 * fills the review id, order id, comments, per-factor map, rating, review type and item id from
 * the named JSON keys; getOrderRatingBean then builds a fresh OrderRating and copyTo writes each
 * field across through its setters.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.OrderRating;
import com.evtato.ecomm.beans.OrderRatingReviewFactor;
import com.evtato.ecomm.ui.orders.order_rating.enums.ReviewFactor;
import com.evtato.ecomm.ui.orders.order_rating.enums.ReviewType;

import java.util.Map;

public class GetOrderRatingResponse extends BaseResponse{

    @SerializedName("reviewId")
    String reviewId;
    @SerializedName("orderId")
    String orderId;
    @SerializedName("reviewComments")
    String reviewComments;
    /**
     * Keyed by ReviewFactor, with one OrderRatingReviewFactor per factor.
     */
    @SerializedName("reviewFactors")
    Map<ReviewFactor, OrderRatingReviewFactor> reviewFactors;
    /**
     * Primitive, so a reply without a rating key leaves 0.
     */
    @SerializedName("rating")
    int rating;
    @SerializedName( "type")
    ReviewType type;
    @SerializedName("itemId")
    String itemId;

    public String getReviewId() {
        return reviewId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReviewComments() {
        return reviewComments;
    }

    public void setReviewComments(String reviewComments) {
        this.reviewComments = reviewComments;
    }

    public Map<ReviewFactor, OrderRatingReviewFactor> getReviewFactors() {
        return reviewFactors;
    }

    public void setReviewFactors(Map<ReviewFactor, OrderRatingReviewFactor> reviewFactors) {
        this.reviewFactors = reviewFactors;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public ReviewType getType() {
        return type;
    }

    public void setType(ReviewType type) {
        this.type = type;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Builds a new OrderRating and fills it through copyTo, so both paths copy the same seven
     * fields.
     */
    public OrderRating getOrderRatingBean () {
        OrderRating orderRating = new OrderRating();
        copyTo(orderRating);
        return orderRating;
    }

    public void copyTo(OrderRating orderRating) {
        // A null target is ignored rather than raising an error.
        if (orderRating == null) {
            return;
        }

        // Fields are written one by one through setters, so a field added to both classes must
        // also be added here or it is left out.
        orderRating.setReviewId(reviewId);
        orderRating.setOrderId(orderId);
        orderRating.setReviewComments(reviewComments);
        orderRating.setReviewFactors(reviewFactors);
        orderRating.setRating(rating);
        orderRating.setType(type);
        orderRating.setItemId(itemId);
    }
}
