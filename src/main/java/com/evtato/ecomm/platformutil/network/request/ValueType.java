/*
 * Wraps a single Integer, String, Long or Double through static factories. The private constructor
 * keeps callers outside the class from creating it with any other type argument.
 */
package com.evtato.ecomm.platformutil.network.request;

public class ValueType<T> {
    private T value;

    private ValueType(T value){
        this.value = value;
    }

    public static ValueType<Integer> integerValueType(Integer val){
        return new ValueType<>(val);
    }

    public static ValueType<String> stringValueType(String val){
        return new ValueType<>(val);
    }

    public static ValueType<Long> longValueType(Long val){
        return new ValueType<>(val);
    }

    public static ValueType<Double> doubleValueType(Double val){
        return new ValueType<>(val);
    }

}
