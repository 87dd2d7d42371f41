/*
 * Forwards only start events, to the observer's onEnterForeground. The call runs only when no
 * logger is given or the logger approves it. Stop and all other events make no call.
 */
package de.norvevio.mystaffpilot.utils;

import messaging.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import messaging.MethodCallsLogger;

import common.ForegroundObserver;

public class ForegroundObserver_LifecycleAdapter implements GeneratedAdapter {
    public final ForegroundObserver observer;

    public ForegroundObserver_LifecycleAdapter(ForegroundObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void a(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored and return at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onEnterForeground")) {
                observer.onEnterForeground();
            }
            return;
        }
    }
}
