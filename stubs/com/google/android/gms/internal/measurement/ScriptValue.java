package com.google.android.gms.internal.measurement;

/**
 * Stub: play-services-measurement's internal value type of its script interpreter (obfuscated in
 * the library, which is not served), as the interpreter copy uses it: UNDEFINED is its empty value.
 */
public interface ScriptValue {
    ScriptValue UNDEFINED = new ScriptValue() {
        @Override
        public String toString() {
            return "undefined";
        }
    };
}
