package a5;

/**
 * Stub: the obfuscated name of kotlin.jvm.functions.Function1, whose invoke was renamed i; it is the
 * real Function1, invoke handing on to i.
 */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object i(Object p1);

    @Override
    default Object invoke(Object p1) {
        return i(p1);
    }
}
