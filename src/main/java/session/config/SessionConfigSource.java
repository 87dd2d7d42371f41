/*
 * Declares what a session configuration source offers: the enabled flag, sampling rate and restart
 * timeout, plus a suspending fetchConfigs.
 */
package session.config;

import coroutines.Continuation;

import time.TimeSpan;

public interface SessionConfigSource {
    TimeSpan getSessionRestartTimeout();

    Object fetchConfigs(Continuation continuation);

    Boolean getSessionEnabled();

    Double getSessionSamplingRate();
}
