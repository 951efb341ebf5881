/*
 * Maps an address nickname to one of three fixed kinds and to the string resource used to display
 * it.
 */
package com.evtato.ecomm.ui.add_address.views.fragments;

import com.ixroro.orderme.R;

public enum NickNameEnum {

    HOME("Home"),
    OFFICE("Office"),
    OTHER("Other");

    private String nickNameType;

    NickNameEnum(String nickNameType) {
        this.nickNameType = nickNameType;
    }

    public String value() {
        return nickNameType;
    }

    /**
     * Matching ignores case, so "home" and "HOME" both give HOME, while any unmatched text such as
     * "Flat" falls back to OTHER.
     */
    public static NickNameEnum fromValue(String v) {
        for (NickNameEnum c : NickNameEnum.values()) {
            if (c.nickNameType.toLowerCase().equals(v.toLowerCase())) {
                return c;
            }
        }
        return OTHER;
    }

    public int getDisplayResource() {
        switch (this) {
            case HOME:
                return R.string.tag_home;
            case OFFICE:
                return R.string.tag_office;
            // Reached only by OTHER, since HOME and OFFICE have their own cases.
            default:
                return R.string.tag_others;
        }
    }
}
