/*
 * Applies an observed value to one FormFieldHolder, with type choosing the effect. Type 0
 * refocuses the input field when it receives false, type 1 shows a String in valueText, and any
 * other type enables the submit button only for TRUE.
 */
package app.appointment.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.forms.FormFieldHolder;

import kotlin.Unit;

public final class ViewBindingAction extends Lambda implements Function1 {

    public final int type;

    public final FormFieldHolder holder;

    public ViewBindingAction(FormFieldHolder formFieldHolder, int i10) {
        super(1);
        this.type = i10;
        this.holder = formFieldHolder;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // A true value leaves focus unchanged, and the value must not be null.
                if (!((Boolean) obj).booleanValue()) {
                    this.holder.inputField.requestFocus();
                }
                return Unit.INSTANCE;
            case 1:
                String numStr2 = (String) obj;
                this.holder.valueText.setText(numStr2);
                return Unit.INSTANCE;
            default:
                // A null validity value disables the button and dims it, the same as FALSE.
                Boolean valid = (Boolean) obj;
                FormFieldHolder holder = this.holder;
                holder.submitButton.setEnabled(valid == null ? false : valid.booleanValue());
                // Dim the button while the form is not valid
                float alpha = Intrinsics.areEqual(valid, Boolean.TRUE) ? 1.0F : 0.5F;
                holder.submitButton.setAlpha(alpha);
                return Unit.INSTANCE;
        }
    }
}
