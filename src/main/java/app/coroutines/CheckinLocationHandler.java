/*
 * A FlowCollector whose emit dispatches on kind and always returns Unit at once, so collecting
 * never suspends. owner is cast by kind to a StateOwner, a TimeWorkedFragment or a
 * CheckinPhotoActivity; a mismatch throws ClassCastException on the first emission. For the
 * time-worked bar, each geolocation result may ask for the location permission. While a check-in
 * waits on a location check, the result decides whether it goes on, waits for a photo, or is
 * dropped.
 */
package app.coroutines;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import checkin.photo.UploadState;

import android.content.Intent;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import de.norvevio.mystaffpilot.appointment.timeWorked.TimeWorkedFragment;
import de.norvevio.mystaffpilot.models.api.GeoTrackingModel;

import timeworked.ui.GeoTrackingAvailable;
import timeworked.ui.TrackingViewModel;

import androidx.fragment.app.Fragment;
import de.norvevio.mystaffpilot.checkinphoto.CheckinPhotoActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import timeworked.state.StateOwner;
import timeworked.ui.GeoTrackingState;

/**
 * The collectors of the tracking screens in one class; kind picks the body: 1 hands check-in states
 * to a StateOwner, 2 takes the time-worked bar's geolocation results (TimeWorkedFragment), 4 draws
 * the check-in photo upload state (CheckinPhotoActivity). (The one-second tick of the time-worked
 * bar, kind 3, is collected in pollingCoroutine itself.)
 */
public final class CheckinLocationHandler implements FlowCollector<Object> {
    /** Request code of the location permission asked for by kind 2 (TimeWorkedFragment answers it). */
    public static final int LOCATION_REQUEST_CODE = 1112;
    public final int kind;
    public final Object owner;

    public CheckinLocationHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 1:
                return dispatch(value, continuation);
            case 2:
                return handle(value, continuation);
            // Every kind other than 1 and 2 renders an upload state.
            default:
                render((CheckinPhotoActivity) owner, (UploadState) value);
                return Unit.INSTANCE;
        }
    }

    /**
     * Geolocation result of the time-worked bar: without the location permission the check reports
     * unavailable, and the permission is asked for (as the web view does), so that check-ins can
     * send the device location.
     */
    public Object handle(Object value, Continuation continuation) {
        TimeWorkedFragment fragment = (TimeWorkedFragment) owner;
        Activity activity = fragment.getActivity();
        // Only an unavailable result without the fine-location permission leads to a request.
        // activity is null once the fragment is detached, and then nothing is asked or decided.
        if (value == GeoTrackingState.unavailable && activity != null
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The request is made for every such result, so repeated unavailable results can show
            // the permission dialog again while permission is still denied.
            fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
        }
        TrackingViewModel viewModel = fragment.getViewModel();
        // Loading and unavailable are not final answers: the pending flag stays set, and the
        // check-in waits for a later result.
        if (viewModel.getLocationCheckPending() && activity != null && value != GeoTrackingState.loading && value != GeoTrackingState.unavailable) {
            // The flag is cleared before acting, so a result arriving afterwards cannot continue
            // or cancel the same check-in a second time.
            viewModel.setLocationCheckPending(false);
            goOnWithCheckIn(fragment, viewModel, activity, value);
        }
        return Unit.INSTANCE;
    }

    /**
     * The check-in's location step decided, as the web view's geo check-in does (GeoCheckinObserver 5,
     * WebActionHandler): inside the radius the check-in goes on, through the photo screen when the
     * appointment requires one; outside it the page for a failed location check opens, where the web
     * view's own geo check-in can be retried.
     */
    private static void goOnWithCheckIn(TimeWorkedFragment fragment, TrackingViewModel viewModel, Activity activity, Object value) {
        if (value == GeoTrackingState.success) {
            viewModel.trimPendingItems();
        } else if (value instanceof GeoTrackingAvailable) {
            GeoTrackingModel model = ((GeoTrackingAvailable) value).geoTrackingModel;
            Location location = ((GeoTrackingAvailable) value).userLocation;
            Integer radius = model.getRadius();
            // A missing radius counts as outside. Otherwise the value u1.b_2.g returns for the
            // appointment's and the user's coordinates is compared with radius, inclusive: with
            // radius 100, a value of 100 goes on and 101 fails.
            if (radius != null && u1.b_2.g(new LatLng(model.getLat(), model.getLong()),
                    new LatLng(location.getLatitude(), location.getLongitude())) <= radius) {
                if (model.isCheckinPhotoRequired()) {
                    // The pending steps are neither trimmed nor cleared here; they wait for the
                    // photo screen's result.
                    fragment.launchForResult(TimeWorkedFragment.photoRequestCode, new Intent(activity, CheckinPhotoActivity.class));
                } else {
                    viewModel.trimPendingItems();
                }
            } else {
                // Outside the radius the pending steps are dropped. The failure page opens only
                // when the model has a URL for it; otherwise the check-in simply ends.
                viewModel.clearPendingItems();
                if (model.getUrlGeolocationFailed() != null) {
                    TimeWorkedFragment.openUrl(activity, model.getUrlGeolocationFailed(), true);
                }
            }
        } else {
            // Any other state cancels the pending steps.
            viewModel.clearPendingItems();
        }
    }

    public Object dispatch(Object value, Continuation continuation) {
        ((StateOwner) owner).onCheckinState(value);
        return Unit.INSTANCE;
    }

    /**
     * Loading shows the overlay and locks the buttons, Error unlocks them again and tells the user,
     * Success hands RESULT_OK back to the caller and closes the screen.
     */
    private static void render(CheckinPhotoActivity activity, UploadState state) {
        // The overlay is the included loading binding's root, and every branch sets its visibility
        // explicitly.
        View overlay = activity.binding.loading.getRoot();
        switch (state) {
            case Loading:
                overlay.setVisibility(View.VISIBLE);
                // Disabling the three controls keeps a second upload from starting while one is
                // running.
                activity.binding.titleText.setEnabled(false);
                activity.binding.takePhoto.setEnabled(false);
                activity.binding.uploadImage.setEnabled(false);
                break;
            case Error:
                overlay.setVisibility(View.GONE);
                // The buttons come back through enableButtons, so the user can retry.
                CheckinPhotoActivity.enableButtons(activity, activity.binding);
                Toast.makeText(activity, activity.getString(de.norvevio.mystaffpilot.R.string.checkin_photo_upload_failed), Toast.LENGTH_LONG).show();
                break;
            case Success:
                overlay.setVisibility(View.GONE);
                // The result is set before finish, so the caller receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            // Any other state only hides the overlay and leaves the buttons as they are.
            default:
                overlay.setVisibility(View.GONE);
                break;
        }
    }
}
