/*
 * Turns the latest values of four streams into one AppointmentStatus. The three object inputs
 * arrive wrapped in NullableWrapper, so an absent appointment, status or secondary appointment
 * shows up as a null model rather than as a missing emission. The coordinate is worked out again
 * on every call, and that can run a synchronous geocoder lookup on the calling thread.
 */
package app.tracking;

import android.location.Address;

import com.google.android.gms.maps.model.LatLng;

import de.norvevio.mystaffpilot.models.NullableWrapper;
import de.norvevio.mystaffpilot.models.api.AppointmentModel;
import de.norvevio.mystaffpilot.models.api.JobLocationModel;
import de.norvevio.mystaffpilot.models.api.TrackingStatusModel;

import io.reactivex.rxjava3.functions.Function4;

import java.util.List;

/**
 * Combines the tracking tab's four sources (connection, selected appointment, tracking status,
 * secondary appointment) into one AppointmentStatus. The job's coordinate is its location's
 * lat/long, or else the geocoded address.
 */
public final class AppointmentStatusCombiner implements Function4<Boolean, Object, Object, Object, AppointmentStatus> {
    public final int kind;
    public final TrackingViewModel viewModel;

    public AppointmentStatusCombiner(int kind, TrackingViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public AppointmentStatus apply(Boolean connected, Object appointment, Object trackingStatus, Object secondaryAppointment) {
        // The casts assume that every object source emits a NullableWrapper; any other type throws
        // ClassCastException here.
        AppointmentModel model = (AppointmentModel) ((NullableWrapper) appointment).getModel();
        TrackingStatusModel status = (TrackingStatusModel) ((NullableWrapper) trackingStatus).getModel();
        // Only the presence of the secondary appointment matters, so its model is reduced to a
        // boolean.
        boolean hasSecondary = ((NullableWrapper) secondaryAppointment).getModel() != null;
        return new AppointmentStatus(connected, model, status, hasSecondary, coordinate(model));
    }

    /**
     * Returns null when there is no appointment, no job location, or neither stored coordinates
     * nor a geocoding match. Stored coordinates always win over the address.
     */
    private LatLng coordinate(AppointmentModel model) {
        JobLocationModel location = model != null ? model.getJobLocation() : null;
        if (location == null) {
            return null;
        }
        // Both halves must be present; a location with only a latitude or only a longitude falls
        // through to geocoding.
        if (location.getLat() != null && location.getLong() != null) {
            return new LatLng(location.getLat(), location.getLong());
        }
        try {
            // The query joins street, number, zip and city. For example, "Main St", "5", "12345"
            // and "Springfield" give "Main St 5, 12345 Springfield". A limit of 1 keeps only the
            // first match.
            List<Address> found = viewModel.geocoder.getFromLocationName(
                location.getStreet() + " " + location.getStreetNumber() + ", " + location.getZipCode() + " " + location.getCity(), 1);
            if (found != null && !found.isEmpty()) {
                return new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
            }
        } catch (Exception e) {
            // No geocoder service or no match: the tab shows no pin.
        }
        return null;
    }
}
