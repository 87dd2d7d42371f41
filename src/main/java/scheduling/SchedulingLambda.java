/*
 * Turns one asynchronous location-client request into a Single. subscribe starts
 * getCurrentLocation when the Single is subscribed, and completes the emitter with the fix or with
 * an error. Each subscription makes a new request.
 */
package scheduling;

import android.location.Location;

import app.appointments.LocationHelper;

import com.google.android.gms.location.Priority;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * LocationHelper.locationFlow's source (kind 17): one high-accuracy fix from the location client;
 * no fix is an error.
 */
public final class SchedulingLambda implements SingleOnSubscribe {
    public final int kind;
    public final LocationHelper helper;

    public SchedulingLambda(int kind, LocationHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // No cancellation token is passed, so disposing the Single does not stop the request.
        helper.locationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                .addOnSuccessListener(location -> {
                    // The location client may succeed with a null location; this turns it into an
                    // error, so subscribers always get either a Location or onError.
                    if (location != null) {
                        emitter.onSuccess((Location) location);
                    } else {
                        emitter.onError(new IllegalStateException("No location available"));
                    }
                })
                .addOnFailureListener(emitter::onError);
    }
}
