package app.webview;

/** The result of a geo check-in attempt (CheckinState, GeoLocationCheckin, GeoCheckinSentinel). */
public abstract class SealedState {
}
