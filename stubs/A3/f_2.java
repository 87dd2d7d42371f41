package A3;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Stub: the obfuscated name of Material's MaterialAlertDialogBuilder: p its alert parameters
 * (h.d_2, applied when h shows the dialog), f setPositiveButton, h show.
 */
public class f_2 extends MaterialAlertDialogBuilder {
    public final h.d_2 p = new h.d_2();

    public f_2(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    public final f_2 f(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    /**
     * Only these fields are applied; the real builder also carries an icon, items and a neutral
     * button.
     */
    public final AlertDialog h() {
        if (p.d != null) {
            setTitle(p.d);
        }
        if (p.f != null) {
            setMessage(p.f);
        }
        if (p.g != null) {
            setPositiveButton(p.g, p.h);
        }
        if (p.i != null) {
            setNegativeButton(p.i, p.j);
        }
        if (p.p != null) {
            setView(p.p);
        }
        setCancelable(p.k);
        return show();
    }
}
