package a5;

/**
 * Stub: the obfuscated name of kotlin.jvm.functions.Function0, whose invoke was renamed a; it is the
 * real Function0, invoke handing on to a.
 */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
