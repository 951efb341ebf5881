/*
 * Keeps distinct elements in add order: add moves an existing element to the tail, and otherwise
 * drops the oldest once seven are held.
 */
package com.evtato.ecomm.utils.custom;

import java.util.ArrayDeque;

public class UniqueArrayDeque<E> extends ArrayDeque<E> {
    private static final String TAG = UniqueArrayDeque.class.getSimpleName();

    @Override
    public boolean add(E obj) {
        if (contains(obj)) {
            super.remove(obj);
        } else {
            if (this.size() >= 7) {
                super.removeFirst();
            }
        }
        return super.add(obj);
    }
}
