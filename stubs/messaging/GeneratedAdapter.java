package messaging;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stub: androidx.lifecycle's GeneratedAdapter as the shrunk generated adapters implement it, with
 * callMethods renamed a; it is the real interface, callMethods handing on to a.
 */
public interface GeneratedAdapter extends androidx.lifecycle.GeneratedAdapter {
    void a(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);

    @Override
    default void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, androidx.lifecycle.MethodCallsLogger logger) {
        a(event, onAny, logger == null ? null : new MethodCallsLogger(logger));
    }
}
