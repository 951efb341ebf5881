/*
 * Maps the pin code lookup reply onto Java fields through @SerializedName, because the reply's
 * keys are capitalised; each post office is a nested entry.
 */
package com.valdelix.orderme.hms.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Post offices of one pin code. Status is "Success" when offices were found.
 */
public class PostalModel {

    /**
     * The quoted names must match the reply's keys exactly, case included; the Java field names
     * can change freely.
     */
    @SerializedName("Status")
    private String status;
    @SerializedName("Message")
    private String message;
    @SerializedName("PostOffice")
    private List<PostOffice> postOffice;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply has no PostOffice key, so check the status or test for null before
     * iterating.
     */
    public List<PostOffice> getPostOffice() {
        return postOffice;
    }

    public static class PostOffice {
        @SerializedName("Name")
        private String name;
        @SerializedName("Circle")
        private String circle;
        @SerializedName("District")
        private String district;
        @SerializedName("State")
        private String state;

        public String getName() {
            return name;
        }

        public String getCircle() {
            return circle;
        }

        public String getDistrict() {
            return district;
        }

        public String getState() {
            return state;
        }
    }
}
