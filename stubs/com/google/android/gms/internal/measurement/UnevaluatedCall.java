package com.google.android.gms.internal.measurement;

/** Stub: play-services-measurement's internal not-yet-evaluated call value of its script interpreter; the copy only tests for it. */
public abstract class UnevaluatedCall implements ScriptValue {
}
