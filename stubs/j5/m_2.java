package j5;

/** Stub: the obfuscated name of kotlinx-coroutines' CompletableDeferred; it is the real interface. */
public interface m_2 extends kotlinx.coroutines.CompletableDeferred<Object> {
}
