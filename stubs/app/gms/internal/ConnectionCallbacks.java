package app.gms.internal;

/** Stub: an invented name for Play services' ConnectionCallbacks; it is the real interface. */
public interface ConnectionCallbacks extends com.google.android.gms.common.api.internal.ConnectionCallbacks {
}
