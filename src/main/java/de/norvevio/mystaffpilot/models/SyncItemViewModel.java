/*
 * Group row model with the same fields as SoldItemViewModel, computed once in the constructor. It
 * differs in two ways: the subtitle shows the unit amount rather than a total, and its colours
 * ignore the reported flag.
 */
package de.norvevio.mystaffpilot.models;

import android.content.Context;

import de.norvevio.mystaffpilot.R;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

public final class SyncItemViewModel implements SaleGroupViewModel {
    private final int appointmentId;
    private final int cnt;
    private final NumberFormat currencyFormatter;
    private final boolean isReportedExternally;
    private final int itemId;
    private final String subtitle;
    private final int subtitleColor;
    private final String title;
    private final int titleColor;

    public SyncItemViewModel(Context context, SoldItemGroupModel soldItemGroup) {
        this.title = soldItemGroup.getName();
        this.itemId = soldItemGroup.getItemId();
        this.appointmentId = soldItemGroup.getAppointmentId();
        this.cnt = soldItemGroup.getCnt();
        this.isReportedExternally = soldItemGroup.isReportedExternally();
        this.currencyFormatter = NumberFormat.getCurrencyInstance(Locale.GERMANY);
        // Only the unit amount is formatted, without multiplying by the count; for example, 3
        // items at 250 cents still show 2,50 €, while the count appears separately in the
        // subtitle.
        String amount = this.currencyFormatter.format(soldItemGroup.getAmountInCent() / 100.0);
        String format = context.getString(R.string.sale_group_subtitle_format);
        this.subtitle = String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(soldItemGroup.getCnt()), soldItemGroup.getCategory(), amount}, 3));
        // Both colours are fixed resources, chosen regardless of isReportedExternally or the
        // count.
        this.titleColor = context.getResources().getColor(R.color.tracking_state_checked_out);
        this.subtitleColor = context.getResources().getColor(R.color.sale_reported_externally);
    }

    @Override // de.norvevio.mystaffpilot.models.SaleGroupViewModel
    public int getItemId() {
        return this.itemId;
    }

    @Override // de.norvevio.mystaffpilot.models.SaleGroupViewModel
    public String getTitle() {
        return this.title;
    }

    @Override // de.norvevio.mystaffpilot.models.SaleGroupViewModel
    public String getSubtitle() {
        return this.subtitle;
    }

    public int getAppointmentId() {
        return this.appointmentId;
    }

    public int getCnt() {
        return this.cnt;
    }

    public boolean isReportedExternally() {
        return this.isReportedExternally;
    }

    public int getTitleColor() {
        return this.titleColor;
    }

    public int getSubtitleColor() {
        return this.subtitleColor;
    }
}
