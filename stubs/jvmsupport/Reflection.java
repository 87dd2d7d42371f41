package jvmsupport;

import kotlin.jvm.internal.ReflectionFactory;

/** Stub: kotlin.jvm.internal.Reflection's private factory field as the shrunk copy reads it: a plain ReflectionFactory. */
public final class Reflection {
    /**
     * Never kotlin-reflect's factory, which Reflection uses when it is present.
     */
    public static final ReflectionFactory factory = new ReflectionFactory();

    private Reflection() {
    }
}
