package jvmsupport;

/** Stub: an invented name for kotlin.jvm.internal.Lambda; hands on to the real one. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
