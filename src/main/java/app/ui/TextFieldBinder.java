/*
 * Copies the string stored for one field id into an edit text each time it receives the map of
 * field values. All three kind branches run the same code. The edit text is written only when its
 * current text differs, and then the cursor is placed after the new text.
 */
package app.ui;

import android.widget.EditText;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextFieldBinder extends Lambda implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final int fieldId;
    public final EditText editText;

    /**
     * Argument order is field id, edit text, then kind.
     */
    public TextFieldBinder(int i, EditText editText, int i2) {
        super(1);
        this.kind = i2;
        this.fieldId = i;
        this.editText = editText;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        HashMap hashMap = (HashMap) obj;
        switch (i) {
            case 0: {
                Object value = hashMap != null ? hashMap.get(Integer.valueOf(this.fieldId)) : null;
                // A null map, a missing key or a value that is not a string all give the empty
                // string, which clears the field.
                String str = value instanceof String ? (String) value : null;
                if (str == null) {
                    str = "";
                }
                EditText editText = this.editText;
                // Skipping equal text avoids rewriting the field while the user types, since
                // setText would move the cursor and notify text watchers again.
                if (!str.equals(editText.getText().toString())) {
                    editText.setText(str);
                    // The cursor goes to the end of the new text; for "abc" the selection is 3.
                    editText.setSelection(str.length());
                    break;
                }
                break;
            }
            case 1: {
                Object value = hashMap != null ? hashMap.get(Integer.valueOf(this.fieldId)) : null;
                String str = value instanceof String ? (String) value : null;
                if (str == null) {
                    str = "";
                }
                EditText editText = this.editText;
                if (!str.equals(editText.getText().toString())) {
                    editText.setText(str);
                    editText.setSelection(str.length());
                    break;
                }
                break;
            }
            default: {
                Object value = hashMap != null ? hashMap.get(Integer.valueOf(this.fieldId)) : null;
                String str = value instanceof String ? (String) value : null;
                if (str == null) {
                    str = "";
                }
                EditText editText = this.editText;
                if (!str.equals(editText.getText().toString())) {
                    editText.setText(str);
                    editText.setSelection(str.length());
                    break;
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
