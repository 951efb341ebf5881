/*
 * Holds one two-choice rating question: its caption, the captions and int values of its positive
 * and negative answers, the current choice and a linked ReviewFactor. The choice is set as an int
 * and read back raw or as its caption.
 */
package com.evtato.ecomm.beans;

import com.evtato.ecomm.ui.orders.order_rating.enums.ReviewFactor;

public class ItemRatingValue {
	/**
	 * Sentinel for no choice yet; Integer.MIN_VALUE stays clear of the default 1/0 answer values.
	 */
	public final int NONE_VALUE = Integer.MIN_VALUE;

	public final int POSITIVE_VALUE,NEGATIVE_VALUE;

	String  caption, positiveCaption, negativeCaption;

	/**
	 * Starts unselected, so getSelectedOptionStr returns "NONE" until a choice is set.
	 */
	int selectedOption = NONE_VALUE;

    ReviewFactor reviewFactor;

	public ItemRatingValue(String caption, String positiveCaption, String negativeCaption, int positiveValue, int negativeValue) {
		POSITIVE_VALUE = positiveValue;
		NEGATIVE_VALUE = negativeValue;
		this.caption = caption;
		this.positiveCaption = positiveCaption;
		this.negativeCaption = negativeCaption;
	}

	public ItemRatingValue(String caption, String positiveCaption, String negativeCaption) {
		// Default mapping: positive is 1, negative is 0.
		this(caption, positiveCaption, negativeCaption, 1 , 0);
	}

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getPositiveCaption() {
        return positiveCaption;
    }

    public void setPositiveCaption(String positiveCaption) {
        this.positiveCaption = positiveCaption;
    }

    public String getNegativeCaption() {
        return negativeCaption;
    }

    public void setNegativeCaption(String negativeCaption) {
        this.negativeCaption = negativeCaption;
    }

    public int getSelectedOption() {
        return selectedOption;
    }

    public String getSelectedOptionStr(){
        // Positive is checked first, so equal values yield the positive caption; with 1/0
        // defaults, 5 yields "NONE".
        return selectedOption == POSITIVE_VALUE ? positiveCaption : selectedOption == NEGATIVE_VALUE ? negativeCaption : "NONE";
    }

    public void setSelectedOption(int selectedOption) {
        // No range check: any int is stored.
        this.selectedOption = selectedOption;
    }

    public ReviewFactor getReviewFactor() {
        return reviewFactor;
    }

    public void setReviewFactor(ReviewFactor reviewFactor) {
        this.reviewFactor = reviewFactor;
    }
}
