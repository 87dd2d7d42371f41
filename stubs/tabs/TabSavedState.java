package tabs;

import android.os.Parcel;

/**
 * Stub: the SavedState of a Material tab view as the merged creator copy builds it (its parcel
 * constructor is not public in the library): a saved state that reads its superstate.
 */
public class TabSavedState extends customview.ParentSavedState {
    public TabSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
