package com.google.android.gms.location;

/**
 * Stand-in for play-services-location's Priority constants (see LocationServices).
 */
public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
