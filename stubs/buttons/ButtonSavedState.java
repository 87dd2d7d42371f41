package buttons;

import android.os.Parcel;

/**
 * Stub: the SavedState of a Material button as the merged creator copy builds it (its parcel
 * constructor is not public in the library): a saved state that reads its superstate.
 */
public class ButtonSavedState extends customview.ParentSavedState {
    public ButtonSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
