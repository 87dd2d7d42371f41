package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** Stub: an invented name for Play services' Task, chained as the background-worker copy chains it; it is the real class. */
public abstract class ChainedTask extends Task<Object> {
    @Override
    public abstract ChainedTask continueWith(Executor executor, Continuation continuation);

    @Override
    public abstract ChainedTask continueWithTask(Executor executor, Continuation continuation);
}
