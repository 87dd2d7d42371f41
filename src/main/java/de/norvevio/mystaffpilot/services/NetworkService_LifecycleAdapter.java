package de.norvevio.mystaffpilot.services;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;

import service.NetworkService;

public class NetworkService_LifecycleAdapter implements GeneratedAdapter {
    public final NetworkService service;

    public NetworkService_LifecycleAdapter(NetworkService service) {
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
