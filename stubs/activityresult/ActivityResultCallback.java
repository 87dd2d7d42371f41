package activityresult;

/** Stub: an invented name for androidx.activity's ActivityResultCallback; it is the real interface. */
public interface ActivityResultCallback extends androidx.activity.result.ActivityResultCallback<Object> {
}
