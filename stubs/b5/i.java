package b5;

/**
 * Stub: the obfuscated name of kotlin.jvm.internal.Lambda (the base of compiled lambdas); hands on to
 * the real library.
 */
public abstract class i extends kotlin.jvm.internal.Lambda<Object> {
    public i(int arity) {
        super(arity);
    }
}
