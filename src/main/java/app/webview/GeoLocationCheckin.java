/*
 * Check-in state that pairs a tracking model with the user's location. GeoCheckinObserver emits it
 * when the location falls outside the geofence radius.
 */
package app.webview;

import android.location.Location;

import de.norvevio.mystaffpilot.models.api.GeoTrackingModel;

public final class GeoLocationCheckin extends SealedState {
    public final GeoTrackingModel geoTrackingModel;
    public final Location userLocation;

    public GeoLocationCheckin(GeoTrackingModel geoTrackingModel, Location location) {
        super();
        b5.h_2.f(geoTrackingModel, "geoTrackingModel");
        b5.h_2.f(location, "userLocation");
        this.geoTrackingModel = geoTrackingModel;
        this.userLocation = location;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeoLocationCheckin)) {
            return false;
        }
        GeoLocationCheckin geoLocationCheckin = (GeoLocationCheckin) obj;
        // The fields are compared in order with b5.h_2.a. The location is only compared once the
        // models are equal.
        if (!b5.h_2.a(this.geoTrackingModel, geoLocationCheckin.geoTrackingModel)) {
            return false;
        }
        return b5.h_2.a(this.userLocation, geoLocationCheckin.userLocation);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the model hash plus the location hash. A null in either field
        // throws NullPointerException here.
        return userLocation.hashCode() + (geoTrackingModel.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GeoLocationCheckin(geoTrackingModel=" + this.geoTrackingModel + ", userLocation=" + this.userLocation + ")";
    }
}
