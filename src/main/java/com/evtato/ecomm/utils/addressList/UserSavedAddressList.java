/*
 * Keeps the user's saved addresses in memory in one lazily created shared instance, keyed by
 * address id, so adding an address whose id is already present replaces the earlier one. Callers
 * add lists or single addresses, look up or remove by id, and read a fresh list that leaves out
 * any entry whose id is "dummyID".
 */
package com.evtato.ecomm.utils.addressList;

import com.evtato.ecomm.beans.Address;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserSavedAddressList {

    HashMap<String, Address> addressMap = new HashMap<>();
    private static UserSavedAddressList sSavedAddressList;

    private UserSavedAddressList() {
    }

    public static UserSavedAddressList getSavedAddressList() {

        if (sSavedAddressList == null) {
            sSavedAddressList = new UserSavedAddressList();
        }
        return sSavedAddressList;
    }

    public void addAddress(List<Address> addressList) {

        for (Address address : addressList) {
            addressMap.put(address.getId(), address);
        }

    }

    public void removeAddress(Address address) {

        // Addresses without an id are skipped, so a null key already in the map is never removed
        // here.
        if (address.getId() != null) {
            addressMap.remove(address.getId());
        }

    }

    public List<Address> getAddressList() {

        List<Address> list = new ArrayList<>();

        // HashMap iteration order is unspecified, so the returned list need not match the order
        // addresses were added.
        for (Address address : addressMap.values()) {
            if (!"dummyID".equals(address.getId())) {
                list.add(address);
            }
        }

        return list;
    }

    public void addAddressToList(Address address) {
        addressMap.put(address.getId(), address);
    }

    public Address getAddress(String id) {
        return addressMap.get(id);
    }

    public void clearMap() {
        addressMap.clear();
    }


}
