/*
 * Carries three maps from String keys to Integer values for a limit-reached case, each with a
 * plain getter and setter and no logic of its own.
 */
package com.evtato.ecomm.ui.my_cart.view;

import com.evtato.ecomm.beans.BaseBean;

import java.util.Map;

public class LimitReachedBean  extends BaseBean{



    /**
     * All three maps start null and stay null until their setters run, so readers must handle
     * null.
     */
    private Map<String, Integer> productIdBuyHistory = null;

    private Map<String, Integer> productIdLimitations = null;

    private Map<String, Integer> productLimitDays = null;

    /**
     * @return The productIdBuyHistory
     */
    public Map<String, Integer> getProductIdBuyHistory() {
        // Returns the stored map itself, not a copy, so a caller's changes are seen by the bean;
        // the other getters behave the same way.
        return productIdBuyHistory;
    }

    /**
     * @param productIdBuyHistory The productIdBuyHistory
     */
    public void setProductIdBuyHistory(Map<String, Integer> productIdBuyHistory) {
        this.productIdBuyHistory = productIdBuyHistory;
    }

    /**
     * @return The productIdLimitations
     */
    public Map<String, Integer> getProductIdLimitations() {
        return productIdLimitations;
    }

    /**
     * @param productIdLimitations The productIdLimitations
     */
    public void setProductIdLimitations(Map<String, Integer> productIdLimitations) {
        this.productIdLimitations = productIdLimitations;
    }

    /**
     * @return The productLimitDays
     */
    public Map<String, Integer> getProductLimitDays() {
        return productLimitDays;
    }

    /**
     * @param productLimitDays The productLimitDays
     */
    public void setProductLimitDays(Map<String, Integer> productLimitDays) {
        this.productLimitDays = productLimitDays;
    }
}
