package app.coroutines;

/**
 * Stub: the initializer API of androidx.datastore's SingleProcessDataStore (a private object of
 * the library) as its suspend-frame copy resumes it; a plain type with that one call.
 */
public interface FlowStep {
    Object run(Object transform, StepContinuation continuation);
}
