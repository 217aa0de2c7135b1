/*
 * Carries a Class object for a CommonResponse subtype, so the concrete type is still known at
 * runtime after generic type erasure.
 */
package com.telvolio.models.data;

import com.telvolio.models.response.CommonResponse;

public class GenericClass<T extends CommonResponse> {

    /**
     * Final and set once in the constructor, so getGenericClass always returns the class passed
     * in.
     */
    private final Class<T> typeParameterClass;

    public GenericClass(Class<T> typeParameterClass) {
        this.typeParameterClass = typeParameterClass;
    }

    public Class<T> getGenericClass() {
        return typeParameterClass;
    }
}
