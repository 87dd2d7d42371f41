package textfield;

import android.text.TextUtils;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stub: an invented name for Material's package-private ClearTextEndIconDelegate; its two members
 * hand on to TextInputLayout's public end-icon API.
 */
public final class ClearIconDelegate {
    public final TextInputLayout textInputLayout;

    public ClearIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    /** The clear icon shows while the field has focus and holds text. */
    public boolean shouldBeVisible() {
        EditText editText = textInputLayout.getEditText();
        // The icon's own focus is not counted here, though the library counts it.
        return editText != null && editText.hasFocus() && !TextUtils.isEmpty(editText.getText());
    }

    public void applyVisibility(boolean visible) {
        textInputLayout.setEndIconVisible(visible);
    }
}
