package h;

import android.content.DialogInterface;

/**
 * Stub: the obfuscated name of appcompat's AlertController.AlertParams, which the shrunk code fills
 * field by field; A3.DialogBuilder hands the values on to the real builder's setters.
 */
public class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public boolean cancelable = true;
}
