package R4;

/** Stub: the obfuscated name of kotlin.coroutines.CoroutineContext; it is the real interface. */
public interface i extends kotlin.coroutines.CoroutineContext {
}
