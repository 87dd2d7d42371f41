package i2;

import android.app.Dialog;

/**
 * Stub: an invented name for a Material bottom sheet dialog as its close button uses it; close
 * hands on to Dialog.dismiss.
 */
public final class ActionSheet {
    public final Dialog dialog;

    public ActionSheet(Dialog dialog) {
        this.dialog = dialog;
    }

    public void close() {
        dialog.dismiss();
    }
}
