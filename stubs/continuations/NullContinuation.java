package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Stub: a shrunk, merged task continuation of Crashlytics; kind 19 drops the result (then gives null). */
public final class NullContinuation implements Continuation<Object, Object> {
    public final int kind;

    public NullContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) {
        return null;
    }
}
