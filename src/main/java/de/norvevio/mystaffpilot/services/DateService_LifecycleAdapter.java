/*
 * Forwards lifecycle events to DateService. Start calls onEnterForeground and stop calls
 * onEnterBackground. Each call runs only if no logger is given or the logger approves it by name.
 */
package de.norvevio.mystaffpilot.services;

import messaging.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import messaging.MethodCallsLogger;

import service.DateService;

public class DateService_LifecycleAdapter implements GeneratedAdapter {
    public final DateService service;

    public DateService_LifecycleAdapter(DateService service) {
        this.service = service;
    }

    @Override
    public final void a(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny return at once, and events other than start and stop make no call.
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
