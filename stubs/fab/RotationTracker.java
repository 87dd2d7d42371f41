package fab;

import android.view.View;

/**
 * Stub: Material's FloatingActionButtonImpl as the merged pre-draw listener copy reads it (the
 * library keeps the class package-private): the button view, the last rotation seen, and the call
 * made when it changes. A plain class with only those members.
 */
public abstract class RotationTracker {
    public View view;
    public float rotation;

    public abstract void onRotationChanged();
}
