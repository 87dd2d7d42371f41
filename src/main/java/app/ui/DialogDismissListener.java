/*
 * Cancels the dialog whose button was pressed, whatever the kind or the button index. Each of the
 * seven switch branches calls cancel, so kind only tells listener instances apart.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    // Selects which of the merged dialog handlers runs; all of them dismiss the dialog.
    public final int kind;

    /**
     * Any int is accepted; values outside 0 to 5 fall to the default branch, which also cancels.
     */
    public DialogDismissListener(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                dialogInterface.cancel();
                return;
            case 3:
                dialogInterface.cancel();
                return;
            case 4:
                dialogInterface.cancel();
                return;
            case 5:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
