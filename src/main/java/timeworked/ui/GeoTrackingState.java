/*
 * Shared instances for the data-free GeoTrackingResult cases; without an equals override they
 * compare by identity, so a newly constructed instance equals none of them.
 */
package timeworked.ui;

public final class GeoTrackingState extends GeoTrackingResult {
    public static final GeoTrackingState initial = new GeoTrackingState();

    public static final GeoTrackingState success = new GeoTrackingState();

    public static final GeoTrackingState loading = new GeoTrackingState();

    public static final GeoTrackingState disabled = new GeoTrackingState();
    public static final GeoTrackingState permissionDenied = new GeoTrackingState();

    public static final GeoTrackingState unavailable = new GeoTrackingState();
}
