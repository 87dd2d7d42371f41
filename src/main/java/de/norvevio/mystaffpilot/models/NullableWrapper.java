/*
 * Holds one value, possibly null, fixed at construction and read back by getModel.
 */
package de.norvevio.mystaffpilot.models;

public final class NullableWrapper<T> {
    private final T model;

    public NullableWrapper(T t) {
        this.model = t;
    }

    public final T getModel() {
        return this.model;
    }
}
