package navigation;

import android.os.Parcel;

/**
 * Stub: the SavedState of Material's navigation bar menu as the merged creator copy builds it (its
 * parcel constructor is not public in the library): a saved state that reads its superstate.
 */
public class MenuSavedState extends customview.ParentSavedState {
    public MenuSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
