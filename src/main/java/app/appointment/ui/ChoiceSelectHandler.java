/*
 * Receives a value picked for one tracking field and stores it in the sale screen's view model
 * under fieldId through setFieldValue, which also recomputes form validity. The type given at
 * construction fixes the value's kind: 0 expects a ChoiceModel, and any other type expects a
 * String.
 */
package app.appointment.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import de.norvevio.mystaffpilot.appointment.sales.trackProductSale.TrackSaleActivity;
import de.norvevio.mystaffpilot.models.api.ChoiceModel;

import kotlin.Unit;

public final class ChoiceSelectHandler extends Lambda implements Function1 {

    public final int type;

    public final TrackSaleActivity activity2;

    public final int fieldId;

    public ChoiceSelectHandler(TrackSaleActivity trackSaleActivity, int i10, int i11) {
        super(1);
        this.type = i11;
        this.activity2 = trackSaleActivity;
        this.fieldId = i10;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object result) {
        // A value of the wrong class for the chosen type fails with ClassCastException before the
        // null check runs.
        switch (this.type) {
            case 0:
                ChoiceModel choice = (ChoiceModel) result;
                Intrinsics.checkNotNullParameter(choice, "choice");
                this.activity2.getViewModel().setFieldValue(this.fieldId, choice);
                return Unit.INSTANCE;
            default:
                String newValue = (String) result;
                Intrinsics.checkNotNullParameter(newValue, "it");
                this.activity2.getViewModel().setFieldValue(this.fieldId, newValue);
                return Unit.INSTANCE;
        }
    }
}
