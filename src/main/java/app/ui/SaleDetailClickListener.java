/*
 * Handles two buttons on the sale detail screen, both working through the screen's form view
 * model. Kind 0 builds an alert from four resource strings, picking the message by whether the
 * sold item has a remote id, and passes it to the view model's listener. The default branch saves
 * the form: it turns the field values into tracking field values, builds an updated sold item and
 * merges it into the shared created and updated lists by id. It also removes an item that has a
 * remote id from the shared sold items list, re-emits both subjects and returns to MainActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import de.norvevio.mystaffpilot.appointment.sales.detail.SaleDetailActivity;
import de.norvevio.mystaffpilot.main.MainActivity;
import de.norvevio.mystaffpilot.models.AlertModel;
import de.norvevio.mystaffpilot.models.SoldItemsDataModel;
import de.norvevio.mystaffpilot.models.api.SoldItemModel;
import de.norvevio.mystaffpilot.models.api.TrackingFieldValueModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import text.Strings;
import app.appointments.SoldItemsViewModel;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class SaleDetailClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int kind;
    public final SaleDetailActivity activity;

    /**
     * Argument order is activity, then kind.
     */
    public SaleDetailClickListener(SaleDetailActivity saleDetailActivity, int i) {
        this.kind = i;
        this.activity = saleDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        SaleDetailActivity saleDetailActivity = this.activity;
        switch (i) {
            case 0: {
                ItemFormViewModel viewModel = saleDetailActivity.getViewModel();
                SoldItemModel soldItemModel = viewModel.soldItem;
                if (soldItemModel != null) {
                    // Only the message id depends on the item; the other three strings are the
                    // same for both cases.
                    int messageId = soldItemModel.getRemoteId() != null ? 2131886172 : 2131886174;
                    Function1 listener = viewModel.listener;
                    // With no listener set, the alert is built but not shown, so the click has no
                    // visible effect.
                    if (listener != null) {
                        // Each string is resolved from the view model's application resources at
                        // click time.
                        listener.invoke(new AlertModel(Strings.getString(viewModel.application, 2131886173, "getString(...)"), Strings.getString(viewModel.application, messageId, "getString(...)"), Strings.getString(viewModel.application, 2131886413, "getString(...)"), Strings.getString(viewModel.application, 2131886339, "getString(...)")));
                    }
                }
                break;
            }
            default: {
                ItemFormViewModel viewModel = saleDetailActivity.getViewModel();
                // Nothing is saved and no navigation happens until areRequiredFieldsFilled returns
                // true; a missing sold item or value map also ends the click silently.
                if (viewModel.areRequiredFieldsFilled()) {
                    SoldItemModel soldItemModel = viewModel.soldItem;
                    if (soldItemModel != null) {
                        HashMap hashMap = (HashMap) viewModel.values.getValue();
                        if (hashMap != null) {
                            SoldItemsViewModel soldItemsViewModel = viewModel.repository;
                            // The field map is flattened by the static helper into id to string
                            // pairs, each then wrapped as a TrackingFieldValueModel; the list is
                            // sized to the map up front.
                            HashMap flattenChoices = SoldItemsViewModel.flattenChoices(hashMap);
                            ArrayList arrayList = new ArrayList(flattenChoices.size());
                            Iterator entryIterator = flattenChoices.entrySet().iterator();
                            while (entryIterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) entryIterator.next();
                                arrayList.add(new TrackingFieldValueModel(((Number) entry.getKey()).intValue(), (String) entry.getValue()));
                            }
                            // The edited item is rebuilt with the new tracking values;
                            // soldItemModel itself is still used below for its id.
                            SoldItemModel updatedModel = soldItemModel.updatedModel(arrayList);
                            BehaviorSubject soldItemsData = soldItemsViewModel.soldItemsData;
                            SoldItemsDataModel soldItemsDataModel = (SoldItemsDataModel) soldItemsData.getValue();
                            List created;
                            Integer createdIndex;
                            // createdIndex stays null when there is no data model or no created
                            // list; otherwise it is the position of the first entry with the same
                            // id, or -1 if none matches.
                            if (soldItemsDataModel == null || (created = soldItemsDataModel.getCreated()) == null) {
                                createdIndex = null;
                            } else {
                                Iterator createdIterator = created.iterator();
                                int index = 0;
                                while (true) {
                                    if (!createdIterator.hasNext()) {
                                        index = -1;
                                        break;
                                    }
                                    if (((SoldItemModel) createdIterator.next()).getId() == soldItemModel.getId()) {
                                        break;
                                    }
                                    index++;
                                }
                                createdIndex = Integer.valueOf(index);
                            }
                            List updated;
                            Integer updatedIndex;
                            // Same search in the updated list, giving null, a position, or -1.
                            if (soldItemsDataModel == null || (updated = soldItemsDataModel.getUpdated()) == null) {
                                updatedIndex = null;
                            } else {
                                Iterator updatedIterator = updated.iterator();
                                int index = 0;
                                while (true) {
                                    if (!updatedIterator.hasNext()) {
                                        index = -1;
                                        break;
                                    }
                                    if (((SoldItemModel) updatedIterator.next()).getId() == soldItemModel.getId()) {
                                        break;
                                    }
                                    index++;
                                }
                                updatedIndex = Integer.valueOf(index);
                            }
                            // Both indexes are non-null only when the data model exists. The item
                            // is replaced in created first, else in updated, and only if it is in
                            // neither is it appended to updated. For example, an item found at
                            // created index 2 is replaced there and the updated list is left as it
                            // is.
                            if (createdIndex != null && updatedIndex != null) {
                                if (createdIndex.intValue() > -1) {
                                    soldItemsDataModel.getCreated().set(createdIndex.intValue(), updatedModel);
                                } else if (updatedIndex.intValue() > -1) {
                                    soldItemsDataModel.getUpdated().set(updatedIndex.intValue(), updatedModel);
                                } else {
                                    soldItemsDataModel.getUpdated().add(updatedModel);
                                }
                            }
                            // Items with a remote id are taken out of the shared sold items list,
                            // matched by remote id with a null-tolerant equality. That list is
                            // re-emitted only when an entry was actually removed.
                            if (updatedModel.getRemoteId() != null) {
                                BehaviorSubject soldItemsList = soldItemsViewModel.soldItemsList;
                                ArrayList listItems = (ArrayList) soldItemsList.getValue();
                                Integer listIndex = null;
                                if (listItems != null) {
                                    Iterator listIterator = listItems.iterator();
                                    int index = 0;
                                    while (true) {
                                        if (!listIterator.hasNext()) {
                                            index = -1;
                                            break;
                                        } else if (Intrinsics.areEqual(((SoldItemModel) listIterator.next()).getRemoteId(), updatedModel.getRemoteId())) {
                                            break;
                                        } else {
                                            index++;
                                        }
                                    }
                                    listIndex = Integer.valueOf(index);
                                }
                                if (listIndex != null && listIndex.intValue() > -1) {
                                    listItems.remove(listIndex.intValue());
                                    soldItemsList.onNext(listItems);
                                }
                            }
                            // The data model was changed in place above; emitting it again lets
                            // subscribers of the subject see the change. With no model there is
                            // nothing to emit.
                            if (soldItemsDataModel != null) {
                                soldItemsData.onNext(soldItemsDataModel);
                            }
                            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                            Intent flags = new Intent(saleDetailActivity, (Class<?>) MainActivity.class).setFlags(268468224);
                            // These flags clear the current task, so this screen and the ones
                            // beneath it are closed and MainActivity starts fresh.
                            saleDetailActivity.startActivity(flags);
                        }
                    }
                }
                break;
            }
        }
    }
}
