package T0;

/** Stub: the obfuscated name of transport-runtime's Clock; it is the real interface. */
public interface b_2 extends com.google.android.datatransport.runtime.time.Clock {
}
