package recycler;

import android.os.Parcel;

/**
 * Stub: RecyclerView's SavedState as the merged creator copy builds it (its parcel constructor is
 * not public in the library): a saved state that reads its superstate.
 */
public class RecyclerSavedState extends customview.ParentSavedState {
    public RecyclerSavedState(Parcel in, ClassLoader loader) {
        // The library also reads the layout manager's state here.
        super(in, loader);
    }
}
