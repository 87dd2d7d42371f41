package L0;

/** Stub: the obfuscated name of transport-runtime's BackendRegistry; it is the real interface. */
public interface f_2 extends com.google.android.datatransport.runtime.backends.BackendRegistry {
}
