package A3;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import h.DialogParams;

/**
 * Stub: the obfuscated name of Material's MaterialAlertDialogBuilder, whose AlertParams (params) the
 * shrunk code writes directly; create() hands them on to the real builder's setters.
 */
public class DialogBuilder extends MaterialAlertDialogBuilder {
    public final Object params;

    public DialogBuilder(Context context, int themeResId) {
        this(context, themeResId, new DialogParams());
    }

    protected DialogBuilder(Context context, int themeResId, DialogParams params) {
        super(context, themeResId);
        this.params = params;
    }

    @Override
    public AlertDialog create() {
        // Only title, message, the two buttons and cancelable are applied; Material's real create
        // applies every parameter, icon, view and items included.
        DialogParams p = (DialogParams) params;
        if (p.title != null) {
            setTitle(p.title);
        }
        if (p.message != null) {
            setMessage(p.message);
        }
        if (p.positiveButtonText != null) {
            setPositiveButton(p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            setNegativeButton(p.negativeButtonText, p.negativeButtonListener);
        }
        setCancelable(p.cancelable);
        return super.create();
    }
}
