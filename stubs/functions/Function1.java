package functions;

/** Stub: an invented name for kotlin.jvm.functions.Function1; it is the real interface. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
