/*
 * Plain holder pairing an Address with a primary store id. It has no annotations or checks, and
 * unset values read as a null address and an id of 0.
 */
package com.evtato.ecomm.platformutil.network.post_beans;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.BaseBean;

public class VerifyAddressRequestDto extends BaseBean {
    private Address address;
    private long primaryStoreId;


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
}
