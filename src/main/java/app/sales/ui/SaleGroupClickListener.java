/*
 * Handles a tap on a grouped sale row by asking the view model's repository for the sold items
 * behind the row's appointment and item, then opening one of two screens. A single match opens
 * SaleDetailActivity for that item, while zero or several matches open
 * AppointmentGroupDetailActivity with the appointment, the item and two sync flags as extras. The
 * mode given at construction decides which items are queried and which flags are sent.
 */
package app.sales.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import de.norvevio.mystaffpilot.appointment.groupDetail.AppointmentGroupDetailActivity;
import de.norvevio.mystaffpilot.appointment.sales.detail.SaleDetailActivity;
import de.norvevio.mystaffpilot.models.AppointmentGroupExtra;
import de.norvevio.mystaffpilot.models.SaleGroupViewModel;
import de.norvevio.mystaffpilot.models.api.SoldItemModel;

import java.util.ArrayList;

import O4.h_2;

/**
 * One instance per bound row: fragment, data and mode are fixed at construction and read again on
 * every click.
 */
public final class SaleGroupClickListener implements View.OnClickListener {
    public final int mode;
    public final SalesFragment fragment;
    public final SaleGroupViewModel data;

    public SaleGroupClickListener(SalesFragment fragment, SaleGroupViewModel data, int mode) {
        this.fragment = fragment;
        this.data = data;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        SalesFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SaleGroupViewModel data = this.data;
        Intrinsics.checkNotNullParameter(data, "$data");
        // Mode 0 opens synced items only, including modified ones
        boolean synced = this.mode == 0;
        SalesViewModel viewModel = fragment.getViewModel();
        int appointmentId = data.getAppointmentId();
        int itemId = data.getItemId();
        viewModel.getClass();
        ArrayList items = viewModel.repository.findSoldItems(appointmentId, itemId, synced);
        // Only a result of exactly one item goes straight to its detail screen. An empty result
        // falls through to the group screen, just as a result of 3 items would.
        if (items.size() == 1) {
            SoldItemModel soldItemModel = (SoldItemModel) h_2.U(items);
            Context context = fragment.i();
            // When no Context comes back, the click is dropped and nothing opens.
            if (context != null) {
                context.startActivity(new Intent(fragment.k(), SaleDetailActivity.class).putExtra("item-id", soldItemModel.getId()));
                return;
            }
            return;
        }
        // Both flags take the same value: mode 0 sends true for the synced flag and for the
        // modified flag, and any other mode sends false for both.
        AppointmentGroupExtra appointmentGroupExtra = new AppointmentGroupExtra(appointmentId, itemId, synced, synced);
        Context context = fragment.i();
        if (context != null) {
            context.startActivity(new Intent(fragment.k(), AppointmentGroupDetailActivity.class).putExtra("item-id", appointmentGroupExtra.getItemId()).putExtra("appointment-id", appointmentGroupExtra.getAppointmentId()).putExtra("synced-item", appointmentGroupExtra.getSyncedItem()).putExtra("include-modified-items-id", appointmentGroupExtra.getIncludeModifiedItems()));
        }
    }
}
