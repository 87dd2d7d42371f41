package app.gms.internal;

/** Stub: an invented name for Play services' IAccountAccessor; it is the real interface. */
public interface IAccountAccessor extends com.google.android.gms.common.internal.IAccountAccessor {
}
