package behavior;

import android.os.Parcel;

/**
 * Stub: the SavedState of a Material view behavior as the merged creator copy builds it (its parcel
 * constructor is not public in the library): a saved state that reads its superstate.
 */
public class BehaviorSavedState extends customview.ParentSavedState {
    public BehaviorSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
