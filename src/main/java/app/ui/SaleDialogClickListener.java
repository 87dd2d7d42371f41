/*
 * Handles the positive button of two dialogs. Kind 0 deletes the current sold item from the shared
 * sold item state and then returns to MainActivity; any other kind runs the callback of an opt-out
 * alert. In both cases the dialog is cancelled first.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import de.norvevio.mystaffpilot.appointment.sales.detail.SaleDetailActivity;
import de.norvevio.mystaffpilot.main.MainActivity;
import de.norvevio.mystaffpilot.models.OptOutAlertModel;
import de.norvevio.mystaffpilot.models.SoldItemsDataModel;
import de.norvevio.mystaffpilot.models.api.SoldItemModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import app.appointments.SoldItemsViewModel;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class SaleDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which of the merged dialog handlers runs.
    public final int kind;
    /**
     * Its type depends on kind: a SaleDetailActivity for kind 0 and an OptOutAlertModel otherwise;
     * a mismatch fails at the cast in onClick.
     */
    public final Object target;

    /**
     * Argument order is kind, then target.
     */
    public SaleDialogClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Integer listIndex;
        switch (this.kind) {
            case 0:
                SaleDetailActivity saleDetailActivity = (SaleDetailActivity) this.target;
                // The dialog closes before any work, even when no sold item is set and nothing
                // else happens.
                dialogInterface.cancel();
                ItemFormViewModel viewModel = saleDetailActivity.getViewModel();
                SoldItemModel soldItemModel = viewModel.soldItem;
                if (soldItemModel != null) {
                    SoldItemsViewModel soldItemsViewModel = viewModel.repository;
                    BehaviorSubject soldItemsData = soldItemsViewModel.soldItemsData;
                    SoldItemsDataModel soldItemsDataModel = (SoldItemsDataModel) soldItemsData.getValue();
                    if (soldItemsDataModel == null) {
                        // A missing data model is replaced by a new empty one, which is emitted
                        // below, so the subject holds a model after a deletion.
                        soldItemsDataModel = new SoldItemsDataModel();
                    }
                    // Without a remote id the item is dropped from created by matching id; with
                    // one it is appended to deleted, with no check for an entry already there.
                    if (soldItemModel.getRemoteId() == null) {
                        Iterator createdIterator = soldItemsDataModel.getCreated().iterator();
                        int createdIndex = 0;
                        while (true) {
                            if (!createdIterator.hasNext()) {
                                createdIndex = -1;
                                break;
                            }
                            if (((SoldItemModel) createdIterator.next()).getId() == soldItemModel.getId()) {
                                break;
                            }
                            createdIndex++;
                        }
                        if (createdIndex > -1) {
                            soldItemsDataModel.getCreated().remove(createdIndex);
                        }
                    } else {
                        soldItemsDataModel.getDeleted().add(soldItemModel);
                    }
                    // In both cases a pending update with the same id is removed, so the deleted
                    // item is not also sent as an update.
                    Iterator updatedIterator = soldItemsDataModel.getUpdated().iterator();
                    int updatedIndex = 0;
                    while (true) {
                        if (!updatedIterator.hasNext()) {
                            updatedIndex = -1;
                            break;
                        }
                        if (((SoldItemModel) updatedIterator.next()).getId() == soldItemModel.getId()) {
                            break;
                        }
                        updatedIndex++;
                    }
                    if (updatedIndex > -1) {
                        soldItemsDataModel.getUpdated().remove(updatedIndex);
                    }
                    // An item with a remote id is also removed from the shared sold items list,
                    // matched by remote id, and that list is re-emitted only when an entry was
                    // removed.
                    if (soldItemModel.getRemoteId() != null) {
                        BehaviorSubject soldItemsList = soldItemsViewModel.soldItemsList;
                        ArrayList listItems = (ArrayList) soldItemsList.getValue();
                        if (listItems != null) {
                            Iterator listIterator = listItems.iterator();
                            int index = 0;
                            while (true) {
                                if (!listIterator.hasNext()) {
                                    index = -1;
                                    break;
                                } else if (Intrinsics.areEqual(((SoldItemModel) listIterator.next()).getRemoteId(), soldItemModel.getRemoteId())) {
                                    break;
                                } else {
                                    index++;
                                }
                            }
                            listIndex = Integer.valueOf(index);
                        } else {
                            listIndex = null;
                        }
                        if (listIndex != null && listIndex.intValue() > -1) {
                            listItems.remove(listIndex.intValue());
                            soldItemsList.onNext(listItems);
                        }
                    }
                    // The model is emitted even when none of the lists changed.
                    soldItemsData.onNext(soldItemsDataModel);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    Intent flags = new Intent(saleDetailActivity, (Class<?>) MainActivity.class).setFlags(268468224);
                    // These flags clear the task, ending this screen and the ones beneath it.
                    saleDetailActivity.startActivity(flags);
                    return;
                }
                return;
            default:
                // Any kind other than 0 cancels the dialog and then invokes the alert's callback.
                OptOutAlertModel optOutAlertModel = (OptOutAlertModel) this.target;
                dialogInterface.cancel();
                optOutAlertModel.getCallback().invoke();
                return;
        }
    }
}
