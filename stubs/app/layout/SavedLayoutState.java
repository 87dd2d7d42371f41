package app.layout;

import android.os.Parcel;

/**
 * Stub: CoordinatorLayout's SavedState as the merged creator copy builds it (its parcel constructor
 * is not public in the library): a saved state that reads its superstate.
 */
public class SavedLayoutState extends customview.ParentSavedState {
    public SavedLayoutState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
