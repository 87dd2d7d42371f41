/*
 * Group row model built from a SoldItemGroupModel. The constructor computes the text and colours
 * once, and the getters return them. Its amount is the total for the whole group, and its colours
 * follow the reported flag.
 */
package de.norvevio.mystaffpilot.models;

import android.content.Context;

import de.norvevio.mystaffpilot.R;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

public final class SoldItemViewModel implements SaleGroupViewModel {
    private final int appointmentId;
    private final int cnt;
    private final NumberFormat currencyFormatter;
    private final boolean isReportedExternally;
    private final int itemId;
    private final String subtitle;
    private final int subtitleColor;
    private final String title;
    private final int titleColor;

    public SoldItemViewModel(Context context, SoldItemGroupModel soldItemGroup) {
        this.title = soldItemGroup.getName();
        this.itemId = soldItemGroup.getItemId();
        this.appointmentId = soldItemGroup.getAppointmentId();
        this.cnt = soldItemGroup.getCnt();
        this.isReportedExternally = soldItemGroup.isReportedExternally();
        this.currencyFormatter = NumberFormat.getCurrencyInstance(Locale.GERMANY);
        // getCnt() reads the field assigned above, so that assignment must come first. The total
        // is count times unit price in cents, multiplied as int before the division; for example,
        // 3 items at 250 cents give 750, printed as 7,50 €.
        String amount = this.currencyFormatter.format((getCnt() * soldItemGroup.getAmountInCent()) / 100.0);
        String format = context.getString(R.string.sale_group_subtitle_format);
        // The arguments are passed in the order count, category, total.
        this.subtitle = String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(soldItemGroup.getCnt()), soldItemGroup.getCategory(), amount}, 3));
        // isReportedExternally() reads the field assigned above. Title and subtitle both take the
        // reported colour when the flag is set, and the default title colour otherwise.
        this.titleColor = isReportedExternally() ? context.getResources().getColor(R.color.sale_reported_externally) : context.getResources().getColor(R.color.sale_title_default);
        this.subtitleColor = isReportedExternally() ? context.getResources().getColor(R.color.sale_reported_externally) : context.getResources().getColor(R.color.sale_title_default);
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
