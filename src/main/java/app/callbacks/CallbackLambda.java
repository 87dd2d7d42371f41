/*
 * A Kotlin no-argument function that casts target by kind, calls reloadData on that screen's
 * adapter, and returns Unit as Function0 requires.
 */
package app.callbacks;

import de.norvevio.mystaffpilot.appointment.groupDetail.AppointmentGroupDetailActivity;
import de.norvevio.mystaffpilot.appointment.sales.selectProduct.SelectProductActivity;

import app.sales.ui.SalesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reloads a sectioned list after its view model changed; kind picks the screen: 1 group detail,
 * 2 sales tab, 3 product selection.
 */
public final class CallbackLambda extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object target;

    public CallbackLambda(int kind, Object target) {
        // Lambda's constructor argument is the arity: zero for a Function0.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                ((AppointmentGroupDetailActivity) target).adapter.reloadData();
                break;
            case 2:
                ((SalesFragment) target).adapter.reloadData();
                break;
            // Any kind other than 1 and 2 is taken as product selection, so target must then be a
            // SelectProductActivity, or invoke throws ClassCastException.
            default:
                ((SelectProductActivity) target).adapter.reloadData();
                break;
        }
        return Unit.INSTANCE;
    }
}
