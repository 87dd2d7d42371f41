/*
 * Applies one kind of state to a form field holder each time it receives a value. Kind 0 focuses
 * the input when the value is false, kind 1 sets the label text from the value, and any other kind
 * turns the received flag into the root view's enabled state and opacity.
 */
package app.ui;

import android.view.View;

import binding.FieldHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewStateBinder extends Lambda implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final FieldHolder fieldHolder;

    /**
     * Argument order is field holder, then kind.
     */
    public ViewStateBinder(FieldHolder fieldHolder, int i) {
        super(1);
        this.kind = i;
        this.fieldHolder = fieldHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean enabled;
        int i = this.kind;
        FieldHolder fieldHolder = this.fieldHolder;
        switch (i) {
            case 0:
                // Focus is requested only for false; true leaves focus where it is. A null value
                // fails when it is unboxed.
                if (!((Boolean) obj).booleanValue()) {
                    fieldHolder.input.requestFocus();
                }
                break;
            case 1:
                fieldHolder.label.setText((String) obj);
                break;
            default:
                Boolean bool = (Boolean) obj;
                View view = fieldHolder.root;
                // A null flag counts as disabled.
                if (bool != null && bool.booleanValue()) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                // Disabled rows are drawn at half opacity and enabled rows fully opaque.
                view.setAlpha(enabled ? 1.0f : 0.5f);
                fieldHolder.root.setEnabled(enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
