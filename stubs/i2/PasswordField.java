package i2;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stub: an invented name for Material's package-private PasswordToggleEndIconDelegate as its
 * end-icon click uses it: textView is the layout's EditText, update refreshes the end icon.
 */
public final class PasswordField {
    public final TextInputLayout textInputLayout;

    public PasswordField(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public EditText getTextView() {
        return textInputLayout.getEditText();
    }

    public void update() {
        textInputLayout.refreshEndIconDrawableState();
    }
}
