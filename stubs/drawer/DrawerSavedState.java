package drawer;

import android.os.Parcel;

/**
 * Stub: DrawerLayout's SavedState as the merged creator copy builds it (its parcel constructor is
 * not public in the library): a saved state that reads its superstate.
 */
public class DrawerSavedState extends customview.ParentSavedState {
    public DrawerSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
