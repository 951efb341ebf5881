/*
 * Carries one state name, set and read through its accessors.
 */
package com.evtato.ecomm.beans;

public class StateBean extends BaseBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
