package pager;

import android.os.Parcel;

/**
 * Stub: ViewPager's SavedState as the merged creator copy builds it (its parcel constructor is not
 * public in the library): a saved state that reads its superstate.
 */
public class PagerSavedState extends customview.ParentSavedState {
    public PagerSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
