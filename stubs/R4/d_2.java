package R4;

/** Stub: the obfuscated name of kotlin.coroutines.Continuation (as coroutines.Continuation); it is the real interface. */
public interface d_2 extends coroutines.Continuation {
}
