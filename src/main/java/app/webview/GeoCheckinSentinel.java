/*
 * Two shared check-in states, one for no geofence and one for denied permission. They compare by
 * identity because equals is not overridden.
 */
package app.webview;

public final class GeoCheckinSentinel extends SealedState {
    public static final GeoCheckinSentinel NO_GEOFENCE = new GeoCheckinSentinel();
    public static final GeoCheckinSentinel PERMISSION_DENIED = new GeoCheckinSentinel();
}
