/*
 * Wraps the fused location client and the system LocationManager. locationFlow creates a Single
 * from a SchedulingLambda given this helper and runs a further action on success.
 * coordinatesString returns null until lastLocation is set, and isGpsEnabled reports false when no
 * LocationManager was obtained.
 */
package app.appointments;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import O4.a_2;

import io.reactivex.rxjava3.core.Single;

import scheduling.SchedulingLambda;

public final class LocationHelper {
    public final FusedLocationProviderClient locationClient;
    public final LocationManager locationManager;
    public Location lastLocation;

    public LocationHelper(Context context) {
        this.locationClient = LocationServices.getFusedLocationProviderClient(context);
        Object systemService = context.getSystemService("location");
        this.locationManager = systemService instanceof LocationManager ? (LocationManager) systemService : null;
    }

    public final String coordinatesString() {
        Location location = lastLocation;
        if (location == null) {
            return null;
        }
        // Latitude and longitude are joined by a semicolon, for example 52.5;13.4, each in Java's
        // default double formatting.
        return location.getLatitude() + ";" + location.getLongitude();
    }

    public final Single locationFlow() {
        return Single.create(new SchedulingLambda(17, this)).doOnSuccess(new FunctionAdapter(new a_2(13, this), 18));
    }

    public final boolean isGpsEnabled() {
        LocationManager locationManager = this.locationManager;
        return locationManager != null ? locationManager.isProviderEnabled("gps") : false;
    }
}
