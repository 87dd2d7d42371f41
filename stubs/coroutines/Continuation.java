package coroutines;

/** Stub: an invented name for kotlin.coroutines.Continuation; it is the real interface. */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
