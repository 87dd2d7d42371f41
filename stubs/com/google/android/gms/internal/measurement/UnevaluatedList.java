package com.google.android.gms.internal.measurement;

/** Stub: play-services-measurement's internal not-yet-evaluated list value of its script interpreter; the copy only tests for it. */
public abstract class UnevaluatedList implements ScriptValue {
}
