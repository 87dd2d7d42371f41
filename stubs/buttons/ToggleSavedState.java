package buttons;

import android.os.Parcel;

/**
 * Stub: the SavedState of a Material checkable button as the merged creator copy builds it (its
 * parcel constructor is not public in the library): a saved state that reads its superstate.
 */
public class ToggleSavedState extends customview.ParentSavedState {
    public ToggleSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
