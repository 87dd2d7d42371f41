package R0;

/** Stub: the obfuscated name of transport-runtime's EventStore; it is the real interface. */
public interface d_2 extends com.google.android.datatransport.runtime.scheduling.persistence.EventStore {
}
