/*
 * Overwrites lastLocation with each fix it is given. The field therefore holds the newest fix, or
 * null before the first call.
 */
package app.location.provider;

import android.location.Location;

import app.location.LocationProvider;

/**
 * Keeps the last location fix it was handed.
 */
public final class DefaultLocationProvider implements LocationProvider {
    public Location lastLocation;

    @Override
    public void onLocationResult(Location location) {
        this.lastLocation = location;
    }
}
