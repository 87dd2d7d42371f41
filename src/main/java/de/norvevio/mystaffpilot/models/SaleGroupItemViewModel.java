/*
 * Row model for a single sold item. The constructor computes every display value once, and the
 * getters only return stored fields. The subtitle joins the sale time, the category and the amount
 * through a string-resource format. The title and subtitle colours depend on the deleted flag, the
 * externally reported flag and the count.
 */
package de.norvevio.mystaffpilot.models;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import android.content.Context;

import de.norvevio.mystaffpilot.models.api.ISoldItemModel;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

public final class SaleGroupItemViewModel implements SaleItemViewModel {
    private final int appointmentId;
    private final NumberFormat currencyFormatter;
    private final int internalId;
    private final boolean isDeleted;
    private final boolean isReportedExternally;
    private final int itemId;
    private final String subtitle;
    private final int subtitleColor;
    private final String title;
    private final int titleColor;
    private final int count;

    public SaleGroupItemViewModel(Context context, ISoldItemModel soldItemModel, String name, String category, int amountInCent, boolean isDeleted) {
        this.title = name;
        this.itemId = soldItemModel.getItemId();
        this.appointmentId = soldItemModel.getAppointmentId();
        this.isDeleted = isDeleted;
        this.internalId = soldItemModel.getId();
        boolean isReportedExternally = soldItemModel.isReportedExternally();
        this.isReportedExternally = isReportedExternally;
        this.count = soldItemModel.getCount();
        this.currencyFormatter = NumberFormat.getCurrencyInstance(Locale.GERMANY);
        DateTimeFormatter timeFormatter = DateTimeFormat.shortTime();
        String timeOfSale = soldItemModel.getTimeOfSale();
        DateTimeFormatter parser = ISODateTimeFormat.dateTimeParser();
        // Parse with the offset kept from the input
        if (!parser.isOffsetParsed()) {
            parser = parser.withOffsetParsed();
        }
        // The time is printed in the offset written in timeOfSale, not in the device zone: an
        // input ending 14:30+02:00 prints 14:30 in the default locale's short style. Malformed
        // text makes parseDateTime throw IllegalArgumentException.
        String time = timeFormatter.print(parser.parseDateTime(timeOfSale));
        // Cents become currency units in German format; for example, 1250 gives 12.5, printed as
        // 12,50 €.
        String amount = this.currencyFormatter.format(amountInCent / 100.0);
        String format = context.getString(2131886393);
        // The arguments are passed in the order time, category, amount.
        this.subtitle = String.format(format, Arrays.copyOf(new Object[]{time, category, amount}, 3));
        // Deleted wins over every other state. The reported colour applies only to a reported item
        // with a count of 0 or 1; any larger count falls back to the default colour, as it does
        // for the subtitle below.
        if (isDeleted) {
            this.titleColor = context.getResources().getColor(2131034912);
        } else if (isReportedExternally && count <= 1) {
            this.titleColor = context.getResources().getColor(2131034894);
        } else {
            this.titleColor = context.getResources().getColor(2131034229);
        }
        // Same choice as for the title but with a different default colour, so deleted and
        // reported rows use one colour for both lines.
        this.subtitleColor = isDeleted ? context.getResources().getColor(2131034912) : (!isReportedExternally || count > 1) ? context.getResources().getColor(2131034903) : context.getResources().getColor(2131034894);
    }

    @Override // de.norvevio.mystaffpilot.models.SaleItemViewModel
    public int getItemId() {
        return this.itemId;
    }

    @Override // de.norvevio.mystaffpilot.models.SaleItemViewModel
    public String getTitle() {
        return this.title;
    }

    @Override // de.norvevio.mystaffpilot.models.SaleItemViewModel
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override // de.norvevio.mystaffpilot.models.SaleItemViewModel
    public int getAppointmentId() {
        return this.appointmentId;
    }

    @Override // de.norvevio.mystaffpilot.models.SaleItemViewModel
    public int getTitleColor() {
        return this.titleColor;
    }

    @Override // de.norvevio.mystaffpilot.models.SaleItemViewModel
    public int getSubtitleColor() {
        return this.subtitleColor;
    }

    public final boolean isDeleted() {
        return this.isDeleted;
    }

    public final int getInternalId() {
        return this.internalId;
    }

    public final boolean isReportedExternally() {
        return this.isReportedExternally;
    }

    public final int getCount() {
        return this.count;
    }
}
