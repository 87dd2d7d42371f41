package com.google.android.gms.maps;

import android.content.Context;

/** Stand-in for Play services' MapsInitializer (maps can't run here): nothing to load; 0 is SUCCESS. */
public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return 0;
    }
}
