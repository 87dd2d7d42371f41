package i2;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stub: an invented name for Material's package-private ClearTextEndIconDelegate as its end-icon
 * click uses it: searchField is the layout's EditText, update refreshes the end icon.
 */
public final class SearchInput {
    public final TextInputLayout textInputLayout;

    public SearchInput(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public EditText getSearchField() {
        return textInputLayout.getEditText();
    }

    public void update() {
        textInputLayout.refreshEndIconDrawableState();
    }
}
