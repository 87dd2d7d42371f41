package functions;

/** Stub: an invented name for kotlin.jvm.functions.Function1 (a sequence filter's predicate); it is the real interface. */
public interface ElementFunction extends kotlin.jvm.functions.Function1 {
}
