package time;

/** Stub: another name for transport-runtime's Clock (T0.b_2). */
public interface TimeSource extends T0.b_2 {
}
