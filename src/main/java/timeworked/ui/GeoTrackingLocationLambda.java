/*
 * One-argument function that pairs an incoming Location with a captured GeoTrackingModel: kind 0
 * yields a GeoTrackingAvailable, any other kind a GeoLocationCheckin.
 */
package timeworked.ui;

import android.location.Location;

import de.norvevio.mystaffpilot.models.api.GeoTrackingModel;

import app.webview.GeoLocationCheckin;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class GeoTrackingLocationLambda extends Lambda implements Function1 {
    public final int kind;
    public final GeoTrackingModel geoTrackingModel;

    public GeoTrackingLocationLambda(GeoTrackingModel geoTrackingModel, int kind) {
        // Arity 1, matching the single Location argument invoke takes.
        super(1);
        this.kind = kind;
        this.geoTrackingModel = geoTrackingModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Location location = (Location) obj;
                // The Location must be non-null; a non-Location argument already throws
                // ClassCastException on the cast above.
                Intrinsics.checkNotNullParameter(location, "it");
                GeoTrackingModel geoTrackingModel = this.geoTrackingModel;
                // The captured model is checked only now, so a null model is accepted by the
                // constructor and fails on the first call.
                Intrinsics.checkNotNullExpressionValue(geoTrackingModel, "$geoTrackingModel");
                return new GeoTrackingAvailable(geoTrackingModel, location);
            default:
                Location userLocation = (Location) obj;
                Intrinsics.checkNotNullParameter(userLocation, "it");
                GeoTrackingModel trackingModel = this.geoTrackingModel;
                Intrinsics.checkNotNullExpressionValue(trackingModel, "$geoTrackingModel");
                return new GeoLocationCheckin(trackingModel, userLocation);
        }
    }
}
