package common;

import app.lambdas.ActionLambda;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.N_2;
import androidx.lifecycle.OnLifecycleEvent;

public final class ForegroundObserver implements LifecycleObserver {

    public final a5.a_2 callback;

    /**
     * Registers itself on construction, so the callback runs on every ON_START and is never
     * unregistered here.
     */
    public ForegroundObserver(ActionLambda callback) {
        this.callback = callback;
        N_2.w.t.a(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onEnterForeground() {
        this.callback.a();
    }
}
