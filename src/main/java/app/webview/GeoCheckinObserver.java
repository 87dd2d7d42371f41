/*
 * Handles the values and errors from the web view's question-of-the-day and geo check-in streams
 * and writes the outcomes into the shared WebViewModel. The kind set at construction picks the
 * branch. Successful values go either to navigation or to k on the check-in live data. Errors are
 * logged under the model's simple class name and, for some kinds, passed on to the onError or
 * onShowSnackbar callback.
 */
package app.webview;

import android.location.Location;

import androidx.lifecycle.F_2;

import app.helpers.Helpers;

import com.google.android.gms.maps.model.LatLng;

import de.norvevio.mystaffpilot.models.NullableWrapper;
import de.norvevio.mystaffpilot.models.api.GeoTrackingModel;
import de.norvevio.mystaffpilot.models.api.GlobalQuestionOfTheDayModel;
import de.norvevio.mystaffpilot.models.api.TrackingStatusModel;

public final class GeoCheckinObserver extends b5.i implements a5.l_2 {
    public final int kind;
    public final WebViewModel viewModel;

    public GeoCheckinObserver(WebViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object i(Object obj) {
        switch (kind) {
            // Kind 0: a non-null URL goes to onNavigate when that callback is set. A null URL
            // calls trimDisposables instead.
            case 0: {
                String url = ((GlobalQuestionOfTheDayModel) obj).getUrl();
                WebViewModel viewModel = this.viewModel;
                if (url != null) {
                    kotlin.jvm.functions.Function1 function = viewModel.getOnNavigate();
                    if (function != null) {
                        function.invoke(url);
                    }
                } else {
                    viewModel.trimDisposables();
                }
            }
            break;
            // Kind 1 logs the error and passes it to onError. With no callback set, the error is
            // only logged.
            case 1: {
                Throwable error = (Throwable) obj;
                WebViewModel viewModel = this.viewModel;
                String name = viewModel.getClass().getSimpleName();
                Helpers.logError("Error: ", error.getLocalizedMessage(), name);
                kotlin.jvm.functions.Function1 function = viewModel.getOnError();
                if (function != null) {
                    function.invoke(error);
                }
            }
            break;
            // Kind 2 passes an already computed SealedState unchanged to k on the check-in live
            // data.
            case 2: {
                SealedState checkin = (SealedState) obj;
                this.viewModel.getCheckinLiveData().k(checkin);
            }
            break;
            // Kind 3 turns a failure into a sentinel state. A SecurityException becomes
            // PERMISSION_DENIED, and every other error becomes NO_GEOFENCE.
            case 3: {
                boolean isSecurityException = ((Throwable) obj) instanceof SecurityException;
                WebViewModel viewModel = this.viewModel;
                if (isSecurityException) {
                    viewModel.getCheckinLiveData().k(GeoCheckinSentinel.PERMISSION_DENIED);
                } else viewModel.getCheckinLiveData().k(GeoCheckinSentinel.NO_GEOFENCE);
            }
            break;
            // Kind 4 logs the error and passes it to onShowSnackbar when that callback is set.
            case 4: {
                Throwable error = (Throwable) obj;
                WebViewModel viewModel = this.viewModel;
                String name = viewModel.getClass().getSimpleName();
                Helpers.logError("Error: ", error.getLocalizedMessage(), name);
                kotlin.jvm.functions.Function1 function = viewModel.getOnShowSnackbar();
                if (function != null) {
                    function.invoke(error);
                }
            }
            break;
            // Kind 5 checks a fresh location against the trackingModel stored on the view model,
            // which GeoTrackingLambda writes. With no stored model, nothing is emitted.
            case 5: {
                Location location = (Location) obj;
                WebViewModel viewModel = this.viewModel;
                GeoTrackingModel geoTrackingModel = viewModel.trackingModel;
                if (geoTrackingModel != null) {
                    Integer useRadius = geoTrackingModel.getRadius();
                    F_2 loadingLiveData = viewModel.getCheckinLiveData();
                    // A model with no radius is treated the same as having no geofence.
                    if (useRadius != null) {
                        LatLng geoTarget = new LatLng(geoTrackingModel.getLat(), geoTrackingModel.getLong());
                        LatLng userPoint = new LatLng(location.getLatitude(), location.getLongitude());
                        // The unboxing is safe here because the radius was checked for null just
                        // above.
                        int radius = geoTrackingModel.getRadius();
                        viewModel.loginRepository.getClass();
                        // The result of u1.b_2.g for the target and user points is compared with
                        // the radius. For radius 100, a result of 80 takes the inside branch and
                        // 120 takes the outside branch.
                        if (u1.b_2.g(geoTarget, userPoint) <= radius) {
                            // Inside the radius: a photo is only asked for when not checked in yet
                            NullableWrapper wrapper = (NullableWrapper) viewModel.authRepository.trackingStatus.getValue();
                            // A missing wrapper or status model counts as not checked in.
                            TrackingStatusModel model_ = wrapper != null ? (TrackingStatusModel) wrapper.getModel() : null;
                            boolean flag = model_ != null && model_.isCurrentlyCheckedIn();
                            // If a photo is required and the user is already checked in, this
                            // gives CheckinState(false). If the user is not yet checked in, it
                            // gives CheckinState(true).
                            loadingLiveData.k(new CheckinState(geoTrackingModel.isCheckinPhotoRequired() && !flag));
                        } else {
                            // Outside the radius, the model and the raw location are emitted
                            // together so both can be used later.
                            loadingLiveData.k(new GeoLocationCheckin(geoTrackingModel, location));
                        }
                    } else loadingLiveData.k(GeoCheckinSentinel.NO_GEOFENCE);
                }
            }
            break;
            // Kind 6 only logs the error and calls no callback.
            case 6: {
                Throwable error = (Throwable) obj;
                WebViewModel viewModel = this.viewModel;
                String name = viewModel.getClass().getSimpleName();
                Helpers.logError("Error: ", error.getLocalizedMessage(), name);
            }
            break;
            // Every other kind also only logs, after passing the error to b5.h_2.f.
            default: {
                Throwable it = (Throwable) obj;
                b5.h_2.f(it, "it");
                WebViewModel viewModel = this.viewModel;
                String name = viewModel.getClass().getSimpleName();
                Helpers.logError("Error: ", it.getLocalizedMessage(), name);
            }
            break;
        }
        // Every kind returns N4.l_2.a.
        return N4.l_2.a;
    }
}
