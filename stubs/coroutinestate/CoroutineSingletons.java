package coroutinestate;

/**
 * Stub: kotlin's CoroutineSingletons (an internal enum of the library) as the copies name it; a
 * plain enum with the one constant they read.
 */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
