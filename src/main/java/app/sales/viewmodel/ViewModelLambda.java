/*
 * Implements every callback of SalesProductViewModel's subscriptions as one Function1, with kind
 * choosing the branch and viewModel the shared target. Kind 0 turns an appointment into allItems
 * and kind 1 logs errors. Kind 2 stores the mapped list in selectedItems and calls onDone, and
 * kinds 3 and 4 rerun the filters. Any other kind only calls onDone. Every branch returns Unit.
 */
package app.sales.viewmodel;

import android.util.Log;

import de.norvevio.mystaffpilot.models.NullableWrapper;
import de.norvevio.mystaffpilot.models.api.AppointmentModel;
import de.norvevio.mystaffpilot.models.api.SalesItemModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import subjects.MutableValueFlow;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ViewModelLambda extends Lambda implements Function1 {
    public final int kind;
    public final SalesProductViewModel viewModel;

    public ViewModelLambda(SalesProductViewModel salesProductViewModel, int kind) {
        // The arity passed to Lambda is one, matching the single argument invoke takes.
        super(1);
        this.kind = kind;
        this.viewModel = salesProductViewModel;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NullableWrapper nullableWrapper = (NullableWrapper) obj;
                // A null wrapper, or a wrapper without an appointment, leaves allItems as it was.
                if (nullableWrapper != null) {
                    AppointmentModel appointmentModel = (AppointmentModel) nullableWrapper.getModel();
                    if (appointmentModel != null) {
                        MutableValueFlow allItems = this.viewModel.allItems;
                        Iterable salesItems = appointmentModel.getSalesTracking().getSalesItems();
                        ArrayList arrayList = new ArrayList();
                        // Only items that were not reported externally are offered
                        for (Object item : salesItems) {
                            if (!((SalesItemModel) item).isReportedExternally()) {
                                arrayList.add(item);
                            }
                        }
                        allItems.emit(arrayList);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Logs with the view model's simple class name as the tag and the throwable
                // attached; nothing else handles the error here.
                Log.e(this.viewModel.getClass().getSimpleName(), "Error: ", (Throwable) obj);
                return Unit.INSTANCE;
            case 2:
                ArrayList list = (ArrayList) obj;
                SalesProductViewModel salesProductViewModel = this.viewModel;
                // selectedItems is updated before onDone runs, so the callback already sees the
                // new list.
                salesProductViewModel.selectedItems.emit(list);
                Function0 callback = salesProductViewModel.onDone;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                // The emitted filter value is not used; applyFilters reads both filters from the
                // view model itself.
                String str = (String) obj;
                SalesProductViewModel.applyFilters(this.viewModel);
                return Unit.INSTANCE;
            case 4:
                String str2 = (String) obj;
                SalesProductViewModel.applyFilters(this.viewModel);
                return Unit.INSTANCE;
            default:
                List list2 = (List) obj;
                Function0 callback2 = this.viewModel.onDone;
                if (callback2 != null) {
                    callback2.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
