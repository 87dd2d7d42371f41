package com.google.android.gms.internal.measurement;

import java.util.HashMap;

/** Stub: play-services-measurement's internal module table of its script interpreter (a shrunk, merged class; kind 4), as the interpreter copy fills it. */
public final class ScriptModules {
    public final int kind;
    public final HashMap<String, Object> entries = new HashMap<>();

    public ScriptModules(int kind) {
        this.kind = kind;
    }
}
