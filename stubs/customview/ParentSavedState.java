package customview;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Stub: an invented name for androidx.customview's AbsSavedState; it is the real class, and EMPTY
 * is its EMPTY_STATE. The saved states of the merged creator copy extend it.
 */
public abstract class ParentSavedState extends AbsSavedState {
    public static final AbsSavedState EMPTY = AbsSavedState.EMPTY_STATE;

    protected ParentSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
