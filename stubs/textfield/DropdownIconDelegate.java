package textfield;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stub: an invented name for Material's package-private DropdownMenuEndIconDelegate; its members
 * hand on to TextInputLayout's public end-icon API.
 */
public final class DropdownIconDelegate {
    public final TextInputLayout textInputLayout;
    public boolean editTextFocused;
    public boolean dirty;

    public DropdownIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public void refreshIconState() {
        textInputLayout.refreshEndIconDrawableState();
    }

    public void setChecked(boolean checked) {
        textInputLayout.setEndIconActivated(checked);
    }
}
