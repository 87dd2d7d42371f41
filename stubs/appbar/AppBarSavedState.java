package appbar;

import android.os.Parcel;

/**
 * Stub: Material's AppBarLayout SavedState as the merged creator copy builds it (its parcel
 * constructor is not public in the library): a saved state that reads its superstate.
 */
public class AppBarSavedState extends customview.ParentSavedState {
    public AppBarSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
