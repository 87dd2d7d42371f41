package h;

import android.content.DialogInterface;
import android.view.View;

/**
 * Stub: the obfuscated name of appcompat's AlertController.AlertParams (package-private in the
 * library): the fields a dialog builder collects (d title, f message, g/h positive button text and
 * listener, i/j negative button text and listener, k cancelable, p custom view); A3.f_2 applies
 * them when it shows the dialog.
 */
public final class d_2 {
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public boolean k = true;
    public View p;
}
