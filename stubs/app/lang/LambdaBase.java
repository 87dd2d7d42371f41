package app.lang;

/**
 * Stub: an invented name for kotlin.jvm.internal.Lambda (the base of compiled lambdas); hands on to
 * the real library.
 */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
