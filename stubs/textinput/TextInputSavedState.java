package textinput;

import android.os.Parcel;

/**
 * Stub: Material's TextInputLayout SavedState as the merged creator copy builds it (its parcel
 * constructor is not public in the library): a saved state that reads its superstate.
 */
public class TextInputSavedState extends customview.ParentSavedState {
    public TextInputSavedState(Parcel in, ClassLoader loader) {
        // The library also reads the error text and end-icon state here.
        super(in, loader);
    }
}
