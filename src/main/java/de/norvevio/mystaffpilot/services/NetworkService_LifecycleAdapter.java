/*
 * Forwards lifecycle events to NetworkService: start calls onEnterForeground and stop calls
 * onEnterBackground. Each call runs only when the logger is null or approves the named call.
 */
package de.norvevio.mystaffpilot.services;

import messaging.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import messaging.MethodCallsLogger;

import service.NetworkService;

public class NetworkService_LifecycleAdapter implements GeneratedAdapter {
    public final NetworkService service;

    public NetworkService_LifecycleAdapter(NetworkService service) {
        this.service = service;
    }

    @Override
    public final void a(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny return immediately, and events other than start and stop trigger
        // nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onEnterForeground")) {
                service.onEnterForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onEnterBackground")) {
                service.onEnterBackground();
            }
            return;
        }
    }
}
