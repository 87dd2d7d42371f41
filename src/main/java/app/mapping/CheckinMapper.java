/*
 * Turns each Location passed to i into a GeoLocationCheckin built with the fixed geoTrackingModel.
 */
package app.mapping;

import android.location.Location;

import app.webview.GeoLocationCheckin;

import de.norvevio.mystaffpilot.models.api.GeoTrackingModel;

/** Maps the user's location to a location check-in against the geofence of geoTrackingModel (kind 1). */
public final class CheckinMapper extends b5.i implements a5.l_2 {
    public final GeoTrackingModel geoTrackingModel;
    public final int kind;

    public CheckinMapper(GeoTrackingModel geoTrackingModel, int kind) {
        super(1);
        this.geoTrackingModel = geoTrackingModel;
        this.kind = kind;
    }

    @Override
    public Object i(Object location) {
        // The argument must be a Location or the cast fails. kind is stored but never read here.
        return new GeoLocationCheckin(geoTrackingModel, (Location) location);
    }
}
