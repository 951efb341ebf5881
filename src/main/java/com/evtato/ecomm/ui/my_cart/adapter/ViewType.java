/*
 * Kinds of rows in the cart list, each tied to a fixed int code from 1 to 8, with static checks
 * that pick which rows can be swiped and which are added directly.
 */
package com.evtato.ecomm.ui.my_cart.adapter;

import java.io.Serializable;

public enum ViewType implements Serializable {

    HEADER_UNAVAILABLE(1),
    HEADER_STORE(2),
    SUMMARY(3),
    UNAVAILABLE_ITEM_VIEW(4),
    AVAILABLE_ITEM(5),
    UNABLE_TO_DELIEVER_VIEW(6),
    MENU(7),
    STORE_OFFLINE(8);


    int viewType;

    private ViewType(int viewType) {
        this.viewType = viewType;
    }

    int value() {
        return viewType;
    }

    /**
     * Compares raw int codes, so 5 (AVAILABLE_ITEM) and 4 (UNAVAILABLE_ITEM_VIEW) return true.
     * Every other code, including ones outside 1 to 8, returns false.
     */
    public static boolean isSwippable(int viewType) {
        if (viewType == ViewType.AVAILABLE_ITEM.value())
            return true;

        if (viewType == ViewType.UNAVAILABLE_ITEM_VIEW.value())
            return true;

        return false;
    }

    /**
     * True for four of the eight kinds: store header, summary, unable-to-deliver and store
     * offline.
     */
    public static boolean addViewDirect(ViewType viewType){
        if (viewType == ViewType.HEADER_STORE
                || viewType == ViewType.SUMMARY
                || viewType == ViewType.UNABLE_TO_DELIEVER_VIEW
                || viewType == ViewType.STORE_OFFLINE){
            return true;
        }
        return false;
    }

}
