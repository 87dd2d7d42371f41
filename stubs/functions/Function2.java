package functions;

/** Stub: an invented name for kotlin.jvm.functions.Function2; it is the real interface. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
