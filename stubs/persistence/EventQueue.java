package persistence;

/** Stub: another name for transport-runtime's EventStore (R0.d_2). */
public interface EventQueue extends R0.d_2 {
}
