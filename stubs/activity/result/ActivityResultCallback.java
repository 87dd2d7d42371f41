package activity.result;

/** Stub: the name the activity-result copies use for androidx.activity's ActivityResultCallback; it is the real interface. */
public interface ActivityResultCallback extends activityresult.ActivityResultCallback {
}
