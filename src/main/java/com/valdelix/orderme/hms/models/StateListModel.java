/*
 * Holds one state name read from the JSON key name; toString returns that bare name.
 */
package com.valdelix.orderme.hms.models;

import com.google.gson.annotations.SerializedName;

public class StateListModel {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public StateListModel(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
