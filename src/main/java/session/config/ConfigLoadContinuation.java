/*
 * Carries the state of a suspended ConfigLoader.load call between resumptions. label marks the
 * resume point, result receives the resumed value, and L$0 keeps a ConfigLoader reference across
 * the suspension.
 */
package session.config;

import coroutinebase.ContinuationImpl;
import coroutines.Continuation;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public ConfigLoader L$0;

    public int label;
    public Object result;
    public final ConfigLoader this$0;

    public ConfigLoadContinuation(ConfigLoader configLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = configLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
