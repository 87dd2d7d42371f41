/*
 * Result case carrying a geo-tracking model together with the user's current location, with
 * value-based equality, hashing and text built from both fields.
 */
package timeworked.ui;

import android.location.Location;

import de.norvevio.mystaffpilot.models.api.GeoTrackingModel;

import kotlin.jvm.internal.Intrinsics;

public final class GeoTrackingAvailable extends GeoTrackingResult {
    public final GeoTrackingModel geoTrackingModel;

    public final Location userLocation;

    /**
     * Both arguments must be non-null; a null one fails construction, so neither field is ever
     * null afterwards.
     */
    public GeoTrackingAvailable(GeoTrackingModel geoTrackingModel, Location userLocation) {
        super();
        Intrinsics.checkNotNullParameter(geoTrackingModel, "geoTrackingModel");
        Intrinsics.checkNotNullParameter(userLocation, "userLocation");
        this.geoTrackingModel = geoTrackingModel;
        this.userLocation = userLocation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeoTrackingAvailable)) {
            return false;
        }
        GeoTrackingAvailable geoTrackingAvailable = (GeoTrackingAvailable) obj;
        // Compares the model first and only then the location; each side relies on its own type's
        // equals.
        if (!Intrinsics.areEqual(this.geoTrackingModel, geoTrackingAvailable.geoTrackingModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.userLocation, geoTrackingAvailable.userLocation);
    }

    @Override
    public final int hashCode() {
        // Multiplies the model hash by 31 and adds the location hash, the same fields equals
        // compares, so equal objects get equal hashes.
        return this.userLocation.hashCode() + (this.geoTrackingModel.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Available(geoTrackingModel=" + this.geoTrackingModel + ", userLocation=" + this.userLocation + ")";
    }
}
