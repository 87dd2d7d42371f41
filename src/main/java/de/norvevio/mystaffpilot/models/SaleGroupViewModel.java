/*
 * Read-only contract for a grouped sale row: ids, count, display text, colours and the reported
 * flag.
 */
package de.norvevio.mystaffpilot.models;

public interface SaleGroupViewModel {
    int getAppointmentId();

    int getCnt();

    int getItemId();

    String getSubtitle();

    int getSubtitleColor();

    String getTitle();

    int getTitleColor();

    boolean isReportedExternally();
}
