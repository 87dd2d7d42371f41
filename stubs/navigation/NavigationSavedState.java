package navigation;

import android.os.Parcel;

/**
 * Stub: Material's NavigationView SavedState as the merged creator copy builds it (its parcel
 * constructor is not public in the library): a saved state that reads its superstate.
 */
public class NavigationSavedState extends customview.ParentSavedState {
    public NavigationSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
