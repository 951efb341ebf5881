package com.google.android.libraries.places.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for AddressComponent of the Places SDK before 4.x (not served here): one part of a
 * place's address, such as a city, with its types, such as "administrative_area_level_2".
 */
public class AddressComponent implements Serializable {
    private final String name;
    private final List<String> types;

    public AddressComponent(String name, List<String> types) {
        this.name = name;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public List<String> getTypes() {
        return types;
    }

    @Override
    public String toString() {
        return types + "=" + name;
    }
}
