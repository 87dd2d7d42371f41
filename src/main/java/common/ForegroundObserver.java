/*
 * Runs the given callback each time the app process comes to the foreground: the constructor
 * registers the instance with the process lifecycle, which calls onEnterForeground on every
 * ON_START.
 */
package common;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public final class ForegroundObserver implements LifecycleObserver {

    public final kotlin.jvm.functions.Function0 callback;

    public ForegroundObserver(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onEnterForeground() {
        this.callback.invoke();
    }
}
