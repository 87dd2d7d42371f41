package callbacks;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.concurrent.Callable;

/**
 * Stub: a shrunk, merged Crashlytics class as the copies call it. Kind 17 is the background
 * worker's task continuation that runs a Callable; logEvent is the origin event logger, which
 * logs the app-exception event ("_ae") with Crashlytics' origin ("clx") to the analytics connector.
 */
public final class CallbackAdapter implements Continuation<Object, Object> {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object then(Task<Object> task) throws Exception {
        return ((Callable) target).call();
    }

    public void logEvent(Bundle params) {
        ((AnalyticsConnector) target).logEvent("clx", "_ae", params);
    }
}
