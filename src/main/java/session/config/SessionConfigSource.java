package session.config;

import kotlin.coroutines.Continuation;

import kotlin.time.Duration;

/**
 * Getters return nullable boxed values. fetchConfigs takes a continuation as a suspend-style call.
 */
public interface SessionConfigSource {
    Duration getSessionRestartTimeout();

    Object fetchConfigs(Continuation continuation);

    Boolean getSessionEnabled();

    Double getSessionSamplingRate();
}
