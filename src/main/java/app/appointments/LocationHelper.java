package app.appointments;

import sources.CreateSource;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.gms.api.ClientOptions;
import app.gms.api.MainDispatcher;
import app.gms.api.NoClientOptions;

import O4.DispatchLambda;

import location.FusedLocationClient;

import priority.LocationPriority;

import reactive.MappedSource;

import scheduling.SchedulingLambda;

/**
 * lastLocation stays null until it is assigned, and coordinatesString returns null until then.
 */
public final class LocationHelper {
    public final FusedLocationClient locationClient;
    public final LocationManager locationManager;
    public Location lastLocation;

    public LocationHelper(Context context) {
        int highestPrecision = LocationPriority.HIGH_ACCURACY;
        ClientOptions requestSingleUpdate = NoClientOptions.INSTANCE;
        this.locationClient = new FusedLocationClient(context, FusedLocationClient.API, requestSingleUpdate, MainDispatcher.MAIN);
        Object systemService = context.getSystemService("location");
        // getSystemService may return null or another type. locationManager is then null, and
        // isGpsEnabled reports false.
        this.locationManager = systemService instanceof LocationManager ? (LocationManager) systemService : null;
    }

    public final String coordinatesString() {
        Location location = lastLocation;
        if (location == null) {
            return null;
        }
        // Formats the fix as latitude;longitude in Double text form, e.g. 52.5 and 13.4 give
        // "52.5;13.4".
        return location.getLatitude() + ";" + location.getLongitude();
    }

    public final MappedSource locationFlow() {
        return new MappedSource(new CreateSource(1, new SchedulingLambda(17, this)), new FunctionAdapter(new DispatchLambda(13, this), 18), 1);
    }

    public final boolean isGpsEnabled() {
        LocationManager locationManager = this.locationManager;
        return locationManager != null ? locationManager.isProviderEnabled("gps") : false;
    }
}
