/*
 * Read-only view of a sold item: its ids, count, sale time, tracking field values, and an
 * external-report flag. getOptionalId may return null.
 */
package de.norvevio.mystaffpilot.models.api;

import java.util.List;

public interface ISoldItemModel {
   int getAppointmentId();

   int getCount();

   int getId();

   int getItemId();

   Integer getOptionalId();

   String getTimeOfSale();

   List<TrackingFieldValueModel> getTrackingFieldValues();

   boolean isReportedExternally();
}
