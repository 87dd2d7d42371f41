package slider;

import android.os.Parcel;

/**
 * Stub: Material's Slider state as the merged creator copy builds it (its parcel constructor is not
 * public in the library): a saved state that reads its superstate.
 */
public class SliderSavedState extends customview.ParentSavedState {
    public SliderSavedState(Parcel in, ClassLoader loader) {
        // The library also reads the slider's values here.
        super(in, loader);
    }
}
