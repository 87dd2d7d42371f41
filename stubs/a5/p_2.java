package a5;

/**
 * Stub: the obfuscated name of kotlin.jvm.functions.Function2, whose invoke was renamed h; it is the
 * real Function2, invoke handing on to h.
 */
public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object h(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return h(p1, p2);
    }
}
