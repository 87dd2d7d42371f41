/*
 * Holds a single reference: the check-in bar's root layout, passed in by the caller.
 */
package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the check-in bar of the web screen (its root). */
public final class CheckinBarBinding {
    public final ConstraintLayout root;

    public CheckinBarBinding(ConstraintLayout root) {
        this.root = root;
    }
}
