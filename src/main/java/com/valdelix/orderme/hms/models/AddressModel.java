package com.valdelix.orderme.hms.models;

/**
 * Address part of a card (pin code, address, landmark, locality, city, district, state), passed
 * between the card screens as JSON in the "address" extra. It uses UserInfoModel's accessors.
 */
public class AddressModel extends UserInfoModel {
}
