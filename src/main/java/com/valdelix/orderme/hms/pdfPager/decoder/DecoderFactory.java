package com.valdelix.orderme.hms.pdfPager.decoder;

import java.lang.reflect.InvocationTargetException;

/**
 * Makes a new decoder on each call. Reflection failures are passed on to the caller.
 */
public interface DecoderFactory<T> {

    /**
     * Create an instance of a (probably static private) decoder class.
     *
     * @return A new instance.
     */
    T make() throws IllegalAccessException, java.lang.InstantiationException, NoSuchMethodException, InvocationTargetException;

}
