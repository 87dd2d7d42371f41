package com.google.android.gms.internal.measurement;

/** Stub: play-services-measurement's internal "require" function of its script interpreter, over a module table. */
public final class RequireCall implements ScriptValue {
    public final ScriptModules modules;

    public RequireCall(ScriptModules modules) {
        this.modules = modules;
    }
}
