/*
 * Gson-filled reply listing the recharge plans and the registration fee.
 */
package com.valdelix.orderme.hms.models;

import java.util.List;

/**
 * Recharge plans and the registration fee, in whole rupees.
 */
public class RechargePlanModel {

    private List<Plan> plan;
    /**
     * Primitive, so a missing fee reads as 0.
     */
    private int registrationFee;

    public List<Plan> getPlan() {
        return plan;
    }

    public int getRegistrationFee() {
        return registrationFee;
    }

    public static class Plan {
        /**
         * Integer rather than int, so a plan without an amount reads as null, and unboxing it
         * throws NullPointerException.
         */
        private Integer amount;

        public Integer getAmount() {
            return amount;
        }
    }
}
