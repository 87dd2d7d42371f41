/*
 * Carries the state of a suspended RemoteConfigSettings.fetchConfigs call between resumptions. L$0
 * and the Mutex in L$1 are fields that fetchConfigs saves across a suspension point, and label
 * records where to resume.
 */
package session.config;

import coroutinebase.ContinuationImpl;
import coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

public final class ConfigFetchContinuation extends ContinuationImpl {
    public Object L$0;
    public Mutex L$1;

    public int label;
    public Object result;
    public final RemoteConfigSettings this$0;

    public ConfigFetchContinuation(RemoteConfigSettings remoteConfigSettings, Continuation continuation) {
        super(continuation);
        this.this$0 = remoteConfigSettings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Passing this object back in lets fetchConfigs continue the same call instead of starting
        // a new one.
        return this.this$0.fetchConfigs(this);
    }
}
