package com.google.android.gms.internal.measurement;

/** Stub: play-services-measurement's internal number value of its script interpreter, as the interpreter copy defines one. */
public final class NumericValue implements ScriptValue {
    public final double value;

    public NumericValue(double value) {
        this.value = value;
    }
}
