package app.di;

import kotlin.jvm.internal.ClassReference;

/**
 * Stub: kotlin.jvm.internal.Reflection as the compiled module calls it, with getOrCreateKotlinClass
 * typed as the ClassReference that the standard library (without kotlin-reflect) returns.
 */
final class Reflection {
    private Reflection() {
    }

    static ClassReference getOrCreateKotlinClass(Class<?> jClass) {
        return new ClassReference(jClass);
    }
}
