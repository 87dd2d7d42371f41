package de.norvevio.mystaffpilot.services;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;

import app.appointments.TimeChangeReceiver;

public class DateService_LifecycleAdapter implements GeneratedAdapter {
    public final TimeChangeReceiver service;

    public DateService_LifecycleAdapter(TimeChangeReceiver service) {
        this.service = service;
    }

    @Override
    public final void callMethods(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onEnterForeground", 1)) {
                service.onEnterForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onEnterBackground", 1)) {
                service.onEnterBackground();
            }
            return;
        }
    }
}
