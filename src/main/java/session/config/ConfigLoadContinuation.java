package session.config;

import com.google.firebase.sessions.settings.SessionsSettings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved state for a suspended SessionsSettings.updateSettings call. invokeSuspend resumes the call
 * by passing this object back to updateSettings.
 */
public final class ConfigLoadContinuation extends ContinuationImpl {
    public SessionsSettings L$0;

    public int label;
    public Object result;
    public final SessionsSettings this$0;

    public ConfigLoadContinuation(SessionsSettings configLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = configLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entry so that updateSettings can read it from this object.
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateSettings(this);
    }
}
