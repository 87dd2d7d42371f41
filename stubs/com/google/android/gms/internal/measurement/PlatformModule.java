package com.google.android.gms.internal.measurement;

/** Stub: play-services-measurement's internal "internal.platform" module of its script interpreter; the copy only registers it. */
public final class PlatformModule {
    public static final PlatformModule INSTANCE = new PlatformModule();

    private PlatformModule() {
    }
}
