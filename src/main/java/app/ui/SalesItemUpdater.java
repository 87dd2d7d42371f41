/*
 * Runs one of two callbacks chosen by kind. Kind 0 stores a received string as the value of field
 * id in the sale detail view model. Any other kind takes a wrapped appointment and, on a sales
 * view model, publishes its tracking fields sorted by a comparator. It then emits the first sales
 * item whose id equals id on the refresh events subject.
 */
package app.ui;

import de.norvevio.mystaffpilot.appointment.sales.detail.SaleDetailActivity;
import de.norvevio.mystaffpilot.models.NullableWrapper;
import de.norvevio.mystaffpilot.models.api.AppointmentModel;
import de.norvevio.mystaffpilot.models.api.SalesItemModel;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.layout.SortComparator;
import app.appointment.ui.SalesViewModel;

public final class SalesItemUpdater extends Lambda implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object target;
    public final int id;

    /**
     * Argument order is target, id, then kind; target must be a SaleDetailActivity for kind 0 and
     * a SalesViewModel otherwise.
     */
    public SalesItemUpdater(Object obj, int i, int i2) {
        super(1);
        this.kind = i2;
        this.target = obj;
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        int id = this.id;
        Object target = this.target;
        switch (i) {
            case 0:
                String str = (String) obj;
                ((SaleDetailActivity) target).getViewModel().setFieldValue(id, str);
                break;
            default:
                // A wrapper holding no appointment ends the call with no change to the view model.
                AppointmentModel appointmentModel = (AppointmentModel) ((NullableWrapper) obj).getModel();
                if (appointmentModel != null) {
                    SalesViewModel salesViewModel = (SalesViewModel) target;
                    // The tracking fields are published as a new sorted list before the item
                    // search, so they are updated even when no item matches.
                    salesViewModel.trackingFields.setValue(CollectionsKt.sortedWith(appointmentModel.getSalesTracking().getTrackingFields(), new SortComparator(9)));
                    Iterator<SalesItemModel> iterator = appointmentModel.getSalesTracking().getSalesItems().iterator();
                    Object match;
                    // Linear search where the first match wins; with item ids 4, 7, 7 and id 7,
                    // the item at position 1 is emitted. When nothing matches, no event is sent.
                    while (true) {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                        if (((SalesItemModel) match).getId() == id) {
                            break;
                        }
                    }
                    SalesItemModel salesItemModel = (SalesItemModel) match;
                    if (salesItemModel != null) {
                        salesViewModel.refreshEvents.onNext(salesItemModel);
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
