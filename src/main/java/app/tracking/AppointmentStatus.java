/*
 * Immutable snapshot of the tracking state: the connection flag, the current appointment, the
 * tracking status, whether a secondary appointment exists, and a map coordinate. equals and
 * hashCode use all five fields. A LiveData wrapped with distinctUntilChanged therefore passes on a
 * new snapshot only when at least one field differs from the last one.
 */
package app.tracking;

import com.google.android.gms.maps.model.LatLng;

import de.norvevio.mystaffpilot.models.api.AppointmentModel;
import de.norvevio.mystaffpilot.models.api.TrackingStatusModel;

public final class AppointmentStatus {
    public final boolean connected;

    public final AppointmentModel appointment;

    public final TrackingStatusModel trackingStatus;

    public final boolean hasSecondaryAppointment;

    public final LatLng coordinate;

    public AppointmentStatus(boolean connected, AppointmentModel appointment, TrackingStatusModel trackingStatus, boolean hasSecondaryAppointment, LatLng coordinate) {
        this.connected = connected;
        this.appointment = appointment;
        this.trackingStatus = trackingStatus;
        this.hasSecondaryAppointment = hasSecondaryAppointment;
        this.coordinate = coordinate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof AppointmentStatus))
            return false;
        else {
            AppointmentStatus that = (AppointmentStatus)other;
            // Fields are compared in declaration order, and the first difference returns false.
            // The two boolean flags use ==, while the three object fields go through b5.h_2.a.
            if (this.connected != that.connected)
                return false;
            else if (!b5.h_2.a(this.appointment, that.appointment))
                return false;
            else if (!b5.h_2.a(this.trackingStatus, that.trackingStatus))
                return false;
            else if (this.hasSecondaryAppointment != that.hasSecondaryAppointment)
                return false;
            else {
                return b5.h_2.a(this.coordinate, that.coordinate);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Booleans hash to 1231 or 1237, as Boolean.hashCode does, and null fields count as 0.
        // Example: connected true, hasSecondaryAppointment false and all objects null gives
        // (1231*961*31 + 1237)*31 = 1,136,892,698. Larger values wrap in int arithmetic.
        int result = ((this.connected ? 1231 : 1237) * 31 + (this.appointment == null ? 0 : this.appointment.hashCode())) * 31
            + (this.trackingStatus == null ? 0 : this.trackingStatus.hashCode());
        int secondaryHash = this.hasSecondaryAppointment ? 1231 : 1237;

        return (result * 31 + secondaryHash) * 31 + (this.coordinate == null ? 0 : this.coordinate.hashCode());
    }

    @Override
    public final String toString() {
        return "AppointmentStatus(connected=" + this.connected + ", appointment=" + this.appointment + ", trackingStatus="
            + this.trackingStatus + ", hasSecondaryAppointment=" + this.hasSecondaryAppointment + ", coordinate=" + this.coordinate + ")";
    }
}
