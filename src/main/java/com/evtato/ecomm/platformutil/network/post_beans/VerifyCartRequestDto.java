/*
 * Holder for an address, a primary store id and a device id, with one getter and one setter each
 * and no validation. Unlike the cart DTOs, it carries no item map.
 */
package com.evtato.ecomm.platformutil.network.post_beans;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.BaseBean;

public class VerifyCartRequestDto extends BaseBean {
    private Address address;
    /**
     * Reads 0 when never set, which looks the same as a real id of 0.
     */
    private long primaryStoreId;
    private String deviceId;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public long getPrimaryStoreId() {
        return primaryStoreId;
    }

    public void setPrimaryStoreId(long primaryStoreId) {
        this.primaryStoreId = primaryStoreId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
