/*
 * Carries one review as Gson maps it: the review and order ids, free-text comments, an overall
 * rating, a ReviewType, an optional item id, and a map from each ReviewFactor to its answer.
 * Fields carry only @SerializedName, with no @Expose. They are package-private, so code in the
 * same package can set them directly as well as through the setters. No accessor checks or changes
 * a value.
 */
package com.evtato.ecomm.beans;

import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.ui.orders.order_rating.enums.ReviewFactor;
import com.evtato.ecomm.ui.orders.order_rating.enums.ReviewType;

import java.util.Map;

public class OrderRating extends BaseBean {

    @SerializedName("reviewId")
    String reviewId;

    @SerializedName("orderId")
    String orderId;

    @SerializedName("reviewComments")
    String reviewComments;

    /**
     * One answer per factor; each enum key appears at most once.
     */
    @SerializedName("reviewFactors")
    Map<ReviewFactor, OrderRatingReviewFactor> reviewFactors;

    /**
     * A primitive, so 0 when the key is missing.
     */
    @SerializedName("rating")
    int rating;

    @SerializedName("type")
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
}
