package S0;

/** Stub: the obfuscated name of transport-runtime's SynchronizationGuard; it is the real interface. */
public interface c_2 extends com.google.android.datatransport.runtime.synchronization.SynchronizationGuard {
}
