/*
 * Holds one user as a Realm-persisted object whose four string fields are also Gson JSON mappings,
 * so one class can be read from a server payload and stored. buildUser fills it from the app's
 * User bean, and UserDaoImpl saves it keyed on userId.
 */
package com.evtato.ecomm.platformutil.localdb.realm.bean;

import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.User;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmUser extends RealmObject {

    /**
     * Gson reads and writes this field under the JSON key mobileNo, not under its Java name.
     */
    @SerializedName("mobileNo")
    String userNumber;
    /**
     * UserDaoImpl looks users up by the literal field name "userId", so renaming this field breaks
     * that query. It is the key that copyToRealmOrUpdate matches on.
     */
    @PrimaryKey
    @SerializedName("userId")
    String userId;
    @SerializedName("firstName")
    String firstName;
    @SerializedName("lastName")
    String lastName;


    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Copies the four fields from the given User onto this object and returns this, so a new
     * instance can be filled and passed on in one expression.
     */
    public RealmUser buildUser(User user) {
        setFirstName(user.getFirstName());
        setLastName(user.getLastName());
        setUserId(user.getUserId());
        setUserNumber(user.getUserNumber());
        return this;
    }
}
