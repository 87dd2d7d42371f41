/*
 * Base class holding three views for form code. Subclasses such as the track-sale binding pass
 * them up from their constructors.
 */
package app.forms;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The views the track-sale form's state drives: inputField takes the focus back when the keyboard
 * hides, valueText shows the total, submitButton is enabled while the form is valid.
 */
public class FormFieldHolder {
    public final View inputField;
    public final TextView valueText;
    public final Button submitButton;

    /**
     * Stores the three references as given. No view is looked up or checked here.
     */
    public FormFieldHolder(View inputField, TextView valueText, Button submitButton) {
        this.inputField = inputField;
        this.valueText = valueText;
        this.submitButton = submitButton;
    }
}
