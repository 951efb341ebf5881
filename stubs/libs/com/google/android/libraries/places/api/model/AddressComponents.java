package com.google.android.libraries.places.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for AddressComponents of the Places SDK before 4.x (not served here): the parts of a
 * place's address.
 */
public class AddressComponents implements Serializable {
    private final List<AddressComponent> components;

    public AddressComponents(List<AddressComponent> components) {
        this.components = components;
    }

    public List<AddressComponent> asList() {
        return components;
    }

    @Override
    public String toString() {
        return components.toString();
    }
}
