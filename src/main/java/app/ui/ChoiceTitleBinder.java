/*
 * Writes the title of the choice currently stored for one form field into a text view, each time
 * it is handed the map of field values keyed by field id. Both branches of the kind switch run the
 * same code, so kind never changes the result. Nothing is written when the text view is null.
 */
package app.ui;

import android.widget.TextView;

import de.norvevio.mystaffpilot.models.api.ChoiceModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChoiceTitleBinder extends Lambda implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final TextView textView;
    public final int fieldId;

    /**
     * The second int is the field id and the third the kind, so callers must keep this order.
     */
    public ChoiceTitleBinder(TextView textView, int i, int i2) {
        super(1);
        this.kind = i2;
        this.textView = textView;
        this.fieldId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The map may be null; every lookup below handles that case.
        HashMap hashMap = (HashMap) obj;
        switch (i) {
            case 0: {
                TextView textView = this.textView;
                if (textView != null) {
                    // A null map, a missing key or a value that is not a ChoiceModel all give the
                    // empty string, so the text view is cleared instead of keeping an earlier
                    // title. For example, a field whose map entry is a plain string also shows an
                    // empty title.
                    Object value = hashMap != null ? hashMap.get(Integer.valueOf(this.fieldId)) : null;
                    ChoiceModel choiceModel = value instanceof ChoiceModel ? (ChoiceModel) value : null;
                    String title = choiceModel != null ? choiceModel.getTitle() : null;
                    if (title == null) {
                        title = "";
                    }
                    textView.setText(title);
                    break;
                }
                break;
            }
            default: {
                TextView textView = this.textView;
                if (textView != null) {
                    Object value = hashMap != null ? hashMap.get(Integer.valueOf(this.fieldId)) : null;
                    ChoiceModel choiceModel = value instanceof ChoiceModel ? (ChoiceModel) value : null;
                    String title = choiceModel != null ? choiceModel.getTitle() : null;
                    if (title == null) {
                        title = "";
                    }
                    textView.setText(title);
                    break;
                }
                break;
            }
        }
        // Unit is returned only to satisfy Function1; the caller gets no data back.
        return Unit.INSTANCE;
    }
}
