package com.evtato.ecomm.platformutil.network.response;

import com.evtato.ecomm.beans.Address;

import java.util.List;

/**
 * Built locally from the server's address map; each address carries its map key as id.
 */
public class AddressListResponse extends BaseResponse {

    List<Address> addresses;

    public List<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }
}
