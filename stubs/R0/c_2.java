package R0;

/** Stub: the obfuscated name of transport-runtime's ClientHealthMetricsStore; it is the real interface. */
public interface c_2 extends com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore {
}
