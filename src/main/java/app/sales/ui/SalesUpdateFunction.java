/*
 * Holds the sales view model's stream callbacks in one Function1 class, selected by the type fixed
 * at construction. Types 0 and 2 feed the button and deactivation flags, and types 1 and 3 log
 * stream errors. Types 4 and 5 filter sold items to the current appointment and regroup them into
 * the two list sections. Type 6 maps sold items to their sales items on the way to the total, and
 * any other type turns a total into the section-0 label. Each data update ends by invoking the
 * view model's changeListener when one is set.
 */
package app.sales.ui;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import de.norvevio.mystaffpilot.models.NullableWrapper;
import de.norvevio.mystaffpilot.models.SoldItemsDataModel;
import de.norvevio.mystaffpilot.models.api.AppointmentModel;
import de.norvevio.mystaffpilot.models.api.SoldItemModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import text.Strings;

public final class SalesUpdateFunction extends Lambda implements Function1 {
    public final int type;
    public final SalesViewModel viewModel;

    public SalesUpdateFunction(SalesViewModel salesViewModel, int type) {
        super(1);
        this.type = type;
        this.viewModel = salesViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The types match the numbers passed in SalesViewModel's constructor, and any type outside
        // 0 to 6 falls to the total label case.
        switch (this.type) {
            case 0:
                Boolean bool = (Boolean) obj;
                this.viewModel.fabVisibility.i(bool);
                return Unit.INSTANCE;
            case 1:
                // Types 1 and 3 behave alike: they log the error's localized message tagged with
                // the view model's class name and change no state.
                Throwable th = (Throwable) obj;
                String simpleName = this.viewModel.getClass().getSimpleName();
                Strings.logError("Error: ", th.getLocalizedMessage(), simpleName);
                return Unit.INSTANCE;
            case 2:
                AppointmentModel appointmentModel = (AppointmentModel) ((NullableWrapper) obj).getModel();
                // A wrapper without an appointment leaves deactivateSales untouched.
                if (appointmentModel != null) {
                    this.viewModel.deactivateSales.i(Boolean.valueOf(appointmentModel.getDeactivateSales()));
                }
                return Unit.INSTANCE;
            case 3:
                Throwable th2 = (Throwable) obj;
                String simpleName2 = this.viewModel.getClass().getSimpleName();
                Strings.logError("Error: ", th2.getLocalizedMessage(), simpleName2);
                return Unit.INSTANCE;
            case 4:
                Pair pair = (Pair) obj;
                Iterable iterable = (Iterable) pair.getFirst();
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    SoldItemModel soldItemModel = (SoldItemModel) next;
                    // The appointment is read for each item. When it is absent no item passes, so
                    // the section becomes empty and the listener still fires.
                    AppointmentModel appointmentModel2 = (AppointmentModel) ((NullableWrapper) pair.getSecond()).getModel();
                    if (appointmentModel2 != null && soldItemModel.getAppointmentId() == appointmentModel2.getId()) {
                        arrayList.add(next);
                    }
                }
                SalesViewModel salesViewModel = this.viewModel;
                // Case 4 fills groupedItems, the list behind section 0, while case 5 below fills
                // soldItems, the list behind section 1.
                salesViewModel.groupedItems = SalesViewModel.groupSoldItems(salesViewModel, arrayList);
                Function0 listener = salesViewModel.changeListener;
                if (listener != null) {
                    listener.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                Pair pair2 = (Pair) obj;
                // Unlike case 4, the first element of the pair is a SoldItemsDataModel, and its
                // getAllValues() supplies the items.
                Iterable soldItemModels = ((SoldItemsDataModel) pair2.getFirst()).getAllValues();
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = soldItemModels.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    SoldItemModel soldItemModel2 = (SoldItemModel) next2;
                    AppointmentModel appointmentModel3 = (AppointmentModel) ((NullableWrapper) pair2.getSecond()).getModel();
                    if (appointmentModel3 != null && soldItemModel2.getAppointmentId() == appointmentModel3.getId()) {
                        arrayList2.add(next2);
                    }
                }
                SalesViewModel salesViewModel2 = this.viewModel;
                salesViewModel2.soldItems = SalesViewModel.groupSoldItems(salesViewModel2, arrayList2);
                Function0 listener2 = salesViewModel2.changeListener;
                if (listener2 != null) {
                    listener2.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                Iterable<SoldItemModel> iterable2 = (List) obj;
                Intrinsics.checkNotNullParameter(iterable2, "it");
                // The result keeps one entry per sold item, in order, including lookups that find
                // nothing. The list is presized to the input's size, or to 10 when the input is
                // not a Collection.
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                for (SoldItemModel soldItemModel3 : iterable2) {
                    arrayList3.add(this.viewModel.repository.findSalesItem(soldItemModel3.getAppointmentId(), soldItemModel3.getItemId()));
                }
                return arrayList3;
            default:
                // Receives the total after distinctUntilChanged, so an unchanged total never
                // reaches this branch.
                Double d = (Double) obj;
                Intrinsics.checkNotNull(d);
                String label;
                // Only a positive total is appended. For example, 12.5 fills the format string
                // with the label first and "12,50 €" from the German currency format second, while
                // 0 or a negative total shows the bare label.
                if (d.doubleValue() > 0.0d) {
                    String format = Strings.getString(this.viewModel.application, 2131886374, "getString(...)");
                    Object[] objArr = {this.viewModel.application.getApplicationContext().getString(2131886373), this.viewModel.currencyFormat.format(d.doubleValue())};
                    label = String.format(format, Arrays.copyOf(objArr, 2));
                } else {
                    label = this.viewModel.application.getApplicationContext().getString(2131886373);
                }
                // totalLabel serves as the title of section 0 through titleForSection.
                this.viewModel.totalLabel = label;
                Function0 listener3 = this.viewModel.changeListener;
                if (listener3 != null) {
                    listener3.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
