/*
 * Joins the latest appointment and tracking status, each wrapped in a NullableWrapper, into one
 * Boolean for an Rx combine step. Both arguments must be NullableWrappers, or the casts throw
 * ClassCastException.
 */
package C4;

import de.norvevio.mystaffpilot.models.NullableWrapper;
import de.norvevio.mystaffpilot.models.api.AppointmentModel;
import de.norvevio.mystaffpilot.models.api.TrackingStatusModel;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Combines two values into one; kind picks the body. Kind 6: the sales button shows only for an
 * appointment whose sales are not deactivated, while the user is checked in.
 */
public final class p_2 implements BiFunction {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        AppointmentModel appointment = (AppointmentModel) ((NullableWrapper) first).getModel();
        TrackingStatusModel status = (TrackingStatusModel) ((NullableWrapper) second).getModel();
        // Either wrapped model may be null, and a null gives false rather than an exception. For
        // example, a loaded appointment with sales on but no status yet gives false.
        return appointment != null && !appointment.getDeactivateSales() && status != null && status.isCurrentlyCheckedIn();
    }

    /**
     * androidx.datastore's private runMigrations, which the shrinker merged into this class, as
     * ContinuationIterate resumes it; it is not copied.
     */
    public static Object c(Object migrations, Object api, app.coroutines.ContinuationIterate continuation) {
        throw new UnsupportedOperationException("androidx.datastore's private runMigrations is not copied");
    }
}
