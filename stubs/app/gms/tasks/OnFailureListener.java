package app.gms.tasks;

/** Stub: an invented name for Play services' OnFailureListener; it is the real interface. */
public interface OnFailureListener extends com.google.android.gms.tasks.OnFailureListener {
}
