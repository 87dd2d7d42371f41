package session.config;

import com.google.firebase.sessions.settings.RemoteSettings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

/**
 * Saved state for a suspended RemoteSettings.updateSettings call. invokeSuspend resumes the
 * call by passing this object back to updateSettings.
 */
public final class ConfigFetchContinuation extends ContinuationImpl {
    public Object L$0;
    public Mutex L$1;

    public int label;
    public Object result;
    public final RemoteSettings this$0;

    public ConfigFetchContinuation(RemoteSettings remoteConfigSettings, Continuation continuation) {
        super(continuation);
        this.this$0 = remoteConfigSettings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entry so that updateSettings can read it from this
        // object.
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateSettings(this);
    }
}
