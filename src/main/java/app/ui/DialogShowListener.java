package app.ui;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Both kinds just show the dialog, so any kind value behaves the same.
 */
public final class DialogShowListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs; all of them show the dialog.
    public final int kind;
    public final AlertDialog dialog;

    public DialogShowListener(AlertDialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.show();
                return;
            default:
                dialog.show();
                return;
        }
    }
}
