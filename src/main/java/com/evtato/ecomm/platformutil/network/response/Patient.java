/*
 * Plain mutable bean with a getter and setter pair for each of its four fields. id and age are
 * primitive ints, so an unset or absent value reads as 0 rather than null.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.evtato.ecomm.beans.BaseBean;

/**
 * A patient an appointment can be booked for.
 */
public class Patient extends BaseBean {

    private int id;
    private String firstName;
    private String lastName;
    private int age;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
