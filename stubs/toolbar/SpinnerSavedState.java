package toolbar;

import android.os.Parcel;

/**
 * Stub: appcompat's AppCompatSpinner SavedState as the merged creator copy builds it (its parcel
 * constructor is not public in the library): a saved state that reads its superstate.
 */
public class SpinnerSavedState extends customview.ParentSavedState {
    public SpinnerSavedState(Parcel in, ClassLoader loader) {
        // The library also reads whether the dropdown was showing.
        super(in, loader);
    }
}
