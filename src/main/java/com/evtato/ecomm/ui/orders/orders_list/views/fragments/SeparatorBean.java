package com.evtato.ecomm.ui.orders.orders_list.views.fragments;

import com.evtato.ecomm.beans.BaseBean;

/**
 * A header row in a grouped list: its label and the list index it is inserted at.
 */
public class SeparatorBean extends BaseBean {
    private final String text;
    private final int position;

    public SeparatorBean(String text, int position) {
        this.text = text;
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public int getPosition() {
        return position;
    }
}
