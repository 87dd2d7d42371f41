package toolbar;

import android.os.Parcel;

/**
 * Stub: appcompat's Toolbar SavedState as the merged creator copy builds it (its parcel constructor
 * is not public in the library): a saved state that reads its superstate.
 */
public class ToolbarSavedState extends customview.ParentSavedState {
    public ToolbarSavedState(Parcel in, ClassLoader loader) {
        // The library also reads the expanded item id and overflow state.
        super(in, loader);
    }
}
