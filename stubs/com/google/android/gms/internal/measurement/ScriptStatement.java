package com.google.android.gms.internal.measurement;

/** Stub: play-services-measurement's internal statement type (a proto message) of its script interpreter; no member is called. */
public interface ScriptStatement {
}
