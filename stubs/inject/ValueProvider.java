package inject;

/** Stub: another name for javax.inject.Provider (M4.a_2), as the scheduler-provider copy implements it. */
public interface ValueProvider extends M4.a_2 {
}
