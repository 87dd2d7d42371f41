package timeworked.ui;

/**
 * Result of the geolocation requirement check (checkLocationRequirement): one of the shared
 * GeoTrackingState values, or GeoTrackingAvailable with the model and the device location.
 */
public abstract class GeoTrackingResult {
}
