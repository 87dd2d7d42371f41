/*
 * Read-only contract for a single sale row: ids, display text and colours.
 */
package de.norvevio.mystaffpilot.models;

public interface SaleItemViewModel {
    int getAppointmentId();

    int getItemId();

    String getSubtitle();

    int getSubtitleColor();

    String getTitle();

    int getTitleColor();
}
